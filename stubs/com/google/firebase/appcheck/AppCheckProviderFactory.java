// Stand-in for the Firebase App Check provider factory interface, used because the real
// providers need Google's servers, which no machine here can reach. It creates a provider.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
    AppCheckProvider create();
}
