/*
 * Zero-argument Kotlin function that, when invoked, calls the static BannerController.show with
 * the controller given at construction and returns Unit.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAction extends Lambda implements Function0 {
    public final BannerController owner;

    public ShowAction(BannerController controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public Object invoke() {
        BannerController.show(this.owner);
        return Unit.INSTANCE;
    }
}
