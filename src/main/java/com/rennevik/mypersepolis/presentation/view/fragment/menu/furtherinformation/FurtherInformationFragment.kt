/*
 * Shows the user's extra profile data as an editable list and saves it back. With a stored token,
 * the fragment loads the user, keeps the returned User and builds one adapter row per field from
 * it. The fragment is also the listener for every row type, so each edit is written straight into
 * that same User, matched by row title. Save sends the fields that User holds at that moment to
 * changeUserFurtherInformation. resetSaveButton restores the button once the result arrives, or at
 * once when no user or token exists.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ResultCallback
import app.dispatch2.BaseFragment
import app.observers.ObserverAdapter
import app.raldara.UserCharacteristicAdapter
import characteristic.NumericalCharacteristicHost
import characteristic.SpinnerCharacteristicHost
import characteristic.TextCharacteristicHost
import characteristic.TrueFalseCharacteristicHost
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.User
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import com.rennevik.mypersepolis.model.usercharacteristic.FormUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.NumericalUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.TextualUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.TrueFalseUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFurtherInformationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import preferences.AppPreferences

@AndroidEntryPoint
class FurtherInformationFragment : BaseFragment(), NumericalCharacteristicHost, SpinnerCharacteristicHost,
    TrueFalseCharacteristicHost, TextCharacteristicHost {
    private var binding: FragmentFurtherInformationBinding? = null
    private val userViewModel: UserViewModel by viewModels()
    @Inject
    lateinit var prefManager: AppPreferences
    /**
     * Read once in onCreate; when null, nothing is loaded and every save ends straight in
     * resetSaveButton.
     */
    private var token: String? = null

    /**
     * The single object shared by the loader, the row listeners and the save button; null until
     * the response carries a user.
     */
    private var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects fields during onAttach, so prefManager is already set when onCreate runs.
        token = prefManager.getToken()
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

        // Without a token the list stays empty and the progress bar is never shown.
        token?.let { accessToken ->
            val userObserver = { response: UserInformationResponse ->
                binding?.apply {
                    // A response without a user leaves the list empty and user null.
                    response.user?.let { user ->

                        this@FurtherInformationFragment.user = user

                        userCharacteristicsRecycler.layoutManager = LinearLayoutManager(requireContext())
                        // Each listener is the fragment itself, so row edits call the getEntered
                        // methods at the end of this class.
                        userCharacteristicsRecycler.adapter =
                            UserCharacteristicAdapter(userCharacteristics(user)).apply {
                                setNumericalListener(this@FurtherInformationFragment)
                                setSpinnerListener(this@FurtherInformationFragment)
                                setInjuryListener(this@FurtherInformationFragment)
                                setTextListener(this@FurtherInformationFragment)
                            }

                    }
                }
            }

            // Fetches the user's data, then fills the form once it arrives
            viewLifecycleOwner.lifecycleScope.launch {
                // Shown before the request; hidden at the first value the returned LiveData
                // delivers, whatever its outcome.
                binding?.loadingProgressbar?.visibility = View.VISIBLE
                userViewModel.loadUserInformation(accessToken).observe(viewLifecycleOwner, ObserverAdapter(6) {
                    binding?.loadingProgressbar?.visibility = View.GONE
                    // userObserver is passed through ResultCallback instead of being called
                    // directly.
                    ResultCallback(6, this@FurtherInformationFragment, userObserver)(it)
                })
            }
        }

        binding?.apply {
            saveChangesButton.setOnClickListener {
                // The button is disabled first, so a second tap cannot start another request while
                // one is running.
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

                // Sends the User as the row listeners last changed it, not as it was loaded.
                this@FurtherInformationFragment.user?.let {user ->
                    token?.let {
                        userViewModel.changeUserFurtherInformation(
                            it, user.height, user.weight, user.favoriteTeam, user.footballPost,
                            user.hasInjuryHistory, user.address
                        ).observe(
                            viewLifecycleOwner,
                            ObserverAdapter(5, ResultCallback(5, this@FurtherInformationFragment, ::resetSaveButton))
                        )
                    } ?: run {
                        // No token: the button is restored at once, with no request sent.
                        resetSaveButton()
                    }

                } ?: run {
                    // User not loaded yet, for example while the first request is still running:
                    // the button is restored at once.
                    resetSaveButton()
                }
            }
        }

        binding?.backButton?.setOnClickListener {
            it.findNavController().popBackStack()
        }
    }

    /**
     * Reverses the loading state that the save click sets. It is also handed to ResultCallback as
     * a function reference, so it runs when the save result arrives.
     */
    fun resetSaveButton() {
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

    /** One row per characteristic, filled from user; each row's title keys its edits. */
    private fun userCharacteristics(user: User): List<UserCharacteristic> {
        // Bounds come from integer resources, so the seekbar range and the value clamping below
        // always agree.
        val minimumHeight = resources.getInteger(R.integer.minimum_height)
        val maximumHeight = resources.getInteger(R.integer.maximum_height)
        val minimumWeight = resources.getInteger(R.integer.minimum_weight)
        val maximumWeight = resources.getInteger(R.integer.maximum_weight)
        // A missing height becomes the minimum, and a stored one is clamped into range. With
        // bounds of 100 and 220, for example, null gives 100, 250 gives 220 and 180 stays 180.
        // Weight follows the same rule.
        return listOf(
            UserCharacteristic.UserCharacteristicWithSeekbar(
                NumericalUserCharacteristic(
                    getString(R.string.height_title), getString(R.string.height_description), null,
                    getString(R.string.height_unit), (user.height ?: minimumHeight).coerceIn(minimumHeight, maximumHeight),
                    minimumHeight, maximumHeight
                )
            ),
            UserCharacteristic.UserCharacteristicWithSeekbar(
                NumericalUserCharacteristic(
                    getString(R.string.weight_title), getString(R.string.weight_description), null,
                    getString(R.string.weight_unit), (user.weight ?: minimumWeight).coerceIn(minimumWeight, maximumWeight),
                    minimumWeight, maximumWeight
                )
            ),
            UserCharacteristic.UserCharacteristicWithSpinner(
                TextualUserCharacteristic(
                    getString(R.string.favorite_team_title), getString(R.string.favorite_team_description), null,
                    user.favoriteTeam, resources.getStringArray(R.array.favorite_teams).toList()
                )
            ),
            UserCharacteristic.UserCharacteristicWithSpinner(
                TextualUserCharacteristic(
                    getString(R.string.football_post_title), getString(R.string.football_post_description), null,
                    user.footballPost, resources.getStringArray(R.array.football_posts).toList()
                )
            ),
            UserCharacteristic.UserCharacteristicWithTrueFalseQuestion(
                TrueFalseUserCharacteristic(
                    getString(R.string.injury_history_title), getString(R.string.injury_history_description), null,
                    user.hasInjuryHistory == true.toString()
                )
            ),
            UserCharacteristic.UserCharacteristicWithOneInput(
                FormUserCharacteristic(getString(R.string.address_title), user.address, getString(R.string.address_hint))
            )
        )
    }

    /**
     * Rows are told apart only by title, so each title string must differ from the others; an
     * unknown title, or a null user, changes nothing.
     */
    override fun getEnteredNumericalValue(value: Int, title: String) {
        when (title) {
            getString(R.string.height_title) -> user?.height = value
            getString(R.string.weight_title) -> user?.weight = value
        }
    }

    override fun getEnteredSelectedValue(selectedValue: String, title: String) {
        when (title) {
            getString(R.string.favorite_team_title) -> user?.favoriteTeam = selectedValue
            getString(R.string.football_post_title) -> user?.footballPost = selectedValue
        }
    }

    /**
     * The value is stored as the string it arrives as; userCharacteristics reads it back as true
     * only when it equals "true".
     */
    override fun getEnteredTrueFalseValue(selectedValue: String, title: String) {
        if (title == getString(R.string.injury_history_title)) user?.hasInjuryHistory = selectedValue
    }

    /**
     * Only the address row is matched; text from any other row is dropped.
     */
    override fun getEnteredInputText(text: String, title: String) {
        if (title == getString(R.string.address_title)) user?.address = text
    }
}
