/*
 * Takes the verification code sent to a phone number and checks it when the login button is
 * pressed. The typed code, the phone number and the registration flag from the arguments go to
 * verifyOtpCoroutine along with a TokenReceivedCallback. Arguments are read in onCreate, the
 * binding is made in onCreateView and listeners are set in onViewCreated, so a click always sees
 * all three. The click hides the button behind a progress bar, and showLoginButton turns that
 * back.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.dispatch2.BaseFragment
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVerificationCodeBinding
import login.UserLoginListener
import preferences.AppPreferences
import kotlinx.coroutines.launch
import login.callbacks.TokenReceivedCallback
import login.callbacks.verifyOtpCoroutine

@AndroidEntryPoint
class VerificationCodeFragment : BaseFragment() {
    private var binding: FragmentVerificationCodeBinding? = null
    /**
     * Built again from the current context on every login click.
     */
    var prefManager : AppPreferences? = null
    private var phoneNumber : String? = null
    private var isUserRegistered : Boolean? = null
    var loginListener: UserLoginListener? = null
    private val userViewModel: UserViewModel by viewModels()
    /** The view model as VerifyOtpCoroutine reads it. */
    val viewModel: Lazy<UserViewModel> = lazy { userViewModel }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("phoneNumber")
            // getBoolean falls back to false when the key is absent, so isUserRegistered stays
            // null only when the fragment has no arguments at all.
            isUserRegistered = it.getBoolean("isUserRegistered")
        }
    }

    /**
     * Undoes the loading state that the login click sets; it does nothing once the binding is
     * null.
     */
    fun showLoginButton() {
        binding?.apply {
            loadingProgressbar.visibility = View.GONE
            loginButton.visibility = View.VISIBLE

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerificationCodeBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            backButton?.setOnClickListener {
                it.findNavController().popBackStack()
            }
            loginButton?.setOnClickListener {
                loadingProgressbar.visibility = View.VISIBLE
                loginButton.visibility = View.GONE

                prefManager = context?.let { AppPreferences(it) }


                // If either argument is null, no request starts and the progress bar stays
                // visible.
                if (phoneNumber != null && isUserRegistered != null) {
                    userViewModel.loginUser(phoneNumber!!, isUserRegistered!!)
                }
            }
        }
    }

    /**
     * Checks the typed code for phoneNumber (otp-check). A good code goes on to
     * TokenReceivedCallback (token stored, then home or the register screen), a wrong one leaves
     * the user here with an error (TicketAction 2).
     */
    private fun UserViewModel.loginUser(phoneNumber: String, isUserRegistered: Boolean) {
        // Runs in the view lifecycle's scope, so the check is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val code = binding?.verificationCodeInput?.text.toString()
            // The callback gets the current view, which exists while this view-scoped coroutine
            // runs.
            val onToken = TokenReceivedCallback(this@VerificationCodeFragment, isUserRegistered, requireView())
            verifyOtpCoroutine(this@VerificationCodeFragment, phoneNumber, code, onToken)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so a host without UserLoginListener is caught before any screen is
        // shown.
        if (context is UserLoginListener) {
            loginListener = context
        } else {
            throw ClassCastException("$context must implement UserLoginListener")
        }
    }
}
