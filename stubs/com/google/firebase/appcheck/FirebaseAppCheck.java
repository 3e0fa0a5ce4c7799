// Stand-in for Firebase App Check, used because real attestation needs Google's servers and
// Play services, which no machine here has. It asks the installed provider for tokens and
// caches the latest one until it expires; without a factory every request fails.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private static final Executor DIRECT = Runnable::run;

    private AppCheckProviderFactory factory;
    private AppCheckProvider provider;
    private AppCheckToken cached;

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory f) {
        factory = f;
        provider = null;
        cached = null;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new IllegalStateException("No AppCheckProviderFactory installed"));
        }
        if (!forceRefresh && cached != null && cached.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(cached);
        }
        if (provider == null) {
            provider = factory.create();
        }
        Task<AppCheckToken> fresh = provider.getToken();
        fresh.addOnSuccessListener(DIRECT, this::remember);
        return fresh;
    }

    private synchronized void remember(AppCheckToken token) {
        cached = token;
    }
}
