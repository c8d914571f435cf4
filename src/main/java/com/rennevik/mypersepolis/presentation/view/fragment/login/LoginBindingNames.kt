package com.rennevik.mypersepolis.presentation.view.fragment.login

import app.ui.binding.PhoneLoginBindingBase
import app.ui.binding.RegisterBaseBinding

/** The login and register screens' names for their bindings' views. */
internal val PhoneLoginBindingBase.sendVerificationCodeButton get() = sendCodeButton
internal val PhoneLoginBindingBase.loadingProgressbar get() = loadingProgress
internal val RegisterBaseBinding.loadingProgressbar get() = progressBar
