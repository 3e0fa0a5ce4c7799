/*
 * Application subclass that sets up process-wide services when the app starts. It gets the
 * Firebase Analytics instance, then builds the Dagger application component around an AppModule
 * that holds this application. It injects itself, and finally installs a Firebase App Check
 * provider. Activities reach the component through getAppComponent to build their own components.
 */
package telrinor.noni.com.telrinor.injection.app;

import app.di.AppComponent;
import app.di.DaggerAppComponent;

import generated.BuildConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

import modules.AppModule;

import com.google.firebase.appcheck.FirebaseAppCheck;

import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import android.app.Application;

public class StrayaMateApp extends Application {

    public FirebaseAnalytics analytics;
    private AppComponent appComponent;
    public int activityCount = 0;

    public FirebaseAppCheck appCheck;

    private void initAppComponent() {
        // The component gets this application through AppModule; it stays null until onCreate
        // runs, so getAppComponent must not be used earlier.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = FirebaseAnalytics.getInstance(this);
        initAppComponent();
        // Must follow initAppComponent, because the component is null until it is built.
        appComponent.injectApplication(this);

        appCheck = FirebaseAppCheck.getInstance();
        // Debug builds install the debug App Check provider, release builds Play Integrity.
        if (BuildConfig.DEBUG) {
            appCheck.installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance());
        } else {
            appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        }
    }
}
