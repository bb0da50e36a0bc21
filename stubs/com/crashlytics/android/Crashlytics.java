package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics crash reporting (not served). It accepts reports and drops them: there is
 * no service to send them to.
 */
public class Crashlytics extends Kit {

    public Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setUserEmail(String email) {
    }
}
