package org.jetbrains.anko;

import android.view.View;

/**
 * Stands in for Anko's AnkoComponent (org.jetbrains.anko). Implementers write createView; a, the
 * shrunk name s.a.a.e calls it by, hands on to it.
 */
public interface AnkoComponent<T> extends s.a.a.e<T> {
    @Override
    View createView(AnkoContext<T> ui);

    @Override
    @SuppressWarnings("unchecked")
    default View a(s.a.a.f<? extends T> ui) {
        return createView((AnkoContext<T>) ui);
    }
}
