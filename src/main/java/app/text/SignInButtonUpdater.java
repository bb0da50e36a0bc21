/*
 * Decides from the current field contents whether the sign-in button is enabled. It keeps the Ref
 * holders that LoginDialogBuilder fills, so it reaches widgets that were created after those refs
 * were handed to it. Each call reads the owner fragment's isSignUp() again to decide whether the
 * name fields take part.
 */
package app.text;

import android.widget.Button;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * As a Function0, invoke runs the check and returns Unit, so the updater can be called wherever a
 * no-argument Kotlin function is expected.
 */
public final class SignInButtonUpdater extends Lambda implements Function0 {
    public final Ref.ObjectRef username;
    public final Ref.ObjectRef password;
    public final Ref.ObjectRef firstName;
    public final Ref.ObjectRef lastName;

    /**
     * The builder argument is not stored. signIn and ui are stored together with the four field
     * refs.
     */
    public SignInButtonUpdater(Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogBuilder builder) {
        super(0);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.signIn = signIn;
        this.ui = ui;
    }

    public final Ref.ObjectRef signIn;
    public final AnkoContext ui;

    @Override
    public Object invoke() {
        updateSignInButton();
        return Unit.INSTANCE;
    }

    // Enables the button only when every visible field has text.
    public final void updateSignInButton() {
        // `enabled` only becomes true at the end of the nested checks. Any empty field on the way
        // leaves it false.
        boolean enabled = false;
        Object button = this.signIn.element;
        // If a ref is still null, Kotlin's UninitializedPropertyAccessException is thrown, naming
        // the ref, before the button or any field is used.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signIn");
        }
        Button signInButton = (Button) button;
        Object value = this.username.element;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("username");
        }
        // length() counts the characters of the field's text, so even a single space counts as
        // filled.
        if (((EditText) value).length() > 0) {
            value = this.password.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("password");
            }
            if (((EditText) value).length() > 0) {
                // The name fields are checked only in sign-up mode. For example, in sign-in mode
                // "a" with "b" enables the button, while in sign-up mode the same pair also needs
                // both names.
                if (((LoginDialogFragment) ((AnkoContextImpl) this.ui).owner).isSignUp()) {
                    value = this.firstName.element;
                    if (value == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstName");
                    }
                    if (((EditText) value).length() > 0) {
                        value = this.lastName.element;
                        if (value == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lastName");
                        }
                        if (((EditText) value).length() > 0) {
                            enabled = true;
                        }
                    }
                } else {
                    enabled = true;
                }
            }
        }
        // The button is set on every call, so clearing a field disables it again.
        signInButton.setEnabled(enabled);
    }
}
