/*
 * Set of MoPubView objects that forwards every Set operation to an inner set and adds destroyAll,
 * which destroys each view before emptying the set. add, contains and remove deal only in
 * MoPubView elements, while the bulk operations pass their collections straight to the inner set.
 */
package app.ping;

import com.mopub.mobileads.MoPubView;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is akin to a HashSet where all the [MoPubView]s can be destroyed
 * together with the collection.
 */
public final class MoPubViewSet implements Set, kotlin.jvm.internal.markers.KMappedMarker {

    /**
     * The inner set is stored as given, not copied, so changes made through the caller's reference
     * show here too.
     */
    public final Set<MoPubView> views;

    public MoPubViewSet(Set views, int mask) {
        // Bit 0 of mask discards the views argument and uses a new empty LinkedHashSet, which
        // keeps insertion order; e.g. mask 1 with null views still succeeds.
        if ((mask & 1) != 0) {
            views = new LinkedHashSet<>();
        }
        if (views == null) {
            Intrinsics.throwIllegalArgument("views");
            throw null;
        }
        this.views = views;
    }

    /**
     * Destroys every view and empties the set.
     */
    public final void destroyAll() {
        // Destroy runs before clear, so no view leaves the set undestroyed; a destroy that throws
        // stops the loop and leaves every element in the set.
        Iterator<MoPubView> iterator = iterator();
        while(iterator.hasNext()) {
            iterator.next().destroy();
        }
        this.views.clear();
    }

    public boolean add(Object element) {
        MoPubView view = (MoPubView) element;
        if (view == null) {
            Intrinsics.throwIllegalArgument("element");
            throw null;
        }
        return this.views.add(view);
    }

    public boolean addAll(Collection elements) {
        if (elements == null) {
            Intrinsics.throwIllegalArgument("elements");
            throw null;
        }
        return this.views.addAll(elements);
    }

    public final boolean contains(Object element) {
        // Null and non-MoPubView arguments return false without reaching the inner set.
        if (element instanceof MoPubView) {
            MoPubView view = (MoPubView)element;
            if (view == null) {
                Intrinsics.throwIllegalArgument("element");
                throw null;
            }

            return this.views.contains(view);
        } else {
            return false;
        }
    }

    public boolean containsAll(Collection elements) {
        if (elements == null) {
            Intrinsics.throwIllegalArgument("elements");
            throw null;
        }
        return this.views.containsAll(elements);
    }

    public final boolean remove(Object element) {
        // As in contains, anything but a MoPubView, null included, returns false and removes
        // nothing.
        if (element instanceof MoPubView) {
            MoPubView view = (MoPubView)element;
            if (view == null) {
                Intrinsics.throwIllegalArgument("element");
                throw null;
            }

            return this.views.remove(view);
        } else {
            return false;
        }
    }

    public boolean removeAll(Collection elements) {
        if (elements == null) {
            Intrinsics.throwIllegalArgument("elements");
            throw null;
        }
        return this.views.removeAll(elements);
    }

    public boolean retainAll(Collection elements) {
        if (elements == null) {
            Intrinsics.throwIllegalArgument("elements");
            throw null;
        }
        return this.views.retainAll(elements);
    }

    public final int size() {
        return this.views.size();
    }

    public void clear() {
        this.views.clear();
    }

    public boolean isEmpty() {
        return this.views.isEmpty();
    }

    public Iterator<MoPubView> iterator() {
        return this.views.iterator();
    }

    public Object[] toArray() {
        // CollectionToArray builds the array from size and iterator, both of which read the inner
        // set.
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    public Object[] toArray(Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }
}
