/*
 * Turns the outcome of a request or a data load into UI effects for one of several screens, with
 * the behaviour fixed by caseId at construction. invoke sends caseIds 1 to 9 to handleResult,
 * which reads the RequestParams status. On success it unwraps the typed data and hands it to the
 * callback lambda; otherwise it shows an error text through the owner fragment's HostActivity and,
 * for some screens, restores a button or loading state. caseId 10 instead fills the day and hour
 * pickers on a PrivaVikFragment and writes its selectedDay, selectedHour and requestHelper fields.
 * Any caseId outside 1 to 10 does nothing.
 */
package app.actions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.result.RequestParams
import app.data.result.ResourceStatus
import app.ui.HostActivity
import subscription.adapter.SelectableItemAdapter
import com.bumptech.glide.showMessage
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.response.BuySubscriptionPlanResponse
import com.rennevik.mypersepolis.model.response.LoginResponse
import com.rennevik.mypersepolis.model.response.SubscriptionCheckResponse
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import com.rennevik.mypersepolis.presentation.view.fragment.login.LoginFragment
import com.rennevik.mypersepolis.presentation.view.fragment.login.RegisterFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.furtherinformation.FurtherInformationFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription.SubscriptionManagementFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.loadingProgressbar
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.privaVikPageScroll

/**
 * Dispatches on caseId; owner and callback must have the types each branch casts them to, or the
 * cast throws ClassCastException. Case 10 expects a list of hours, every other case a
 * RequestParams or null.
 */
class ResultCallback(
    private val caseId: Int,
    private val owner: Any?,
    private val callback: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                // A null argument is passed on. Every case except 3 then returns without effect,
                // while case 3 throws on it.
                handleResult(p1 as RequestParams?)
            }

            10 -> {
                // Here the argument is the hour list and callback carries the day list, so both
                // pickers are built from this single call.
                val hours = p1 as List<PrivaVikHour>
                val frag = owner as PrivaVikFragment
                val days = callback as List<PrivaVikDay>
                // The first day is selected unconditionally, so the day list must hold at least
                // one entry or this throws. The first hour is selected only when one exists;
                // otherwise selectedHour becomes null.
                frag.selectedDay = days[0]
                frag.selectedHour =
                    if (hours.isNotEmpty()) hours[0] else null

                // With a null binding, both recycler setups and the visibility switch are skipped,
                // leaving the fragment's selection fields set but the lists unbuilt.
                frag.binding?.availableDaysRecycler?.apply {
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                    // The fragment listens for day selections on this adapter.
                    adapter = SelectableItemAdapter(1, days).apply {
                        listener = frag
                    }
                }

                frag.binding?.availableHoursRecycler?.apply {
                    // The hours adapter is stored in frag.requestHelper before being attached, so
                    // the fragment can reach it later. It receives a mutable copy of the hours,
                    // and a listener only when there are hours to pick.
                    frag.requestHelper = SelectableItemAdapter(2, hours.toMutableList()).apply {
                        if (hours.isNotEmpty()) listener = frag
                    }
                    this.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = frag.requestHelper
                }

                // The progress indicator is hidden and the page revealed only after both lists are
                // in place.
                frag.binding?.apply {
                    loadingProgressbar.visibility = View.GONE
                    privaVikPageScroll.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shared by caseIds 1 to 9. A null result is ignored in every case except 3, and a success
     * whose data is null does nothing except in cases 7 and 9.
     */
    private fun handleResult(result: RequestParams?) {
        when (caseId) {
            // Home screen user info: success with data forwards it to the callback, and any other
            // status shows the generic error.
            1 -> result?.let { params ->
                when (params.status) {
                    ResourceStatus.SUCCESS -> {
                        (params.data as UserInformationResponse?)?.let { data ->
                            val step = callback as (UserInformationResponse) -> Unit
                            step(data)
                        }
                    }

                    else -> {
                        val frag = owner as HomeFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            // Profile user info works like case 1, but ERROR_401 asks the user to log in again
            // instead of showing the generic error.
            2 -> result?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        (it.data as UserInformationResponse?)?.let {
                            val step = callback as (UserInformationResponse) -> Unit
                            step(it)
                        }
                    }

                    ResourceStatus.ERROR_401 -> {
                        val frag = owner as ProfileFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.please_login_again))
                    }

                    else -> {
                        val frag = owner as ProfileFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }

                }
            }

            // Login code request: the result must not be null. Success reports whether a code was
            // sent and whether the user is registered, and every failure shows a status-specific
            // message and then calls resetSendButtonState so another send can be tried.
            3 -> result!!.let { params ->
                when (params.status) {
                    ResourceStatus.SUCCESS -> {
                        (params.data as LoginResponse?)?.let { data ->
                            val step = callback as (Boolean, Boolean) -> Unit
                            // A null flag counts as false; for example, isSentOTP true with
                            // isUserRegistered null reaches the callback as (true, false).
                            step(data.isSentOTP == true, data.isUserRegistered == true)
                        }
                    }

                    ResourceStatus.ERROR_CONNECTION -> {
                        val frag = owner as LoginFragment
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(R.string.internet_not_connected)
                        )
                        frag.resetSendButtonState()
                    }

                    // ERROR_401 is shown here as a request to wait two minutes before resending,
                    // not as a login failure.
                    ResourceStatus.ERROR_401 -> {
                        val frag = owner as LoginFragment
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(R.string.try_to_resend_code_after_two_minutes)
                        )
                        frag.resetSendButtonState()
                    }

                    else -> {
                        val frag = owner as LoginFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                        frag.resetSendButtonState()
                    }
                }
            }

            // Registration edit: success needs non-null UserEditResponse data but passes nothing
            // to the callback. Each failure calls hideLoadingShowRegister before showing its
            // message, and ERROR_401 uses the generic error text.
            4 -> result?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        (it.data as UserEditResponse?)?.let {
                            val step = callback as () -> Unit
                            step()
                        }
                    }

                    ResourceStatus.ERROR_CONNECTION -> {
                        val frag = owner as RegisterFragment
                        frag.hideLoadingShowRegister()
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(
                                R.string.internet_connection_problem
                            )
                        )
                    }

                    ResourceStatus.ERROR_401 -> {
                        val frag = owner as RegisterFragment
                        frag.hideLoadingShowRegister()
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(
                                R.string.error_happened
                            )
                        )
                    }

                    else -> {
                        val frag = owner as RegisterFragment
                        frag.hideLoadingShowRegister()
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            // Further-information save has the same shape as case 4, but its failures restore the
            // fragment's save button through resetSaveButton.
            5 -> result?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        (it.data as UserEditResponse?)?.let {
                            val step = callback as () -> Unit
                            step()
                        }
                    }

                    ResourceStatus.ERROR_CONNECTION -> {
                        val frag = owner as FurtherInformationFragment
                        frag.resetSaveButton()
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(
                                R.string.internet_connection_problem
                            )
                        )
                    }

                    ResourceStatus.ERROR_401 -> {
                        val frag = owner as FurtherInformationFragment
                        frag.resetSaveButton()
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(
                                R.string.error_happened
                            )
                        )
                    }

                    else -> {
                        val frag = owner as FurtherInformationFragment
                        frag.resetSaveButton()
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            // Further-information user info behaves like case 1, except that the error is shown on
            // a FurtherInformationFragment.
            6 -> result?.let { params ->
                when (params.status) {
                    ResourceStatus.SUCCESS -> {
                        (params.data as UserInformationResponse?)?.let { data ->
                            val step = callback as (UserInformationResponse) -> Unit
                            step(data)
                        }
                    }

                    else -> {
                        val frag = owner as FurtherInformationFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            // Subscription purchase: success calls the callback only with a non-null tracking
            // number. A success without one is treated like a failure and shows the generic error.
            7 -> result?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val response = it.data as BuySubscriptionPlanResponse?
                        val trackingNumber = response?.trackingNumber
                        if (trackingNumber != null) {
                            val nav = callback as (String) -> Unit
                            nav(trackingNumber)
                        } else {
                            val frag = owner as SubscriptionManagementFragment
                            (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                        }
                    }

                    // Connection failures get their own message, and every other failing status
                    // shows the generic error.
                    ResourceStatus.ERROR_CONNECTION -> {
                        val frag = owner as SubscriptionManagementFragment
                        (frag.activity as HostActivity?)?.showMessage(
                            frag.getString(
                                R.string.internet_connection_problem
                            )
                        )
                    }

                    else -> {
                        val frag = owner as SubscriptionManagementFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            // PrivaVik data load: success forwards any non-null list unchanged, typed as List<*>,
            // to the callback, and failures show the generic error on the PrivaVikFragment.
            8 -> result?.let { params ->
                when (params.status) {
                    ResourceStatus.SUCCESS -> {
                        (params.data as List<*>?)?.let { data ->
                            val nav = callback as (List<*>) -> Unit
                            nav(data)
                        }
                    }

                    else -> {
                        val frag = owner as PrivaVikFragment
                        (frag.activity as HostActivity?)?.showMessage(frag.getString(R.string.error_happened))
                    }
                }
            }

            else -> {
                // Subscription check, reached by caseId 9: for a non-null result the callback
                // always receives a Boolean. It is true only when a success carries
                // subscriptionStatus true; null data, a null status or a failed request all yield
                // false.
                result?.let {
                    if (it.status == ResourceStatus.SUCCESS) {
                        val status: Boolean = (it.data as SubscriptionCheckResponse?)?.subscriptionStatus
                            ?: false
                        val nav = callback as (Boolean) -> Unit
                        nav(status)
                    } else {
                        val nav = callback as (Boolean) -> Unit
                        nav(false)
                    }
                }
            }
        }
    }
}
