package com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.dispatch2.BaseFragment
import app.ui.binding.PaymentResultBaseBinding
import binding.ViewBinder
import com.rennevik.mypersepolis.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The PrivaVik ticket: the tracking number, date and time from the arguments tracking_number_arg,
 * date_arg and time_arg.
 */
@AndroidEntryPoint
class TestTicketFragment : BaseFragment() {
    private var binding: PaymentResultBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ViewBinder.inflate(inflater, R.layout.fragment_test_ticket, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View) {
        binding?.titleView?.text = arguments?.getString("tracking_number_arg")
        binding?.descriptionView?.text =
            getString(R.string.test_ticket_date_time, arguments?.getString("date_arg"), arguments?.getString("time_arg"))
        binding?.button?.setOnClickListener { goBack() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { goBack() }
    }

    // PrivaVik opens the ticket again while one is held, so back leaves PrivaVik too.
    private fun goBack() {
        findNavController().run { popBackStack(R.id.privaVikFragment, true) || popBackStack() }
    }
}
