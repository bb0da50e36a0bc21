package app.intro;

import s.a.a.e;

public interface IntroContract extends e<IntroContract.IntroListener> {

    /**
     * Callback fired once the intro is done.
     */
    public interface IntroListener {
        void onFinished();
    }
}
