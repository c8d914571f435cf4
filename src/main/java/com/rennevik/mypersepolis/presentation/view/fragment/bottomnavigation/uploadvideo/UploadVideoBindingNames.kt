package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo

import app.ui.binding.SpinnerFormBaseBinding

internal val SpinnerFormBaseBinding.loadingProgressbar get() = progressBar
