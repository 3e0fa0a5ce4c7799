// Stand-in for the Firebase Cloud Messaging service base class, used because real pushes
// arrive from Google's servers through Play services, which no machine here has. Nothing
// calls it on its own; subclasses override the callbacks and tests may call them directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
