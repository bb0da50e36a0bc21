package app.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPageCreator implements PageCreator {

    /**
     * Each call makes a new host from the container's context and a new IntroPageView. The
     * container only lends its context and is not given the view.
     */
    public View createView(ViewGroup container, IntroPage introPage) {
        if (container == null) {
            Intrinsics.throwIllegalArgument("container");
            throw null;
        }

        if (introPage == null) {
            Intrinsics.throwIllegalArgument("introPage");
            throw null;
        }

        s.a.a.f.a factory = s.a.a.f.f_2;
        Context  context = container.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "container.context");
        s.a.a.f<Context> host = factory.a(context, false);
        IntroPageView pageView = new IntroPageView(introPage);
        return pageView.a(host);
    }
}
