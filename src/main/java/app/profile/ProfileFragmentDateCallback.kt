package app.profile

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import ir.hamsaa.persiandatepicker.h_2

/** Gets the birthday chosen in the Persian date picker and shows it on the birthday button. */
class ProfileFragmentDateCallback(private val profileFragment: ProfileFragment) : h_2.Listener {
    override fun onDateSelected(date: h_2.PersianDate) {
        profileFragment.birthDate = date.toString()
        profileFragment.binding?.cancelButton?.text = date.toString()
    }

    override fun onDismissed() {}
}
