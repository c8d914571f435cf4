package com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik

import app.ui.binding.PrivaVikBindingBase

// The names PrivaVikFragment and its handlers use for fragment_testing_request's views.
val PrivaVikBindingBase.loadingProgressbar get() = loadingProgressBar
val PrivaVikBindingBase.submitLoadingProgressbar get() = submitLoadingProgressBar
val PrivaVikBindingBase.privaVikPageScroll get() = requestPageScroll
