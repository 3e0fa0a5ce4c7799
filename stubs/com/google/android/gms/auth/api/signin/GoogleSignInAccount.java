// Stand-in for a Google sign-in account, used because real accounts come from Play services
// and Google's servers, which no machine here has. It is a plain holder of an email address.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
