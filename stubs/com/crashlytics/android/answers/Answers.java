package com.crashlytics.android.answers;

/**
 * Stand-in for Crashlytics Answers, the event log (not served). It accepts events and drops them:
 * there is no service to send them to.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logPurchase(PurchaseEvent event) {
    }
}
