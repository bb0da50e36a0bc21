/*
 * Kotlin function reference that calls loadAd on the MoPubView it was built with when it is
 * invoked; BannerErrorListener wraps it in a DelayedAction to retry a failed banner.
 */
package d.a.a.a.dialog;

import com.mopub.mobileads.MoPubView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Bound reference to {@link MoPubView#loadAd()}. */
public final class ReloadAdAction extends FunctionReference implements Function0 {
    public ReloadAdAction(MoPubView moPubView) {
        // Arity 0, with the view as the bound receiver; invoke reads the view back from the
        // receiver field.
        super(0, moPubView);
    }

    @Override
    public Object invoke() {
        ((MoPubView) this.receiver).loadAd();
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "loadAd";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MoPubView.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor meaning no parameters and a void return.
        return "loadAd()V";
    }
}
