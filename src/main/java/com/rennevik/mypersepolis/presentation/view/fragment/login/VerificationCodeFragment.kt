package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVerificationCodeBinding
import login.UserLoginListener
import preferences.AppPreferences

@AndroidEntryPoint
class VerificationCodeFragment : Fragment() {
    private var binding: FragmentVerificationCodeBinding? = null
    private var prefManager : AppPreferences? = null
    private var phoneNumber : String? = null
    private var isUserRegistered : Boolean? = null
    private var loginListener: UserLoginListener? = null
    private val userViewModel: UserViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("phoneNumber")
            isUserRegistered = it.getBoolean("isUserRegistered")
        }
    }

    private fun showLoginButton() {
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

                userViewModel.liveDataVerificationCode.observe(viewLifecycleOwner) {

                    showLoginButton()

                    binding!!.verificationCode.text.let { verifCode ->
                        if (it != null) {
                            if (it == verifCode.toString()) {
                                if (phoneNumber != null && isUserRegistered != null) {
                                    prefManager?.setPhoneNumber(phoneNumber!!)
                                    loginListener?.onLoginSuccessful(isUserRegistered!!)
                                }
                            }
                        } else {
                            Toast.makeText(
                                context,
                                "Request was unsuccessful. Please try again later.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                if (phoneNumber != null && isUserRegistered != null) {
                    userViewModel.loginUser(phoneNumber!!, isUserRegistered!!)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserLoginListener) {
            loginListener = context
        } else {
            throw ClassCastException("$context must implement UserLoginListener")
        }
    }
}
