// Stand-in for the Firebase App Check debug provider, used because the real one trades a
// debug secret for a token at Google's servers, which no machine here can reach. Its
// provider makes a random local token that expires after one hour.
package com.google.firebase.appcheck.debug;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;
import java.util.UUID;

public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final DebugAppCheckProviderFactory INSTANCE = new DebugAppCheckProviderFactory();
    private static final long ONE_HOUR_MILLIS = 60L * 60L * 1000L;

    private DebugAppCheckProviderFactory() {}

    public static DebugAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create() {
        return () -> Tasks.forResult(new AppCheckToken(
                UUID.randomUUID().toString(), System.currentTimeMillis() + ONE_HOUR_MILLIS));
    }
}
