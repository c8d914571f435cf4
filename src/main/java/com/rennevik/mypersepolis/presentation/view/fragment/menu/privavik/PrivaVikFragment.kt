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
import preferences.AppPreferences
import privavik.PrivaVikDayListener
import privavik.PrivaVikHourListener

@AndroidEntryPoint
class PrivaVikFragment : Fragment(), PrivaVikDayListener, PrivaVikHourListener {

    private var binding: PrivaVikBindingBase? = null
    private val viewModel: UserViewModel by viewModels()
    private var requestHelper: SelectableItemAdapter? = null
    private var selectedDay: PrivaVikDay? = null
    private var selectedHour: PrivaVikHour? = null

    @Inject
    lateinit var prefManager: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so parent layout params are not applied.
        binding = PrivaVikBindingBase.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first day is preselected. An empty list leaves selectedDay null, but the view
        // is still made visible.
        val onDaysLoaded: (List<PrivaVikDay>) -> Unit = { days ->
            selectedDay = days.firstOrNull()
            view.visibility = View.VISIBLE
        }
        // The observer uses viewLifecycleOwner, so results that arrive after the view is destroyed
        // are not delivered.
        viewLifecycleOwner.lifecycleScope.launch {
            // With no stored token no request is made and onDaysLoaded never runs, so the root
            // view keeps its current visibility.
            prefManager.getToken()?.let { token ->
                viewModel.getPrivaVikDays(token).observe(viewLifecycleOwner) { days ->
                    onDaysLoaded(days)
                }
            }
        }

        binding?.submitButton?.setOnClickListener(com.google.android.material.datepicker.n_2(11, this))

        binding?.backButton?.setOnClickListener(NavigationClickListener(11))
    }

    companion object {
        // Brings the submit button back and hides its loading indicator
        fun showSubmitButton(fragment: PrivaVikFragment) {
            // Does nothing when the binding is null.
            fragment.binding?.run {
                submitButton.visibility = View.VISIBLE
                submitLoadingProgressbar.visibility = View.GONE
            }
        }
    }
}
