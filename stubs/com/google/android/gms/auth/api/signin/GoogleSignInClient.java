// Stand-in for the Google sign-in client, used because real sign-in needs Play services and
// Google's servers, which no machine here has. Its sign-in intent names the sign-in action,
// but nothing on the host answers it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
