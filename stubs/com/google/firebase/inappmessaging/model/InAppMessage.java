package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's message base class (not served). The one kind of message
 * the app shows is the modal message, ModalMessage.
 */
public abstract class InAppMessage {
}
