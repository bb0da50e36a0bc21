package s.a.a.e0.a;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's __TextWatcher (org.jetbrains.anko.sdk25.listeners) under its shrunk name:
 * afterTextChanged calls i when it is set.
 */
public class a implements TextWatcher {
    public Function1<? super Editable, Unit> i;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (i != null) {
            i.invoke(s);
        }
    }
}
