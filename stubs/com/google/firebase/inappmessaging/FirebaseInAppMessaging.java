package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging (not served). It holds the display the app registers, until
 * the app clears it, and sends no campaign by itself: whoever acts as the messaging service takes the
 * registered display from getMessageDisplayComponent() and hands it a message.
 */
public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    private FirebaseInAppMessagingDisplay display;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    public synchronized void clearDisplayListener() {
        this.display = null;
    }

    /** The registered display, or null when none is. */
    public synchronized FirebaseInAppMessagingDisplay getMessageDisplayComponent() {
        return display;
    }
}
