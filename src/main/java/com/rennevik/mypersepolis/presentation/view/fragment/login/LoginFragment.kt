package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.helpers.BaseTabFragment
import binding.ViewBinder
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import app.ui.binding.PhoneLoginBindingBase

class LoginFragment : BaseTabFragment(3) {

    private var binding: PhoneLoginBindingBase? = null
    private val viewModel: UserViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(
            inflater,
            R.layout.fragment_login,
            null,
            false,
            null
        )

        return binding?.root
    }

    override fun onViewCreated(view: View) {
        binding?.sendVerificationCodeButton?.setOnClickListener {
            // Verification needs the host activity, so this throws if the fragment is detached
            // when clicked.
            viewModel.startPhoneNumberVerification(requireActivity())
            // The button is made visible again and the progress bar hidden right after the request
            // starts.
            resetSendButtonState()
        }
    }

    private fun resetSendButtonState() {
        binding?.apply {
            loadingProgressbar.visibility = View.GONE
            sendVerificationCodeButton.visibility = View.VISIBLE
        }
    }

}
