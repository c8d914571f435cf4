package app.raldara

import app.ui.binding.TextInputItemBaseBinding

/** The row's text field under the name the adapter uses. */
internal val TextInputItemBaseBinding.textInput get() = inputText
