/*
 * start drives the walk and show does the per-screen work. show resolves the Intent's component to
 * an Activity class, builds it through setup and lets the main looper run briefly. It then draws
 * the decor view into a bitmap and writes it out. The launcher's first recorded started Intent
 * becomes the second screen.
 */
package telrinor.noni.com.telrinor;

import static org.junit.Assert.assertNotNull;
import static telrinor.noni.com.telrinor.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on its host (README): with the stub backend up, Robolectric boots the application
 * class and the manifest's launcher activity, as Android would, and follows the app to home. Each
 * step is logged and each screen saved as target/screens/NAME.png.
 * Run: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        log("application " + app.getClass().getName() + " created; backend on port " + Backend.PORT);
        // The manifest's launcher Intent, the one a device home screen would use to open the app.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = show(intent, "launcher");
        // waitFor keeps running the main looper until the launcher has called finish, and fails
        // after 20 seconds.
        waitFor(launcher::isFinishing);
        // Robolectric records started activities instead of launching them, so the next recorded
        // Intent is the screen to show as home.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        show(next, "home");
    }

    private Activity show(Intent intent, String name) throws Exception {
        // The Intent names its target class only as a string, so the class is loaded by
        // reflection; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs main-looper work due within the next 300 ms, so posted layout and drawing finish
        // before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first run, since FileOutputStream cannot create a missing
        // folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        log(type.getSimpleName() + " shown; screenshot " + file);
        return activity;
    }

    private static void log(String step) {
        System.out.println("[start] " + step);
    }
}
