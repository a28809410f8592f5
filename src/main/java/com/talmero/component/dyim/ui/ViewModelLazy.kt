package com.talmero.component.dyim.ui

import android.view.View
import androidx.lifecycle.ViewModel
import app.ui.getViewViewModel

/** The view model of the activity or fragment that holds this view, found on first use. */
inline fun <reified T : ViewModel> View.viewModelLazy(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getViewViewModel(T::class.java) }
