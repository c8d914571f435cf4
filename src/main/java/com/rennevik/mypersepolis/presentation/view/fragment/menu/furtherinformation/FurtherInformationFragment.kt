package com.rennevik.mypersepolis.presentation.view.fragment.menu.furtherinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import characteristic.NumericalCharacteristicHost
import characteristic.SpinnerCharacteristicHost
import characteristic.TextCharacteristicHost
import characteristic.TrueFalseCharacteristicHost
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.User
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFurtherInformationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.AppPreferences

@AndroidEntryPoint
class FurtherInformationFragment : Fragment(), NumericalCharacteristicHost, SpinnerCharacteristicHost,
    TrueFalseCharacteristicHost, TextCharacteristicHost {
    private var binding: FragmentFurtherInformationBinding? = null
    private val userViewModel: UserViewModel by viewModels()
    @Inject
    lateinit var prefManager: AppPreferences
    private var phoneNumber: String? = null

    private var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumber = prefManager.getPhoneNumber()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFurtherInformationBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        phoneNumber?.let { phone ->
            val userObserver = Observer<User?> {
                binding?.apply {
                    it?.let { user ->

                        this@FurtherInformationFragment.user = user

                        firstNameET.setText(user.firstName)
                        lastNameET.setText(user.lastName)
                        grantApplicationsCountET.setTextNumber(user.appliedGrantApplicationsCount)
                        studentNumberET.setText(user.studentNumber)

                        codeMelliET.setText(user.nationalCodeID)
                        birthDateET.setText(user.birthDate)
                        maritalStatusSpinner.setAndDisableSelection(user.maritalStatus)

                        benevolentInstituteET.setText(user.benevolentInstitute.name)
                        eliteLevelET.setTextNumber(user.benevolentInstitute.eliteLevel)
                        activationDateET.setStrippedText(user.benevolentInstitute.activationDate)

                        warPhotoSpinner.setAndDisableSelection(user.eligibilityInfo?.isTauthir)
                        warPhotoSpinner.setAndDisableSelection(user.eligibilityInfo?.isTauthir)
                        warPhotoSpinner.setAndDisableSelection(user.eligibilityInfo?.isTauthir)
                        warPhotoSpinner.setAndDisableSelection(user.eligibilityInfo?.isTauthir)

                    }
                }
            }

            // Fetches the user's data, then fills the form once it arrives
            viewLifecycleOwner.lifecycleScope.launch {
                userViewModel.fetchUserInformation(phone)
                userViewModel.liveDataUser.observe(viewLifecycleOwner, userObserver)
            }
        }

        binding?.apply {
            saveChangesButton.setOnClickListener {
                saveChangesLoadingProgressbar.visibility = View.VISIBLE
                saveChangesButton.isEnabled = false
                saveChangesButton.text =
                    getString(R.string.loading_animation_text)
                saveChangesButton.setTextColor(
                    ResourcesCompat.getColor(
                        saveChangesButton.resources,
                        R.color.white,
                        null
                    )
                )
                saveChangesButton.setBackgroundColor(
                    ResourcesCompat.getColor(
                        saveChangesButton.resources,
                        R.color.primary_dark_color,
                        null
                    )
                )

                this@FurtherInformationFragment.user?.let {user ->
                    phoneNumber?.let {
                        userViewModel.editUser()
                    } ?: run {
                        resetSaveButton()
                    }

                } ?: run {
                    resetSaveButton()
                }
            }
        }

        binding?.backButton?.setOnClickListener {
            it.findNavController().popBackStack()
        }
    }

    private fun resetSaveButton() {
        binding?.apply {
            saveChangesLoadingProgressbar.visibility = View.GONE
            saveChangesButton.isEnabled = true
            saveChangesButton.text =
                getString(R.string.save_changes)
            saveChangesButton.setTextColor(
                ResourcesCompat.getColor(
                    saveChangesButton.resources,
                    R.color.white,
                    null
                )
            )
            saveChangesButton.setBackgroundColor(
                ResourcesCompat.getColor(
                    saveChangesButton.resources,
                    R.color.primary_dark_color,
                    null
                )
            )
        }
    }
}
