package modules;

import android.app.Application;

import com.google.gson.Gson;

import app.billing.BillingService;
import app.billing.StrayamateApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import telrinor.noni.com.telrinor.R;
import vocab.repo.VocabRepository;
import vocab.repo.VocabRepositoryImpl;

/**
 * App-wide objects. DaggerAppComponent wraps each provider in DoubleCheck, so each is made once:
 * Gson, then Retrofit on the backend's base URL, then the API, then the repository over it.
 */
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    BillingService provideBillingService() {
        return new BillingService(application);
    }

    Gson provideGson() {
        return new Gson();
    }

    Retrofit provideRetrofit(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    StrayamateApi provideStrayamateApi(Retrofit retrofit) {
        return retrofit.create(StrayamateApi.class);
    }

    VocabRepository provideVocabRepository(StrayamateApi api) {
        return new VocabRepositoryImpl(api);
    }
}
