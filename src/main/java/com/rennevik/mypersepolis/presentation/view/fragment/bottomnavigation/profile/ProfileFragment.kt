package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.actions.ResultCallback
import app.dispatch.CallbackAdapter
import app.dispatch2.BaseFragment
import app.observers.ObserverAdapter
import app.profile.ProfileClickListener
import app.profile.SaveProfileSuspendLambda
import app.ui.binding.FormBindingBase
import binding.ViewBinder
import com.bumptech.glide.d_2
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.User
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The profile tab: shows the user's avatar, names, email and birthday, and saves their edits
 * (ProfileClickListener). Email is firstInput, first name secondInput, last name thirdInput.
 */
@AndroidEntryPoint
class ProfileFragment : BaseFragment() {
    var binding: FormBindingBase? = null
    val userViewModel = viewModels<UserViewModel>()

    @Inject
    lateinit var prefManager: AppPreferences

    /** The user as the server last sent it; null until loaded. */
    var user: User? = null

    /** A picked avatar not yet uploaded. */
    var avatarUri: Uri? = null

    /** The birthday as shown, a Persian date such as 1375/05/09. */
    var birthDate: String? = null

    val accessToken: String? get() = prefManager.getToken()

    /** Picks an image; the result goes to CallbackAdapter kind 3. */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), CallbackAdapter<Uri?>(3, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View) {
        binding?.apply {
            submitButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, ProfileClickListener.CLICK_SAVE_BUTTON))
            cancelButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, ProfileClickListener.CLICK_AGE))
            actionButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
        }
        loadUser()
    }

    /** Loads the user from the server and shows it (ResultCallback case 2). */
    fun loadUser() {
        val token = accessToken ?: return
        binding?.loadingIndicator?.visibility = View.VISIBLE
        val showResult = ResultCallback(2, this, ::showUser)
        userViewModel.value.loadUserInformation(token).observe(viewLifecycleOwner, ObserverAdapter(2) { result ->
            binding?.loadingIndicator?.visibility = View.GONE
            showResult(result)
        })
    }

    private fun showUser(response: UserInformationResponse) {
        val user = response.user ?: return
        this.user = user
        birthDate = user.birthdayDate
        binding?.apply {
            secondInput.setText(user.name)
            thirdInput.setText(user.family)
            firstInput.setText(user.email)
            user.birthdayDate?.takeIf { it.isNotBlank() }?.let { cancelButton.text = it }
            if (avatarUri == null) user.picture?.let { d_2.V(avatarImage, Uri.parse(it), R.drawable.ic_person) }
        }
    }

    /** Whether a name, the email or the birthday differs from the loaded user. */
    fun hasChanges(): Boolean {
        val user = user ?: return false
        val binding = binding ?: return false
        return binding.secondInput.text.toString() != user.name.orEmpty() ||
            binding.thirdInput.text.toString() != user.family.orEmpty() ||
            binding.firstInput.text.toString() != user.email.orEmpty() ||
            birthDate.orEmpty() != user.birthdayDate.orEmpty()
    }

    fun showSaveLoading() {
        binding?.apply {
            footerProgress.visibility = View.VISIBLE
            submitButton.isEnabled = false
            submitButton.text = getString(R.string.loading_animation_text)
        }
    }

    /** Sends the names, email and birthday (SaveProfileSuspendLambda); onSuccess runs when saved. */
    fun updateProfile(onSuccess: () -> Unit) {
        val token = accessToken ?: return resetSaveButton(this)
        val email = binding?.firstInput?.text?.toString().orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            SaveProfileSuspendLambda(this@ProfileFragment, token, email, onSuccess).invoke(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Ends the save button's loading state. */
        fun resetSaveButton(fragment: ProfileFragment) {
            fragment.binding?.apply {
                footerProgress.visibility = View.GONE
                submitButton.isEnabled = true
                submitButton.text = fragment.getString(R.string.save_changes)
            }
        }
    }
}
