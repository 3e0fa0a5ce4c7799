package telrinor.noni.com.telrinor.injection.app;

import app.di.AppComponent;
import app.di.DaggerAppComponent;

import generated.BuildConfig;

import K3.f_2;

import modules.AppModule;

import N3.e_2;

import T3.b_2;

import android.app.Application;

public class StrayaMateApp extends Application {

    public f_2 analytics;
    private AppComponent appComponent;
    public int activityCount = 0;

    public e_2 configManager;

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The component must be built before injectApplication runs. Activities reach it through
     * getAppComponent, which returns null until this method has run.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        analytics = f_2.p(this);
        initAppComponent();
        appComponent.injectApplication(this);

        configManager = e_2.b();
        // Debug builds hand configManager.d a different argument than release builds.
        if (BuildConfig.DEBUG) {
            configManager.d(O3.a_2.b());
        } else {
            configManager.d(b_2.b());
        }
    }
}
