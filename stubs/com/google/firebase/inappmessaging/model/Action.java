package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's action of a message (not served): the URL it opens and
 * the button that starts it.
 */
public class Action {
    private final String actionUrl;
    private final Button button;

    public Action(String actionUrl, Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    /** The action URL, or null. */
    public String getActionUrl() {
        return actionUrl;
    }

    /** The button, or null. */
    public Button getButton() {
        return button;
    }
}
