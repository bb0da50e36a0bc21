package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Stand-in for Firebase In-App Messaging's display interface (not served): what the app implements to
 * show a message.
 */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
