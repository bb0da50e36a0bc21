/*
 * Runs ServerConfigClient.sync on a JobIntentService worker. SyncLauncher queues the job with an
 * empty intent, and a runtime failure while queuing is logged to Crashlytics instead of reaching
 * the caller.
 */
package com.ellevan.secure.service;

import android.content.Context;
import android.content.Intent;

import app.ping.ServerConfigClient;
import org.jetbrains.anko.AnkoLogger;

public final class SyncService extends androidx.core.app.JobIntentService {
    @org.jetbrains.annotations.NotNull
    public static final com.ellevan.secure.service.SyncService.SyncLauncher launcher = new SyncLauncher();

    @java.lang.Override()
    public void onHandleWork(@org.jetbrains.annotations.NotNull android.content.Intent intent) {
        ServerConfigClient.INSTANCE.sync(this);
    }

    public SyncService() {
        super();
    }

    public static final class SyncLauncher implements AnkoLogger {
        public final void enqueue(@org.jetbrains.annotations.NotNull android.content.Context context) {
            try {
                // JobIntentService needs the same job id on every enqueue for a given service
                // class, so this must stay 1.
                androidx.core.app.JobIntentService.enqueueWork(context, SyncService.class, 1, new Intent());
            } catch (RuntimeException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }

        public SyncLauncher() {
            super();
        }
    }
}
