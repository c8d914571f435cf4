package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.ranking

import app.ui.binding.TitleBaseBinding

internal val TitleBaseBinding.titleText get() = comingSoonText
