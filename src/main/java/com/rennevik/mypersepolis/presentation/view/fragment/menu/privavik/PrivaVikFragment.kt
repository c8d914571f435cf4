/*
 * Lets the user pick a day and then an hour from that day. When the view is created, a coroutine
 * tied to the view lifecycle starts the day fetch. Tapping a day asks UserViewModel for that day's
 * hours and shows them in a selectable list whose listener is this fragment. selectedDay and
 * selectedHour hold the current choice, and the hour is cleared on every day tap. The submit and
 * back buttons get click listeners built with code 11.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik

import subscription.adapter.SelectableItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PrivaVikBindingBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.NavigationClickListener
import app.listener.ViewClickListener
import preferences.AppPreferences
import privavik.PrivaVikDayListener
import privavik.PrivaVikHourListener
import app.actions.ResultCallback
import app.dispatch2.BaseFragment
import androidx.lifecycle.Observer
import privavik.lambdas.fetchDaysLambda
import privavik.lambdas.handleDaysResponseLambda

@AndroidEntryPoint
class PrivaVikFragment : BaseFragment(), PrivaVikDayListener, PrivaVikHourListener {

    /**
     * Null until onCreateView inflates it, and every use goes through ?., so calls made before
     * then do nothing.
     */
    var binding: PrivaVikBindingBase? = null
    val viewModel: UserViewModel by viewModels()
    /**
     * Adapter for the hours of the last day whose result arrived; it is replaced on each new
     * result.
     */
    var requestHelper: SelectableItemAdapter? = null
    var selectedDay: PrivaVikDay? = null
    /**
     * Set by selectDay and selectHour. After a day tap it stays null until that day's hours
     * arrive, and it remains null if the list is empty or starts with null.
     */
    var selectedHour: PrivaVikHour? = null

    @Inject
    lateinit var prefManager: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivaVikBindingBase.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view
            // is destroyed.
            fetchDaysLambda(this@PrivaVikFragment, handleDaysResponseLambda(view, this@PrivaVikFragment))(this)
        }

        binding?.submitButton?.setOnClickListener(ViewClickListener(11, this))

        binding?.backButton?.setOnClickListener(NavigationClickListener(11))
    }

    fun showSubmitButton() = showSubmitButton(this)

    // A tapped day: its hours replace the hour list, the first of them selected.
    override fun selectDay(day: PrivaVikDay) {
        selectedDay = day
        selectedHour = null
        // With no stored token or a day without an id, the method returns here. The hour has
        // already been cleared, and the old hour list stays on screen.
        val token = prefManager.getToken() ?: return
        val dayId = day.id ?: return
        val showHours: (List<*>) -> Unit = { hours ->
            selectedHour = hours.firstOrNull() as PrivaVikHour?
            requestHelper = SelectableItemAdapter(2, hours.filterNotNull()).also { it.listener = this }
            binding?.availableHoursRecycler?.adapter = requestHelper
        }
        // Each emitted result goes to ResultCallback with code 8, together with showHours. The
        // observation ends with the view lifecycle.
        viewModel.getTicketHours(token, dayId).observe(viewLifecycleOwner, Observer(ResultCallback(8, this, showHours)))
    }

    override fun selectHour(hour: PrivaVikHour) {
        selectedHour = hour
    }

    companion object {
        // Brings the submit button back and hides its loading indicator
        fun showSubmitButton(fragment: PrivaVikFragment) {
            fragment.binding?.run {
                submitButton.visibility = View.VISIBLE
                submitLoadingProgressbar.visibility = View.GONE
            }
        }
    }
}
