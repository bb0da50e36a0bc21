package s.a.a;

import java.lang.ref.WeakReference;

/**
 * Stands in for Anko's AnkoAsyncContext (org.jetbrains.anko) under its shrunk name: what a doAsync
 * task receives. It holds its receiver weakly, so uiThread runs only while the receiver lives.
 */
public final class d_2<T> {
    public final WeakReference<T> weakRef;

    public d_2(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
