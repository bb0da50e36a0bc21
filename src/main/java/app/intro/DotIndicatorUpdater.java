/*
 * Repaints the dot row for a newly selected pager position, reading the row and the slide list
 * through its owning DotIndicatorSetup.
 */
package app.intro;

import android.view.View;
import android.view.ViewGroup;

import com.ellevan.secure.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class DotIndicatorUpdater extends Lambda implements Function1 {
    /**
     * Source of dotsLayout and pages, read on every call.
     */
    public final DotIndicatorSetup owner;

    // Highlights the dot of the selected page and empties the others
    @Override
    public Object invoke(Object position)
    {
        // The argument is the selected page index, boxed as a Number.
        int pos = ((Number) position).intValue();
        ViewGroup dotsLayout = this.owner.dotsLayout;
        if (dotsLayout == null) {
            Intrinsics.throwIllegalArgument("$this$children");
            throw null;
        }
        int index = 0;
        int childIndex = 0;
        // Walks the children by position; with three dots and pos 1, they become empty, the slide
        // 1 dot drawable, then empty.
        while (childIndex < dotsLayout.getChildCount()) {
            int nextChildIndex = childIndex + 1;
            View view = dotsLayout.getChildAt(childIndex);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            int nextIndex = index + 1;
            // index only grows from zero, so a negative value means it wrapped past
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int iconRes;
            if (index == pos) {
                // slides is read only at pos, so pos must index a slide whenever a dot exists at
                // that position.
                iconRes = ((IntroPage) this.owner.pages.slides.get(index)).getDotRes();
            }
            else {
                iconRes = R.drawable.dot_empty;
            }

            Sdk25PropertiesKt.setBackgroundResource(view, iconRes);
            childIndex = nextChildIndex;
            index = nextIndex;
        }

        return Unit.INSTANCE;
    }

    public DotIndicatorUpdater(DotIndicatorSetup owner) {
        super(1);
        this.owner = owner;
    }

}
