package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's button of a message (not served): its text.
 */
public class Button {
    private final Text text;

    public Button(Text text) {
        this.text = text;
    }

    /** The button text. */
    public Text getText() {
        return text;
    }
}
