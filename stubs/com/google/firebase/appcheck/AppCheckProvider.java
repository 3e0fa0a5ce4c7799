// Stand-in for the Firebase App Check provider interface, used because the real providers
// need Google's servers, which no machine here can reach. A provider makes new tokens.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
