package s.a.a;

import android.view.View;

import org.jetbrains.anko.AnkoContext;

/**
 * Stands in for Anko's AnkoComponent (org.jetbrains.anko) under its shrunk name: a(ui) builds the
 * view into ui and returns it; createView, its real name, hands on to it.
 */
public interface e<T> {
    View a(f<? extends T> ui);

    default View createView(AnkoContext<T> ui) {
        return a(ui);
    }
}
