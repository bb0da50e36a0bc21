package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's text of a message (not served).
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    /** The text, or null. */
    public String getText() {
        return text;
    }
}
