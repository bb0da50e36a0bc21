/*
 * Builds the login dialog's view tree in code with Anko view factories and wires its listeners.
 * createView nests a root RelativeLayout holding an optional title, a close icon and a centred
 * table; that table holds the form rows, the button row and, in sign-in mode only, a row of two
 * links. Five Ref holders are filled as the fields and the button are created, and SignInListener
 * and SignInButtonUpdater share them to read those widgets later, on clicks and text changes.
 * addDivider adds the one-dip rows that separate the form rows.
 */
package app.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ellevan.secure.R;

import com.ellevan.secure.util.Utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko._TableRow;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._TableLayout;
import org.jetbrains.anko.design.$$Anko$Factories$DesignView;
import org.jetbrains.anko.design.$$Anko$Factories$DesignViewGroup;
import org.jetbrains.anko.design._TextInputLayout;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;
import org.jetbrains.anko.sdk25.listeners.Sdk25ListenersListenersKt;

/**
 * Builds the sign-in or sign-up view tree for a LoginDialogFragment. The fragment's isSignUp()
 * flag decides the title and button text, the password field's IME action, whether the name rows
 * are added and whether the links row is added.
 */
public final class LoginDialogBuilder implements AnkoComponent<LoginDialogFragment> {
    // Builds the sign-in / sign-up dialog: title, close button, the form table, the sign-in button and the links row.
    public View createView(AnkoContext<? extends LoginDialogFragment> ui) {
        // Anko's factory builds the root RelativeLayout, the `manager` that everything else ends
        // up in and that createView returns.
        Function1<Context, _RelativeLayout> relativeLayoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The context is taken from the ViewGroup itself when ui is one, and otherwise from the
        // AnkoContextImpl's ctx field.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ((AnkoContextImpl) ui).ctx;
        }
        _RelativeLayout manager = relativeLayoutFactory.invoke(context);
        // Refs let the click listener and the updater read fields that are created later in this
        // method. firstName and lastName stay null in sign-in mode, and every reader only touches
        // them when isSignUp() is true.
        Ref.ObjectRef<EditText> username = new Ref.ObjectRef<EditText>();
        Ref.ObjectRef<EditText> password = new Ref.ObjectRef<EditText>();
        Ref.ObjectRef<EditText> firstName = new Ref.ObjectRef<EditText>();
        Ref.ObjectRef<EditText> lastName = new Ref.ObjectRef<EditText>();
        Ref.ObjectRef<Button> signIn = new Ref.ObjectRef<Button>();

        // All later reads of the fragment and of ctx go through this cast. The fragment is read
        // again at each isSignUp() check, so every check asks the owner at that moment.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // The top title is only added when Utils.isTabletUserInterface(uiImpl.ctx) is false. The same test picks the close
        // icon and sets minEms on the forgot-password link.
        if (!Utils.isTabletUserInterface(uiImpl.ctx)) {
            // The title's style is chosen from the root layout's own context. The check below then
            // decides whether that context can be used as it is.
            Context managerContext = manager.getContext();
            // Reuses the context when it is already an AnkoContextThemeWrapper carrying PopupWindowTitle, and
            // otherwise wraps it with that style. Every styled view below follows this rule so a
            // context is never wrapped twice with the same style.
            Context titleContext = !(managerContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) managerContext).theme != R.style.PopupWindowTitle
                    ? new AnkoContextThemeWrapper(managerContext, R.style.PopupWindowTitle) : managerContext;
            AppCompatTextView title = new AppCompatTextView(titleContext);
            // The top title uses the same sign-up/sign-in text as the button, not the fixed
            // sign_in_title used by the form's own title.
            title.setText(((LoginDialogFragment) uiImpl.owner).isSignUp() ? R.string.sign_up : R.string.sign_in);

            manager.addView(title);
            RelativeLayout.LayoutParams windowTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            windowTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            windowTitleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // dip converts density-independent pixels to device pixels, so 16 dip becomes 32 px on
            // a screen with density 2.0. The margin applies to all four sides.
            CustomLayoutPropertiesKt.setMargin(windowTitleParams, DimensionsKt.dip(manager.getContext(), 16));
            title.setLayoutParams(windowTitleParams);
        }

        Function1<Context, ImageView> imageViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        // The close icon goes in the root layout, not in the table, and is pinned to its top-right
        // corner by the rules below.
        ImageView closeButton = imageViewFactory.invoke(manager.getContext());
        // A click runs DismissListener, which dismisses the owning fragment.
        closeButton.setOnClickListener(new FunctionClickListener(new DismissListener(ui, this)));
        closeButton.setBackgroundResource(R.drawable.clickable_background);
        // The same 16-dip padding on all four sides enlarges the touch area around the icon
        // without changing the image.
        int padding = DimensionsKt.dip(closeButton.getContext(), 16);
        closeButton.setPadding(padding, padding, padding, padding);

        // This is the same Utils.isTabletUserInterface test as for the title, so the close icon differs exactly when the
        // title is absent.
        if (Utils.isTabletUserInterface(uiImpl.ctx)) {
            closeButton.setImageResource(R.drawable.ic_close_circle);
        } else {
            closeButton.setImageDrawable(AppCompatResources.getDrawable(uiImpl.ctx, R.drawable.ic_close));
        }

        manager.addView(closeButton);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(closeParams);

        Function1<Context, _TableLayout> tableLayoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_LAYOUT();
        // `dialog` is the outer table that holds the form, the button row and the links row, and
        // it carries the dialog background drawable.
        _TableLayout dialog = tableLayoutFactory.invoke(manager.getContext());
        Sdk25PropertiesKt.setBackgroundResource(dialog, R.drawable.dialog_background);

        Function1<Context, _TableRow> formRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        // The inner form table is wrapped in a row of the outer table so that it takes a single
        // cell there, while its own rows keep a two-column layout.
        _TableRow formRow = formRowFactory.invoke(dialog.getContext());

        Function1<Context, _TableLayout> formFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_LAYOUT();
        _TableLayout form = formFactory.invoke(formRow.getContext());
        // The form's id is R.id.form, and the input fields below get their own ids, username,
        // password, first_name and last_name.
        form.setId(R.id.form);
        CustomViewPropertiesKt.setHorizontalPadding(form, DimensionsKt.dip(form.getContext(), 10));

        Function1<Context, _TableRow> titleRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow titleRow = titleRowFactory.invoke(form.getContext());
        Context titleRowContext = titleRow.getContext();
        // This check is written the other way round from the others but keeps the same rule: the
        // row's context is reused only if it already carries LoginDialogTitle.
        Context formTitleContext = titleRowContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) titleRowContext).theme == R.style.LoginDialogTitle ? titleRowContext
                : new AnkoContextThemeWrapper(titleRowContext, R.style.LoginDialogTitle);
        AppCompatTextView formTitle = new AppCompatTextView(formTitleContext);
        CustomViewPropertiesKt.setVerticalPadding(formTitle, DimensionsKt.dip(formTitle.getContext(), 12));
        formTitle.setText(R.string.sign_in_title);
        CustomViewPropertiesKt.setHorizontalPadding(formTitle, DimensionsKt.dip(formTitle.getContext(), 10));

        titleRow.addView(formTitle);
        TableRow.LayoutParams titleParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        // A span of 2 lets the title cover both the hint column and the input column of the rows
        // below.
        titleParams.span = 2;
        formTitle.setLayoutParams(titleParams);
        form.addView(titleRow);

        // Every divider row is added right after the row it follows, so the form alternates
        // content rows and divider rows.
        addDivider(form);

        Function1<Context, _TableRow> emailRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow emailRow = emailRowFactory.invoke(form.getContext());
        // The row is at least 54 dip high, which is 108 px at density 2.0, and its hint and input
        // are centred vertically.
        emailRow.setMinimumHeight(DimensionsKt.dip(emailRow.getContext(), 54));
        emailRow.setGravity(Gravity.CENTER_VERTICAL);

        Context emailRowContext = emailRow.getContext();
        Context emailHintContext = !(emailRowContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) emailRowContext).theme != R.style.LoginDialogHint
                ? new AnkoContextThemeWrapper(emailRowContext, R.style.LoginDialogHint) : emailRowContext;
        TextView emailHint = new AppCompatTextView(emailHintContext);
        emailHint.setText(R.string.email);
        emailRow.addView(emailHint);

        Context emailInputBaseContext = emailRow.getContext();
        Context emailInputContext = !(emailInputBaseContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) emailInputBaseContext).theme != R.style.LoginDialogInput
                ? new AnkoContextThemeWrapper(emailInputBaseContext, R.style.LoginDialogInput) : emailInputBaseContext;
        // The third argument passes editTextStyle as the default style attribute, so the field
        // keeps its usual EditText look under the wrapped theme.
        AppCompatEditText emailInput = new AppCompatEditText(emailInputContext, null, androidx.appcompat.R.attr.editTextStyle);
        emailInput.setId(R.id.username);

        // The field starts with the string stored under "email" in the default shared preferences,
        // or with an empty string when there is none. The text watchers are attached only further
        // down, so setting this text does not reach the updater.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(uiImpl.ctx);
        String email = prefs.getString("email", "");
        emailInput.setText(email);

        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // IME_ACTION_NEXT moves focus to the next field. IME_FLAG_NO_EXTRACT_UI keeps the keyboard
        // from opening its full-screen editor in landscape.
        emailInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
        emailInput.setMinEms(8);
        // The transparent background removes the field's own underline, so the divider rows alone
        // mark where fields start and end.
        CustomViewPropertiesKt.setBackgroundColorResource(emailInput, R.color.transparent);

        emailRow.addView(emailInput);
        // The weight of 1.0 lets the input take the row width that the hint leaves over.
        emailInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        // Filling the ref here, before any listener can fire, is what lets SignInListener and
        // SignInButtonUpdater read the field without hitting their null checks.
        username.element = emailInput;

        form.addView(emailRow);

        addDivider(form);

        Function1<Context, _TableRow> passwordRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow passwordRow = passwordRowFactory.invoke(form.getContext());
        passwordRow.setMinimumHeight(DimensionsKt.dip(passwordRow.getContext(), 54));
        passwordRow.setGravity(Gravity.CENTER_VERTICAL);

        Context passwordRowContext = passwordRow.getContext();
        Context passwordHintContext = !(passwordRowContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) passwordRowContext).theme != R.style.LoginDialogHint
                ? new AnkoContextThemeWrapper(passwordRowContext, R.style.LoginDialogHint) : passwordRowContext;
        TextView passwordHint = new AppCompatTextView(passwordHintContext);
        passwordHint.setText(R.string.password);
        passwordRow.addView(passwordHint);

        Function1<Context, _TextInputLayout> inputLayoutFactory = $$Anko$Factories$DesignViewGroup.INSTANCE.getTEXT_INPUT_LAYOUT();
        // The password field sits inside a TextInputLayout so that it can get the show/hide
        // password toggle configured below.
        _TextInputLayout inputLayout = inputLayoutFactory.invoke(passwordRow.getContext());
        Function1<Context, TextInputEditText> passwordInputFactory = $$Anko$Factories$DesignView.INSTANCE.getTEXT_INPUT_EDIT_TEXT();
        Context inputLayoutContext = inputLayout.getContext();
        TextInputEditText passwordInput = passwordInputFactory.invoke(!(inputLayoutContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) inputLayoutContext).theme != R.style.LoginDialogInput
                ? new AnkoContextThemeWrapper(inputLayoutContext, R.style.LoginDialogInput) : inputLayoutContext);
        passwordInput.setId(R.id.password);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // In sign-up the password is followed by the name fields, so the keyboard offers Next. In
        // sign-in it is the last field, so it offers Done.
        passwordInput.setImeOptions((((LoginDialogFragment) uiImpl.owner).isSignUp() ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE) | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        passwordInput.setMinEms(8);
        CustomViewPropertiesKt.setBackgroundColorResource(passwordInput, R.color.transparent);

        inputLayout.addView(passwordInput);
        // The ref holds the inner TextInputEditText, not the layout, so readers get the text
        // directly from it.
        password.element = passwordInput;

        // The floating hint is switched off because the separate hint TextView in the same row
        // already labels the field.
        inputLayout.setHintEnabled(false);
        inputLayout.setPasswordVisibilityToggleDrawable(R.drawable.btn_pwd_selector);
        inputLayout.setPasswordVisibilityToggleEnabled(true);

        passwordRow.addView(inputLayout);
        inputLayout.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        form.addView(passwordRow);

        addDivider(form);

        // These two rows exist only in sign-up mode. Otherwise firstName and lastName stay null,
        // and the only code that reads them first checks isSignUp().
        if (((LoginDialogFragment) uiImpl.owner).isSignUp()) {

            Function1<Context, _TableRow> firstNameRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow firstNameRow = firstNameRowFactory.invoke(form.getContext());
            firstNameRow.setMinimumHeight(DimensionsKt.dip(firstNameRow.getContext(), 54));
            firstNameRow.setGravity(Gravity.CENTER_VERTICAL);

            Context firstNameRowContext = firstNameRow.getContext();
            Context firstNameHintContext = !(firstNameRowContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) firstNameRowContext).theme != R.style.LoginDialogHint
                    ? new AnkoContextThemeWrapper(firstNameRowContext, R.style.LoginDialogHint) : firstNameRowContext;
            TextView firstNameHint = new AppCompatTextView(firstNameHintContext);
            firstNameHint.setText(R.string.first_name);
            firstNameRow.addView(firstNameHint);

            Context firstNameInputBaseContext = firstNameRow.getContext();
            Context firstNameInputContext = !(firstNameInputBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) firstNameInputBaseContext).theme != R.style.LoginDialogInput
                    ? new AnkoContextThemeWrapper(firstNameInputBaseContext, R.style.LoginDialogInput) : firstNameInputBaseContext;
            AppCompatEditText firstNameInput = new AppCompatEditText(firstNameInputContext, null, androidx.appcompat.R.attr.editTextStyle);
            firstNameInput.setId(R.id.first_name);
            // TYPE_TEXT_FLAG_CAP_WORDS asks the keyboard to capitalise the first letter of each
            // word in a name.
            firstNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            firstNameInput.setMinEms(8);
            CustomViewPropertiesKt.setBackgroundColorResource(firstNameInput, R.color.transparent);

            firstNameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            firstNameRow.addView(firstNameInput);
            firstNameInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            firstName.element = firstNameInput;

            form.addView(firstNameRow);

            addDivider(form);

            Function1<Context, _TableRow> lastNameRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow lastNameRow = lastNameRowFactory.invoke(form.getContext());
            lastNameRow.setMinimumHeight(DimensionsKt.dip(lastNameRow.getContext(), 54));
            lastNameRow.setGravity(Gravity.CENTER_VERTICAL);

            Context lastNameRowContext = lastNameRow.getContext();
            Context lastNameHintContext = !(lastNameRowContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) lastNameRowContext).theme != R.style.LoginDialogHint
                    ? new AnkoContextThemeWrapper(lastNameRowContext, R.style.LoginDialogHint) : lastNameRowContext;
            TextView lastNameHint = new AppCompatTextView(lastNameHintContext);
            lastNameHint.setText(R.string.last_name);
            lastNameRow.addView(lastNameHint);

            Context lastNameInputBaseContext = lastNameRow.getContext();
            Context lastNameInputContext = !(lastNameInputBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) lastNameInputBaseContext).theme != R.style.LoginDialogInput
                    ? new AnkoContextThemeWrapper(lastNameInputBaseContext, R.style.LoginDialogInput) : lastNameInputBaseContext;
            AppCompatEditText lastNameInput = new AppCompatEditText(lastNameInputContext, null, androidx.appcompat.R.attr.editTextStyle);
            lastNameInput.setId(R.id.last_name);
            lastNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            lastNameInput.setMinEms(8);
            CustomViewPropertiesKt.setBackgroundColorResource(lastNameInput, R.color.transparent);
            // The last name is the final field in sign-up mode, so it offers Done, just as the
            // password does in sign-in mode.
            lastNameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

            lastNameRow.addView(lastNameInput);
            lastNameInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            lastName.element = lastNameInput;

            form.addView(lastNameRow);

            addDivider(form);

        }

        // The form goes into its row only after all of its rows are added, and that row then goes
        // into the outer table ahead of the button row.
        formRow.addView(form);
        dialog.addView(formRow);

        Function1<Context, _TableRow> buttonRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow buttonRow = buttonRowFactory.invoke(dialog.getContext());

        Function1<Context, _FrameLayout> frameLayoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        _FrameLayout buttonFrame = frameLayoutFactory.invoke(buttonRow.getContext());
        // The method's `context` variable is reused here for the button frame's context. The
        // root-layout context it held before is not needed after this point.
        context = buttonFrame.getContext();
        Context buttonContext = !(context instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) context).theme != R.style.SignInButton
                ? new AnkoContextThemeWrapper(context, R.style.SignInButton) : context;
        AppCompatButton signInButton = new AppCompatButton(buttonContext, null, androidx.appcompat.R.attr.buttonStyle);
        // The listener gets the refs and not the widgets, and it reads them when clicked. By then
        // every field that the current mode uses has been created.
        signInButton.setOnClickListener(new FunctionClickListener(new SignInListener(username, password, firstName, lastName, signIn, ui, this)));
        signInButton.setText(((LoginDialogFragment) uiImpl.owner).isSignUp() ? R.string.sign_up : R.string.sign_in);
        // The button starts disabled. Only SignInButtonUpdater, which runs from the text watchers
        // attached below, turns it on.
        signInButton.setEnabled(false);
        signInButton.setBackgroundResource(R.drawable.btn_sign_in);
        // The button is at least 180 by 44 dip, which is 360 by 88 px at density 2.0.
        signInButton.setMinimumWidth(DimensionsKt.dip(signInButton.getContext(), 180));
        signInButton.setMinimumHeight(DimensionsKt.dip(signInButton.getContext(), 44));

        buttonFrame.addView(signInButton);
        // The frame centres the button horizontally inside its table cell, with 16 dip of margin
        // on every side.
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        CustomLayoutPropertiesKt.setMargin(buttonParams, DimensionsKt.dip(buttonFrame.getContext(), 16));
        signInButton.setLayoutParams(buttonParams);
        // signIn must be filled before any text change reaches the updater, because
        // updateSignInButton throws while this ref is still null.
        signIn.element = signInButton;

        buttonRow.addView(buttonFrame);
        dialog.addView(buttonRow);

        // Re-evaluates whether the sign-in button is enabled whenever a field changes.
        SignInButtonUpdater updater = new SignInButtonUpdater(username, password, firstName, lastName, signIn, ui, this);
        // The watchers are attached only after all the fields and the button exist, so no callback
        // can run against an empty ref.
        Sdk25ListenersListenersKt.textChangedListener(username.element, new UsernameTextBinder(updater));
        Sdk25ListenersListenersKt.textChangedListener(password.element, new PasswordTextBinder(updater));
        // The name watchers are added only in sign-up mode, the only mode where those refs hold
        // fields.
        if (((LoginDialogFragment) uiImpl.owner).isSignUp()) {
            Sdk25ListenersListenersKt.textChangedListener(firstName.element, new FirstNameTextBinder(updater));
            Sdk25ListenersListenersKt.textChangedListener(lastName.element, new LastNameTextBinder(updater));
        }

        // The links row appears only in sign-in mode, so the sign-up form has no forgot-password
        // or new-user link.
        if (!((LoginDialogFragment) uiImpl.owner).isSignUp()) {

            Function1<Context, _TableRow> linksRowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow linksRow = linksRowFactory.invoke(dialog.getContext());
            linksRow.setClipToOutline(true);

            Function1<Context, _LinearLayout> linearLayoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();
            _LinearLayout links = linearLayoutFactory.invoke(linksRow.getContext());
            links.setClipToOutline(true);
            // The links row is at least 56 dip high, which is 112 px at density 2.0.
            links.setMinimumHeight(DimensionsKt.dip(links.getContext(), 56));
            // The link texts are read as strings, not passed as resource ids, because their
            // lengths are used below for minEms and for the layout weights.
            String forgotPassword = links.getResources().getString(R.string.forgot_password);

            String newUser = links.getResources().getString(R.string.new_user);

            Context linksContext = links.getContext();
            Context linkButtonContext = !(linksContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) linksContext).theme != R.style.LoginDialogButton
                    ? new AnkoContextThemeWrapper(linksContext, R.style.LoginDialogButton) : linksContext;
            AppCompatTextView forgotPasswordButton = new AppCompatTextView(linkButtonContext);
            forgotPasswordButton.setClipToOutline(true);
            forgotPasswordButton.setText(forgotPassword);
            if (Utils.isTabletUserInterface(uiImpl.ctx)) {

                // On a tablet the minimum width in ems equals the character count, so a
                // 15-character label gets at least 15 ems.
                forgotPasswordButton.setMinEms(forgotPassword.length());
            }
            forgotPasswordButton.setOnClickListener(new FunctionClickListener(new ForgotPasswordListener(forgotPassword, username, password, firstName, lastName, signIn, ui, this)));
            forgotPasswordButton.setBackgroundResource(R.drawable.dialog_button);

            links.addView(forgotPasswordButton);
            // A width of 0 with the label length as the weight splits the row in proportion to the
            // texts. For example, labels of 15 and 9 characters get 15/24 and 9/24 of the width.
            float weight = forgotPassword.length();
            LinearLayout.LayoutParams forgotPasswordParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
            forgotPasswordButton.setLayoutParams(forgotPasswordParams);

            // The new-user link beside it opens the sign-up form, sized the same way.
            AppCompatTextView newUserButton = new AppCompatTextView(linkButtonContext);
            newUserButton.setClipToOutline(true);
            newUserButton.setText(newUser);
            if (Utils.isTabletUserInterface(uiImpl.ctx)) {
                newUserButton.setMinEms(newUser.length());
            }
            // The lambda reads the owner when the link is clicked and asks it to open sign-up.
            newUserButton.setOnClickListener(view -> ((LoginDialogFragment) uiImpl.owner).openSignUp());
            newUserButton.setBackgroundResource(R.drawable.dialog_button);
            links.addView(newUserButton);
            // This link uses the same scheme of zero width and length-based weight as the
            // forgot-password link, so the two share the row by the lengths of their texts.
            newUserButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) newUser.length()));

            linksRow.addView(links);

            dialog.addView(linksRow);

        }

        manager.addView(dialog);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The table is centred in the root layout, while the title and the close icon are pinned
        // to the top.
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);

        // The root layout is added to ui, through the ViewGroup path or through the AnkoContext's
        // addView, and is then returned as the dialog's content.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(manager);
        } else {
            ui.addView(manager, null);
        }
        return manager;
    }

    // Adds a table row holding a one-pixel-high divider spanning two columns.
    public final TableRow addDivider(ViewManager manager) {
        // The manager must be a ViewGroup or an AnkoContext. Anything else throws AnkoException naming the
        // manager.
        Function1<Context, _TableRow> rowFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getTABLE_ROW();
        // Every parent must be a ViewGroup or an AnkoContext. Anything else throws AnkoException
        // naming the parent.
        Context context;
        if (manager instanceof ViewGroup) {
            context = ((ViewGroup) manager).getContext();
        } else {
            if (!(manager instanceof AnkoContext)) {
                throw new AnkoException(manager + " is the wrong parent");
            }
            context = ((AnkoContextImpl) manager).ctx;
        }
        // The row is cast to _TableRow and returned as a TableRow, so the factory must produce a view that
        // is both.
        View rowView = rowFactory.invoke(context);
        // The Anko TABLE_ROW factory produces a _TableRow, so this cast matches what the factory
        // builds and gives access to the row's addView.
        _TableRow row = (_TableRow) rowView;
        Function1<Context, View> viewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context rowContext;
        // A _TableRow is a TableRow and so a ViewGroup, which means its own context is what gets
        // used here.
        if (row instanceof ViewGroup) {
            rowContext = row.getContext();
        } else {
            if (!((Object) row instanceof AnkoContext)) {
                throw new AnkoException(row + " is the wrong parent");
            }
            rowContext = ((AnkoContextImpl) (Object) row).ctx;
        }
        View divider = viewFactory.invoke(rowContext);
        // The divider is a plain View whose only visible part is its background colour.
        CustomViewPropertiesKt.setBackgroundColorResource(divider, R.color.dialog_divider);
        if (row instanceof ViewGroup) {
            row.addView(divider);
        } else {
            if (!((Object) row instanceof AnkoContext)) {
                throw new AnkoException(row + " is the wrong parent");
            }
            row.addView(divider, null);
        }
        // A height of 1 dip comes out as 3 px at density 3.0. The weight and the span of 2 stretch
        // the divider across both columns.
        int height = DimensionsKt.dip(row.getContext(), 1);
        TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1.0F);
        params.span = 2;
        divider.setLayoutParams(params);
        // The row is added to the manager only after the divider is inside it and sized, so the
        // manager never gets an empty row.
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(rowView);
        } else {
            if (!(manager instanceof AnkoContext)) {
                throw new AnkoException(manager + " is the wrong parent");
            }
            manager.addView(rowView, null);
        }
        // The row is returned so callers can change it further, although createView ignores the
        // result.
        return (TableRow) rowView;
    }

}
