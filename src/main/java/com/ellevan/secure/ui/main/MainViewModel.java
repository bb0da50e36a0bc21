package com.ellevan.secure.ui.main;

import androidx.lifecycle.ViewModel;

/** The view model of the app's window. */
public final class MainViewModel extends ViewModel {
}
