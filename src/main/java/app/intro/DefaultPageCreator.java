/*
 * Creates the view for one IntroPage inside a container. After rejecting null arguments, it builds
 * an AnkoContext on the container's context and lets IntroPageView lay the page out.
 */
package app.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoContext;

public final class DefaultPageCreator implements PageCreator {

    public View createView(ViewGroup container, IntroPage introPage) {
        if (container == null) {
            Intrinsics.throwIllegalArgument("container");
            throw null;
        }

        if (introPage == null) {
            Intrinsics.throwIllegalArgument("introPage");
            throw null;
        }

        AnkoContext.Companion companion = AnkoContext.Companion;
        // container supplies only its context here; this method does not add the returned view to
        // container.
        Context  context = container.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "container.context");
        AnkoContext<Context> host = companion.create(context, false);
        IntroPageView pageView = new IntroPageView(introPage);
        return pageView.createView(host);
    }
}
