// Stand-in for Google sign-in options, used because real Google sign-in needs Play services
// and Google's servers, which no machine here has. It only names the games sign-in option.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {}
}
