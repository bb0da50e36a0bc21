package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase In-App Messaging's display callbacks (not served): what the display reports
 * back to the messaging service about a message it was handed.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {

    Task<Void> impressionDetected();

    Task<Void> messageDismissed(InAppMessagingDismissType dismissType);

    Task<Void> displayErrorEncountered(InAppMessagingErrorReason errorReason);

    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE
    }

    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR
    }
}
