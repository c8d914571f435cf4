package com.bumptech.glide

import android.content.Context

/** The app's helpers under the name some callers use. */
object Helpers {
    /** Shows message in the app's toast. */
    fun showToast(context: Context, message: String) = com.rennevik.mypersepolis.app.util.showToast(context, message)
}
