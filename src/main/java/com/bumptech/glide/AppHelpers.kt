/*
 * Thin helpers for navigation, toasts and Glide image loading, reached through d_2 or a
 * BaseActivity extension. Each helper forwards directly to one library or app call.
 */
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import base.BaseActivity
import com.rennevik.mypersepolis.app.util.showToast

/** The app's view helpers under the names its callers use. */
object d_2 {
    /** The navigation controller that view belongs to. */
    fun y(view: View) = view.findNavController()

    /** Shows message in the app's toast. */
    fun t0(context: Context, message: String) = showToast(context, message)

    /**
     * Behaves the same as t0; both forward to the app's showToast.
     */
    fun s0(context: Context, message: String) = showToast(context, message)

    /** Loads uri into image, showing placeholder when it can't be loaded. */
    fun V(image: ImageView, uri: Uri, placeholder: Int) {
        // Using the placeholder for error as well leaves the placeholder showing after a failed
        // load. Glide.with(image) ties the request to the view's lifecycle.
        Glide.with(image).load(uri).placeholder(placeholder).error(placeholder).into(image)
    }
}

/**
 * An extension function, so any BaseActivity can call showMessage with itself as the context.
 */
fun BaseActivity.showMessage(message: String) = showToast(this, message)
