/*
 * Reruns the shared MediatorUpdate each time the observed LiveData changes, ignoring the new value
 * itself.
 */
package app.observer;

import androidx.lifecycle.Observer;

public final class ReloadObserver<T> implements Observer<T> {
    public final MediatorUpdate action;

    public ReloadObserver(MediatorUpdate action) {
        this.action = action;
    }

    @Override
    public final void onChanged(T t) {
        action.update();
    }
}
