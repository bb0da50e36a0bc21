/*
 * Combines the current values of two LiveData sources with a two-argument function and sets the
 * result on a MediatorLiveData. RefreshObserver and ReloadObserver call update on each change.
 * invoke lets the same update run as a Kotlin Function0.
 */
package app.observer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MediatorUpdate extends Lambda implements Function0 {
    public final LiveData source1;
    public final LiveData source2;
    public final MediatorLiveData target;
    public final Function2 combiner;

    public MediatorUpdate(LiveData source1, LiveData source2, MediatorLiveData target, Function2 combiner) {
        super(0);
        this.source1 = source1;
        this.source2 = source2;
        this.target = target;
        this.combiner = combiner;
    }

    @Override
    public Object invoke() {
        update();
        return Unit.INSTANCE;
    }

    // Combines both sources into the target once both have a value.
    public final void update() {
        Object v1 = source1.getValue();
        Object v2 = source2.getValue();
        // While either source is still null, the target keeps its last value. The combiner is
        // never given a null.
        if (v1 != null && v2 != null) {
            target.setValue(combiner.invoke(v1, v2));
        }
    }
}
