/*
 * Handles a click on the sign-in button by reading the form fields from the shared refs and
 * passing their text to the owner fragment. The fragment's isSignUp() is read at click time and
 * decides between register with four strings and signIn with two. Each ref is checked for null
 * just before it is read.
 */
package app.text;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Only the four field refs and ui are kept. The signIn ref and the builder that the constructor
 * receives are not stored.
 */
public final class SignInListener extends Lambda implements Function1 {
    public final Ref.ObjectRef username;
    public final Ref.ObjectRef password;
    public final Ref.ObjectRef firstName;
    public final Ref.ObjectRef lastName;
    public final AnkoContext ui;

    /**
     * The refs may still be empty when this runs. They only need to be filled before the first
     * click.
     */
    public SignInListener(Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogBuilder builder) {
        super(1);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.ui = ui;
    }

    /**
     * A null ref throws Kotlin's UninitializedPropertyAccessException with the ref's name, and the
     * fragment is not called.
     */
    public final void invoke(View it) {
        // The mode is decided when the click happens, not when the view is built, so it follows
        // the fragment's current isSignUp() value.
        if (((LoginDialogFragment) ((AnkoContextImpl) this.ui).owner).isSignUp()) {

            LoginDialogFragment dialog = (LoginDialogFragment) ((AnkoContextImpl) this.ui).owner;
            Object value = this.username.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("username");
            }

            // usernameText holds the username field's text. Text is passed untrimmed and unchecked,
            // and only the button's enabled state keeps empty fields out.
            String usernameText = ((EditText) value).getText().toString();
            value = this.password.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("password");
            }

            String passwordText = ((EditText) value).getText().toString();
            value = this.firstName.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firstName");
            }

            String firstNameText = ((EditText) value).getText().toString();
            value = this.lastName.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastName");
            }

            // The arguments go in the order username, password, first name, last name. The last
            // name is read inline as the final argument.
            dialog.register(usernameText, passwordText, firstNameText, ((EditText) value).getText().toString());
        } else {

            // In sign-in mode firstName and lastName are never read, and they are null when the
            // view was built in sign-in mode.
            LoginDialogFragment dialog = (LoginDialogFragment) ((AnkoContextImpl) this.ui).owner;
            Object value = this.username.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("username");
            }

            String usernameText = ((EditText) value).getText().toString();
            value = this.password.element;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("password");
            }

            // Only the username and password text reach signIn, again untrimmed.
            dialog.signIn(usernameText, ((EditText) value).getText().toString());

        }
    }

    /**
     * This bridge casts the argument to View and runs the typed invoke. A non-View argument throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }
}
