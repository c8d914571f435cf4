package compat

import android.content.Context

/** The fragment getContext fix is on unless an app turns it off; this app doesn't. */
object GetContextFix {
    fun isDisabled(context: Context?) = false
}
