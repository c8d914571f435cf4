/*
 * Shows a payment result screen opened through a URI. The success message is revealed only when
 * the URI's status query parameter parses to 1, and the continue button is handed to a
 * PaymentResultClickListener.
 */
package com.rennevik.mypersepolis.presentation.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SuccessfulPaymentBindingBase

class PaymentResultActivity: AppCompatActivity() {
    private var binding: SuccessfulPaymentBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuccessfulPaymentBindingBase.inflate(layoutInflater)
        setContentView(binding?.root)
        val intent = intent
        if (intent != null && intent.data != null) {
            val data = intent.data
            val status = data?.getQueryParameter("status")
            // Any status other than 1, or no status at all, leaves the message at its
            // layout-defined visibility.
            if(status != null && status.toInt() == 1){
                binding?.successfulPaymentMessageParent?.visibility = View.VISIBLE
            }
        }
        binding?.continueButton?.setOnClickListener(PaymentResultClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
