/*
 * An Anko view component whose owner must implement the single onFinished callback.
 */
package app.intro;

import org.jetbrains.anko.AnkoComponent;

public interface IntroContract extends AnkoComponent<IntroContract.IntroListener> {

    public interface IntroListener {
        void onFinished();
    }
}
