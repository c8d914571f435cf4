package databinding

/** The menu screen's binding (fragment_menu). */
typealias FragmentMenuBinding = app.ui.binding.SettingsBindingBase

/** The further-information screen's binding (fragment_further_information). */
typealias FragmentFurtherInformationBinding = app.ui.binding.UserProfileBindingBase
