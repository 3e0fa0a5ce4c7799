// Stand-in for Google sign-in, used because real sign-in needs Play services and Google's
// servers, which no machine here has. Nobody is signed in unless a test calls the stand-in-only
// signInForTest; the app itself never can.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {}

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Stand-in only, called by tests alone: signs the given account in; null signs out. */
    public static void signInForTest(GoogleSignInAccount account) {
        signedIn = account;
    }
}
