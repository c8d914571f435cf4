/*
 * A date picker listener that both stores the chosen date's string form and shows it.
 */
package app.profile

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog

/** Gets the birthday chosen in the Persian date picker and shows it on the birthday button. */
class ProfileFragmentDateCallback(private val profileFragment: ProfileFragment) : PersianDatePickerDialog.Listener {
    override fun onDateSelected(date: PersianDatePickerDialog.PersianDate) {
        profileFragment.birthDate = date.toString()
        // The birthday is shown on the binding's cancelButton. If the binding is null nothing is
        // shown, but birthDate is still stored.
        profileFragment.binding?.cancelButton?.text = date.toString()
    }

    /**
     * Closing the picker without a choice leaves the previous birthDate unchanged.
     */
    override fun onDismissed() {}
}
