/*
 * Turns one RequestParams result into either a typed callback call or an error toast, and kind
 * decides how first, second and callback are cast. The casts are unchecked, so the caller must
 * pass the fragment in the slot its kind reads and a callback of the matching function type, or a
 * ClassCastException is thrown at run time. The class implements (Any?) -> Unit, so it can be
 * called directly with the raw observed value.
 */
package app.actions

import androidx.fragment.app.Fragment
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.app.util.showToast
import com.rennevik.mypersepolis.model.response.OtpCheckResponse
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.model.response.TestSubmissionResponse
import com.rennevik.mypersepolis.presentation.view.fragment.login.VerificationCodeFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import resource.RequestParams
import resource.ResourceStatus

/**
 * Handles a request result by kind: 2 the code check (scope, VerificationCodeFragment), 4 the test
 * days and 5 the booking (PrivaVikFragment, scope). Failures show error_happened.
 */
class TicketAction(
    private val first: Any?,
    private val second: Any?,
    private val callback: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // A null value returns at once without a toast; a non-null value that is not a
        // RequestParams throws ClassCastException.
        val result = p1 as RequestParams<*>? ?: return
        // Data counts only when the status is SUCCESS. Any other status gives null here and takes
        // the error branch below, even if the result carries data.
        val data = result.data.takeIf { result.status == ResourceStatus.SUCCESS }
        when (kind) {
            2 -> {
                val fragment = second as VerificationCodeFragment
                val token = (data as OtpCheckResponse?)?.token
                // A successful response whose token is null is handled the same way as a failed
                // request.
                if (token != null) {
                    (callback as (String) -> Unit)(token)
                } else {
                    fragment.showLoginButton()
                    showError(fragment)
                }
            }
            // Kind 4 passes the days on with a flag that is true when they already carry a
            // tracking number. On failure this branch resets no button.
            4 -> {
                val fragment = first as PrivaVikFragment
                val days = data as PrivaVikDaysResponse?
                if (days != null) {
                    (callback as (PrivaVikDaysResponse, Boolean) -> Unit)(days, days.trackingNumber != null)
                } else {
                    showError(fragment)
                }
            }
            else -> {
                val fragment = first as PrivaVikFragment
                val trackingNumber = (data as TestSubmissionResponse?)?.trackingNumber
                if (trackingNumber != null) {
                    (callback as (Long) -> Unit)(trackingNumber)
                } else {
                    fragment.showSubmitButton()
                    showError(fragment)
                }
            }
        }
    }

    /**
     * Shows nothing while the fragment has no context, for example after it is detached, because
     * getContext then returns null.
     */
    private fun showError(fragment: Fragment) {
        fragment.context?.let { showToast(it, fragment.getString(R.string.error_happened)) }
    }
}
