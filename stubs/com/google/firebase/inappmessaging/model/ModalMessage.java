package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's modal message (not served): its title, body and action.
 */
public class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    public ModalMessage(Text title, Text body, Action action) {
        this.title = title;
        this.body = body;
        this.action = action;
    }

    /** The title. */
    public Text getTitle() {
        return title;
    }

    /** The body, or null. */
    public Text getBody() {
        return body;
    }

    /** The action of its button, or null. */
    public Action getAction() {
        return action;
    }
}
