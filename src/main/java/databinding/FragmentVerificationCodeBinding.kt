package databinding

/** The verification screen's binding under the name VerificationCodeFragment uses. */
typealias FragmentVerificationCodeBinding = app.ui.binding.VerificationCodeBindingBase
