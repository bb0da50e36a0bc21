/*
 * Declares no methods; DefaultPageCreator implements it and adds createView.
 */
package app.intro;

public interface PageCreator {
}
