/*
 * Shows the subscription plans the server offers, grouped into cards by plan type, and records the
 * plan the user picks in each type. The token is read once in onCreate. onViewCreated either
 * starts loading the plans with it or, when it is missing, shows a sign-in message. Picks come
 * back from SubscriptionAdapter through selectPlan. checkSubscription and openPaymentGateway are
 * the entry points for requesting a purchase and opening the payment page.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription

import adapter.SubscriptionPlanSelectionListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SubscriptionsBaseBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.NavigationClickListener
import preferences.AppPreferences
import subscription.SubscriptionManagementHost
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ResultCallback
import app.dispatch2.BaseFragment
import com.rennevik.mypersepolis.model.subscription.Subscription
import resource.ResourceStatus
import subscription.adapter.SubscriptionAdapter

@AndroidEntryPoint
class SubscriptionManagementFragment : BaseFragment(), SubscriptionPlanSelectionListener,
    SubscriptionManagementHost {

    @Inject
    lateinit var prefManager: AppPreferences

    /**
     * Read only in onCreate, so a sign-in that happens later is not seen until the fragment is
     * created again.
     */
    var token: String? = null
    /**
     * standardPlan and premiumPlan hold the latest type 1 and type 2 picks from selectPlan; each
     * is null until a plan of its type is picked.
     */
    var standardPlan: SubscriptionPlan? = null
    var premiumPlan: SubscriptionPlan? = null
    private var binding: SubscriptionsBaseBinding? = null
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token = prefManager.getToken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionsBaseBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        token?.let { token ->
            viewLifecycleOwner.lifecycleScope.launch {
                // lifecycleScope runs on the main thread, where LiveData.observe has to be called.
                // The coroutine only registers the observer and does not wait for the plans.
                loadSubscriptionPlans(token)
            }
        } ?: context?.let { context ->
            // Without a stored token the user has to sign in again
            com.bumptech.glide.d_2.t0(context, getString(R.string.please_login_again))
        }

        binding?.button?.setOnClickListener(NavigationClickListener(10))
    }

    fun checkSubscription(
        token: String,
        requestCode: Int,
        onReadyToRegister: (String) -> Unit
    ) {
        // Each result of checkSubscriptionAvailability is handed to ResultCallback with code 7 and
        // onReadyToRegister, and the observer ends with the view lifecycle.
        viewModel.checkSubscriptionAvailability(token, requestCode).observe(viewLifecycleOwner) { result ->
            ResultCallback(7, this, onReadyToRegister)(result)
        }
    }

    // One card per plan type the server offers, 1 service and 2 educational, each with its plans.
    fun loadSubscriptionPlans(token: String) {
        viewModel.getSubscriptionPlans(token).observe(viewLifecycleOwner) { result ->
            val plans = result.data.orEmpty().filterIsInstance<SubscriptionPlan>()
            // A failed status shows an error message, but the list below is still rebuilt from
            // whatever plans came back, so it is empty when there was no data.
            if (result.status != ResourceStatus.SUCCESS) context?.let { com.bumptech.glide.d_2.t0(it, getString(R.string.error_happened)) }
            // Example: plans of types 1, 1 and 3 give one card holding the two type 1 plans. The
            // type 3 plan is not shown, and no type 2 card appears.
            val cards = listOf(1 to R.string.service_subscription, 2 to R.string.educational_subscription).mapNotNull { (type, name) ->
                plans.filter { it.type == type }.takeIf { it.isNotEmpty() }?.let {
                    // Only the type, the resolved name and the plan list are filled in; every
                    // other field is null.
                    Subscription(null, type, getString(name), null, null, null, null, null, null, null, null, it)
                }
            }
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            // This fragment is set as the adapter's SubscriptionPlanSelectionListener, whose
            // selectPlan is below; the layout manager and adapter are replaced on every emission.
            binding?.recyclerView?.adapter = SubscriptionAdapter(this, ArrayList(cards)).also { it.listener = this }
        }
    }

    // Keeps the chosen plan per plan type
    override fun selectPlan(plan: SubscriptionPlan) {
        // A later pick overwrites an earlier one of the same type, and a plan of any other type is
        // ignored.
        when (plan.type) {
            1 -> standardPlan = plan
            2 -> premiumPlan = plan
        }
    }

    companion object {
        // Opens the payment gateway page for the given link in an external viewer
        fun openPaymentGateway(
            fragment: SubscriptionManagementFragment,
            link: String
        ) {
            // payment_gateway_address is used as a format string filled with link, and ACTION_VIEW
            // lets the system choose the app that opens the resulting address.
            val address = fragment.getString(R.string.payment_gateway_address, link)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
        }
    }
}
