package org.jetbrains.anko;

/**
 * Stands in for Anko's AnkoLogger (org.jetbrains.anko). The app only implements it and logs nothing
 * through it, so it has no members.
 */
public interface AnkoLogger {
}
