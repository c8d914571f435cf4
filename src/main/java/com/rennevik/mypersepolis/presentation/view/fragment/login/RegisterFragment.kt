/*
 * Shows the registration form and sends it in a coroutine tied to the view's lifecycle. During
 * onCreate, the fragment reads the stored user token from preferences. A button tap swaps the
 * register button for a progress bar and then starts registerSubmitCoroutine. The fragment also
 * looks after its own dependency component: it builds a context wrapper and a component manager
 * lazily, and both onAttach overloads use them. The host activity must implement
 * UserLoginListener, or attaching fails.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import auth.RegisterFragmentInjector
import auth.UserLoginListener
import binding.ViewBinder
import com.bumptech.glide.Checks
import app.di.Helpers
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import compat.GetContextFix
import components.GeneratedComponentManager
import app.ui.binding.RegisterBaseBinding
import app.dispatch2.BaseFragment
import app.di.FragmentComponentManager
import app.di.FragmentContextWrapper
import app.navigation.NavigationClickListener
import preferences.PreferencesInitializer
import app.ui.RegisterFragmentLambda
import kotlinx.coroutines.launch
import login.callbacks.registerSubmitCoroutine

class RegisterFragment : BaseFragment(), GeneratedComponentManager {

    /**
     * This is created on first need by initializeComponentContext. getContext and inflated views
     * then hand it out in place of the raw host context.
     */
    private var contextWrapper: FragmentContextWrapper? = null
    private var getContextFixDisabled = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * This stops the component cast from running twice when both onAttach overloads are called for
     * the same attach.
     */
    private var injected = false

    private var binding: RegisterBaseBinding? = null
    private var userToken: String? = null
    var listener: UserLoginListener? = null

    /**
     * This keeps the Lazy itself. registerUserData is an extension on Lazy<UserViewModel>, so the
     * click handler can call it without creating the view model.
     */
    val viewModel = viewModels<UserViewModel>()

    /** The register form, as RegisterSubmitCoroutine reads it. */
    val user: RegisterBaseBinding? get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {

        binding = ViewBinder.inflate(
            inflater,
            R.layout.fragment_register,
            null,
            false,
            null
        )
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            lazy(PreferencesInitializer(it, 1))
            // The token comes from the SharedPreferences returned by PreferencesInitializer(it,
            // 0). If the key is absent, userToken stays null.
            userToken = (lazy(PreferencesInitializer(it, 0)).value as SharedPreferences)
                .getString("userToken", null)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with this fragment's context wrapper, so views inflated for this
        // fragment get the wrapped context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View) {
        binding?.apply {
            // The integer passed to NavigationClickListener picks its behaviour. This fragment
            // does nothing more when close is tapped.
            closeButton?.setOnClickListener(NavigationClickListener(3))
            registerButton?.setOnClickListener {
                binding?.apply {
                    // The progress bar replaces the button before the request starts, which blocks
                    // a second submit. hideLoadingShowRegister reverses this swap.
                    loadingProgressbar.visibility = View.VISIBLE
                    registerButton.visibility =
                        View.GONE
                }
                viewModel.apply {
                    registerUserData(requireContext())
                }
            }
        }
    }

    /**
     * Sends the form (useredit with the stored token); on success RegisterFragmentLambda logs the
     * user in and opens home, on failure ResultCallback 4 shows why and brings the button back.
     */
    private fun Lazy<UserViewModel>.registerUserData(context: Context) {
        // Because the launch uses viewLifecycleOwner, the coroutine is cancelled when the view is
        // destroyed, and the success lambda does not run after that. requireView inside the lambda
        // is evaluated only when success happens.
        viewLifecycleOwner.lifecycleScope.launch {
            registerSubmitCoroutine(this@RegisterFragment, userToken.orEmpty()) {
                RegisterFragmentLambda(2, this@RegisterFragment, requireView())()
            }
        }
    }

    fun hideLoadingShowRegister() {
        binding?.apply {
            loadingProgressbar.visibility =
                View.GONE
            registerButton.visibility =
                View.VISIBLE
        }
    }

    // Creates the wrapped context once the fragment has a host context
    private fun initializeComponentContext() {
        // The wrapper is built only once, and requireActivity means this call fails if the
        // fragment is not attached. getContextFixDisabled is only updated here, so it stays false
        // until the first initialization.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(requireActivity(), this)
            // Calling super.getContext here avoids re-entering the getContext override below.
            getContextFixDisabled = GetContextFix.isDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // This is double-checked locking. The first check skips the lock once a manager exists.
        // The second check, inside the lock, stops two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // viewModels() with no explicit factory uses this property. UserViewModel is therefore
        // built by the factory that Helpers.viewModelFactory wraps around the default one.
        return Helpers.viewModelFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        val wrapper: FragmentContextWrapper?
        if (super.getContext() == null && !getContextFixDisabled) {
            wrapper = null
        } else {
            initializeComponentContext()
            wrapper = contextWrapper
        }
        return wrapper
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The condition holds on first attach, when there is no wrapper yet. It also holds when
        // the existing wrapper's activity is the same instance being attached now.
        Checks.ensure(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component does not implement
            // RegisterFragmentInjector.
            generatedComponent() as RegisterFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is built before generatedComponent runs, so both exist in a fixed order no
        // matter which onAttach overload runs first.
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as RegisterFragmentInjector
        }
        // The listener check happens after the component set-up, so a host without
        // UserLoginListener still fails the attach here.
        if (context !is UserLoginListener) {
            throw ClassCastException("$context must implement UserLoginListener")
        }
        listener = context
    }

    companion object {
        /** Brings the register button back in place of the progress bar. */
        fun hideLoadingShowRegister(fragment: RegisterFragment) = fragment.hideLoadingShowRegister()
    }
}
