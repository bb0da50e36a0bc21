package app.dismissal;

import androidx.fragment.app.Fragment;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback to log the impression of a particular message once its dialog is resumed.
 */
public final class MessageImpressionCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentManager fragmentManager;
    public final String tag;
    public final FirebaseInAppMessagingDisplayCallbacks reporter;

    public MessageImpressionCallback(FragmentManager fragmentManager, String tag, FirebaseInAppMessagingDisplayCallbacks reporter) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.reporter = reporter;
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null) {
            Intrinsics.throwIllegalArgument("fragmentManager");
            throw null;
        }
        if (fragment == null) {
            Intrinsics.throwIllegalArgument("fragment");
            throw null;
        }
        // Only the fragment carrying this tag counts. The callback removes itself before the
        // report, so it fires at most once.
        if (Intrinsics.areEqual(fragment.getTag(), tag)) {
            this.fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            reporter.impressionDetected();
        }
    }
}
