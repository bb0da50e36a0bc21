package o.w.c;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stands in for kotlin.jvm.internal.FunctionReference under its shrunk name: h is the bound receiver, and
 * subclasses give the name (d), owner (e) and signature (f) of the function they refer to.
 */
public abstract class h_2 extends FunctionReference {
    protected final Object h;

    public h_2(int arity, Object receiver) {
        super(arity, receiver);
        this.h = receiver;
    }

    public abstract String d();

    public abstract KDeclarationContainer e();

    public abstract String f();

    @Override
    public String getName() {
        return d();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return e();
    }

    @Override
    public String getSignature() {
        return f();
    }
}
