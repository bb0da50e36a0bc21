package org.jetbrains.anko.internals;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

import s.a.a.c0.a.a_2;

/**
 * Stands in for Anko's AnkoInternals (org.jetbrains.anko.internals): the theme wrapping of the view
 * builders and the service start with extras.
 */
public final class AnkoInternals {
    public static final AnkoInternals INSTANCE = new AnkoInternals();

    private AnkoInternals() {
    }

    /** ctx itself when theme is 0 or ctx already wraps that theme, else ctx wrapped with it. */
    public final Context wrapContextIfNeeded(Context ctx, int theme) {
        if (theme != 0 && (!(ctx instanceof a_2) || ((a_2) ctx).a != theme)) {
            return new a_2(ctx, theme);
        }
        return ctx;
    }

    /** Starts service with each pair as a String extra. */
    public static ComponentName internalStartService(Context ctx, Class<? extends Service> service,
            Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, service);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value != null && !(value instanceof String)) {
                throw new org.jetbrains.anko.AnkoException("Intent extra " + param.getFirst() + " has wrong type " + value.getClass().getName());
            }
            intent.putExtra(param.getFirst(), (String) value);
        }
        return ctx.startService(intent);
    }
}
