package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (not served). The Firebase stand-ins need no set-up, so
 * initializeApp only hands back the one app.
 */
public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT_APP;
    }
}
