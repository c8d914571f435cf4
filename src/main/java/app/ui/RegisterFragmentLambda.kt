/*
 * Acts as a no-argument callback whose constructor arguments mean different things per taskType.
 * For 0 and 1 it returns creation extras from the stored producer. If there is none, it falls back
 * to the default extras of the owner holder (0) or of the BaseFragment's activity (1). For any
 * other taskType the stored value is a RegisterFragment: it hides loading, sets isLoggedIn in
 * preferences when the fragment has a context, asks the MainActivity listener to set up bottom
 * navigation, and navigates the given view to the home destination.
 */
package app.ui

import android.content.SharedPreferences
import android.view.View
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.login.RegisterFragment
import common.PreferencesProvider
import app.dispatch2.BaseFragment
import owner.ViewModelOwnerHolder
import viewmodel.CreationExtras

class RegisterFragmentLambda(
    val taskType: Int,
    fragment: Any?,
    val extra: Any?
) : Function0<Any?> {
    // Holds an extras producer for taskTypes 0 and 1, the register fragment otherwise
    val fragment: Any? = fragment

    /**
     * A producer that is null or returns null falls through to the default extras. The extra
     * argument must then be the matching owner type, or the cast throws.
     */
    fun creationExtras(): CreationExtras {
        when(taskType) {
            0 -> {
                val extrasProducer = fragment as Function0<*>?
                if (extrasProducer != null) {
                    val extras = extrasProducer.invoke() as CreationExtras?
                    if (extras != null) {
                        return extras
                    }
                }
                val ownerProducer: ViewModelOwnerHolder = extra as ViewModelOwnerHolder
                return ownerProducer.defaultViewModelCreationExtras
            }
            else -> {
                val extrasProducer = fragment as Function0<*>?
                if (extrasProducer != null) {
                    val extras = extrasProducer.invoke() as CreationExtras?
                    if (extras != null) {
                        return extras
                    }
                }
                val baseFragment: BaseFragment = extra as BaseFragment
                // requireActivity throws if the fragment is not attached to an activity.
                return baseFragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Any taskType other than 0 or 1 runs the register completion and returns Unit.
     */
    override fun invoke(): Any? {
        when(taskType) {
            0 -> {
                return creationExtras()
            }
            1 -> {
                return creationExtras()
            }
            else -> {
                val registerFragment: RegisterFragment = fragment as RegisterFragment
                RegisterFragment.hideLoadingShowRegister(registerFragment)
                // Update login state in SharedPreferences
                val context = registerFragment.context
                // Without a context the login flag is not saved, but bottom navigation setup and
                // navigation still run.
                if (context != null) {
                    val userSharedPreferences = lazy(PreferencesProvider(context, 1))
                    lazy(PreferencesProvider(context, 0))
                    // As in the upload callback, only the type-1 provider is read, and its result
                    // must be a SharedPreferences.
                    val sharedPrefs = userSharedPreferences.value as SharedPreferences
                    val editor = sharedPrefs.edit()
                    editor.putBoolean("isLoggedIn", true)
                    editor.apply()
                }
                // Set up bottom navigation
                (registerFragment.listener as MainActivity?)?.setupBottomNavigation()
                // Navigate to home screen
                val view: View = extra as View
                // extra must be a View here. It is passed to d_2.y, and navigate goes to
                // homeFragment with no arguments.
                com.bumptech.glide.d_2.y(view).navigate(R.id.homeFragment, null)
            }
        }
        return Unit
    }
}
