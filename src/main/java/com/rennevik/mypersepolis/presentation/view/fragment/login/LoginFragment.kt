package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.BaseTabFragment
import binding.ViewBinder
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import app.ui.binding.PhoneLoginBindingBase
import kotlinx.coroutines.launch
import login.callbacks.sendOtpCoroutine

class LoginFragment : BaseTabFragment(3) {

    private var binding: PhoneLoginBindingBase? = null
    val viewModel = viewModels<UserViewModel>()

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
            // The progress bar stands in for the button until the answer resets it (SendOtpCoroutine,
            // ResultCallback 3).
            showSendingState()
        }
    }

    /**
     * Sends a code to the typed phone number (anlogin). SendOtpCoroutine observes the answer on the
     * view's lifecycle and opens the verification screen or shows why not.
     */
    private fun Lazy<UserViewModel>.startPhoneNumberVerification(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            sendOtpCoroutine(this@LoginFragment, binding?.phoneNumberInput?.text.toString(), requireView())
        }
    }

    private fun showSendingState() {
        binding?.apply {
            sendVerificationCodeButton.visibility = View.GONE
            loadingProgressbar.visibility = View.VISIBLE
        }
    }

    fun resetSendButtonState() {
        binding?.apply {
            loadingProgressbar.visibility = View.GONE
            sendVerificationCodeButton.visibility = View.VISIBLE
        }
    }

}
