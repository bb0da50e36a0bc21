@file:JvmName("Utils")

package com.ellevan.secure.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.observer.MediatorUpdate
import app.observer.RefreshObserver
import app.observer.ReloadObserver

/**
 * Screens of at least 600dp on their shorter side get the tablet layouts and may rotate.
 */
fun isTabletUserInterface(context: Context): Boolean =
    context.resources.configuration.smallestScreenWidthDp >= 600

/**
 * Screens of at least 720dp on their shorter side get the large paddings and a fixed side bar.
 */
fun isLargeUserInterface(context: Context): Boolean =
    context.resources.configuration.smallestScreenWidthDp >= 720

fun isLandscape(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * True when the current width (at least 600dp) leaves room to put blocks side by side.
 */
fun isWideUserInterface(context: Context): Boolean =
    context.resources.configuration.screenWidthDp >= 600

/**
 * Opens the url in a browser; false when no app can open it.
 */
fun openUrl(context: Context, url: String): Boolean {
    return try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/**
 * show throws IllegalStateException once the manager's state is saved; the dialog is then not shown.
 */
fun showSafely(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    try {
        dialog.show(fragmentManager, tag)
    } catch (e: IllegalStateException) {
    }
}

/**
 * Runs the transactions still pending, so a lookup before the next one sees the current fragment.
 */
fun executePending(fragmentManager: FragmentManager) {
    fragmentManager.executePendingTransactions()
}

/**
 * A LiveData holding combiner(first, second), recomputed while observed whenever either changes and
 * both have a value.
 */
fun <A, B, T> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> T): LiveData<T> {
    val target = MediatorLiveData<T>()
    val update = MediatorUpdate(first, second, target, combiner)
    target.addSource(first, ReloadObserver(update))
    target.addSource(second, RefreshObserver(update))
    return target
}
