/*
 * Shows Firebase In-App Messaging modal messages as the app's rating dialog on whichever activity
 * is attached. attachActivity stores the activity and observes its lifecycle. On resume this
 * object installs itself as Firebase's display component, on pause it clears the listener, and on
 * destroy it drops the activity. displayMessage acts only while that activity is at least RESUMED.
 * It turns a ModalMessage's title, body, button text and action URL into a RatingDialog, and hooks
 * dismissal and impression callbacks into the fragment manager under a random tag. Other message
 * types are reported back as render errors.
 */
package com.ellevan.secure.messaging;

import app.dismissal.MessageImpressionCallback;
import app.dismissal.MessageDismissalCallback;
import app.rating.dialog.RatingDialog;

import java.util.UUID;

public final class InAppMessagingDisplay implements com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay, androidx.lifecycle.LifecycleObserver {
    public androidx.fragment.app.FragmentActivity activity;

    /**
     * If the activity is already past some states, the lifecycle library replays those events to a
     * newly added observer, so attaching to an already resumed activity still runs resume().
     */
    public final void attachActivity(@org.jetbrains.annotations.NotNull androidx.fragment.app.FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        fragmentActivity.getLifecycle().addObserver(this);
    }

    /**
     * Keep preserves these methods, which the lifecycle library reaches through the
     * OnLifecycleEvent annotation rather than through direct calls.
     */
    @androidx.annotation.Keep
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void resume() {
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(this);
    }

    @androidx.annotation.Keep
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void pause() {
        // Undoes the registration made in resume(), so this display is installed only between a
        // resume and the next pause.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().clearDisplayListener();
    }

    @androidx.annotation.Keep
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        // Dropping the reference keeps the destroyed activity from being held; after this,
        // displayMessage treats the display as not resumed.
        activity = null;
    }

    @java.lang.Override()
    public void displayMessage(@org.jetbrains.annotations.NotNull com.google.firebase.inappmessaging.model.InAppMessage message, @org.jetbrains.annotations.NotNull com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks callbacks) {
        java.lang.String actionUrl = null;
        androidx.activity.ComponentActivity currentActivity = this.activity;
        // Stays true only if an activity is attached and its lifecycle is at least RESUMED;
        // otherwise the method returns without calling any callback.
        boolean resumed = true;
        androidx.lifecycle.Lifecycle lifecycle;
        androidx.lifecycle.Lifecycle.State state;
        if (currentActivity == null || (lifecycle = currentActivity.getLifecycle()) == null
                || (state = lifecycle.getCurrentState()) == null
                || !state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            resumed = false;
        }
        // Messages are only handled while the attached activity is resumed.
        if (resumed) {
            if (message instanceof com.google.firebase.inappmessaging.model.ModalMessage) {
                com.google.firebase.inappmessaging.model.ModalMessage dialogMessage = (com.google.firebase.inappmessaging.model.ModalMessage) message;
                androidx.fragment.app.FragmentActivity hostActivity = this.activity;
                if (hostActivity == null) {
                    // Reads the field again; if it has become null since the check above, this
                    // throws instead of showing the dialog.
                    throw new java.lang.IllegalArgumentException("Required value was null.");
                }
                androidx.fragment.app.FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                // A fresh random tag per message names the dialog fragment and is handed to both
                // callbacks, so all three refer to the same fragment.
                java.lang.String tag = UUID.randomUUID().toString();
                RatingDialog.Companion companion = RatingDialog.Companion;
                com.google.firebase.inappmessaging.model.Text title = dialogMessage.getTitle();
                java.lang.String titleText = title.getText();
                // A missing title, body, button text or action URL each becomes an empty string,
                // so the dialog factory never receives null.
                if (titleText == null) {
                    titleText = "";
                }
                com.google.firebase.inappmessaging.model.Text body = dialogMessage.getBody();
                java.lang.String bodyText;
                if (body != null) {
                    bodyText = body.getText();
                } else {
                    bodyText = null;
                }
                if (bodyText == null) {
                    bodyText = "";
                }
                com.google.firebase.inappmessaging.model.Action action = dialogMessage.getAction();
                com.google.firebase.inappmessaging.model.Button button;
                com.google.firebase.inappmessaging.model.Text buttonLabel;
                java.lang.String buttonText;
                // Button text is reached through the action, its button and the button's text in
                // turn; if any of these is missing the label is empty, so an action with no button
                // yields "".
                if (action != null && (button = action.getButton()) != null && (buttonLabel = button.getText()) != null) {
                    buttonText = buttonLabel.getText();
                } else {
                    buttonText = null;
                }
                if (buttonText == null) {
                    buttonText = "";
                }
                com.google.firebase.inappmessaging.model.Action buttonAction = dialogMessage.getAction();
                if (buttonAction != null) {
                    actionUrl = buttonAction.getActionUrl();
                }
                // The arguments are passed in this order: title, body, button text, then action
                // URL.
                androidx.fragment.app.DialogFragment dialog = companion.newInstance(titleText, bodyText, buttonText, actionUrl == null ? "" : actionUrl);
                // Both callbacks are registered before show() so they are in place for the dialog
                // fragment's first lifecycle events; the false flag limits them to this manager's
                // own fragments, not those of child managers.
                MessageDismissalCallback dismissalCallback = new MessageDismissalCallback(fragmentManager, tag, callbacks);
                fragmentManager.registerFragmentLifecycleCallbacks(dismissalCallback, false);
                MessageImpressionCallback impressionCallback = new MessageImpressionCallback(fragmentManager, tag, callbacks);
                fragmentManager.registerFragmentLifecycleCallbacks(impressionCallback, false);
                dialog.show(fragmentManager, tag);
            } else {
                // Any message that is not modal is reported back to Firebase as an unspecified
                // render error and is not shown.
                callbacks.displayErrorEncountered(com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR);
            }
        }
    }

    public InAppMessagingDisplay() {
        super();
    }
}
