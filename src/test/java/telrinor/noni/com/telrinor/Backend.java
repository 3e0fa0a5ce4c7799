package telrinor.noni.com.telrinor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.StubBackend;

/**
 * The stub backend on the port the app's api_base_url names, for the tests of one class; and a
 * wait that runs the main looper until the app's background work has answered.
 */
public class Backend extends ExternalResource {
    public static final int PORT = 8089;
    public StubBackend server;

    @Override
    protected void before() throws Throwable {
        server = new StubBackend(PORT);
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
