/*
 * Reports the dismissal of one in-app message: registered as fragment lifecycle callbacks, it
 * waits for the fragment bearing the given tag to be destroyed, then removes itself and tells the
 * reporter.
 */
package app.dismissal;

import androidx.fragment.app.Fragment;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback to log the moment a particular message is dismissed.
 */
public final class MessageDismissalCallback extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Manager the callback removes itself from; it must be the one the callback was registered on,
     * since the method parameter is not used for this.
     */
    public final FragmentManager fragmentManager;
    public final String tag;
    public final FirebaseInAppMessagingDisplayCallbacks reporter;

    public MessageDismissalCallback(FragmentManager fragmentManager, String tag, FirebaseInAppMessagingDisplayCallbacks reporter) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.reporter = reporter;
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null) {
            Intrinsics.throwIllegalArgument("fragmentManager");
            throw null;
        }
        if (fragment == null) {
            Intrinsics.throwIllegalArgument("fragment");
            throw null;
        }
        // areEqual is null-safe, so an untagged fragment matches only when tag is null too.
        if (Intrinsics.areEqual(fragment.getTag(), tag)) {
            this.fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            // Destruction alone does not say how the message was closed, hence the unknown dismiss
            // type.
            reporter.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE);
        }
    }
}
