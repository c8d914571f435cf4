package com.rennevik.mypersepolis.app.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import app.ui.binding.CustomToastBinding
import binding.ViewBinder
import com.rennevik.mypersepolis.R

/** Shows message in the app's own toast (layout_custom_toast). */
fun showToast(context: Context, message: String) {
    val binding: CustomToastBinding = ViewBinder.inflate(LayoutInflater.from(context), R.layout.layout_custom_toast, null, false, null)
    binding.messageView.text = message
    Toast(context).apply {
        duration = Toast.LENGTH_LONG
        @Suppress("DEPRECATION")
        view = binding.root
        show()
    }
}
