package com.rennevik.mypersepolis.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.BuySubscriptionPlanUseCase
import usecase.ChangeUserFurtherInformationUseCase
import usecase.CheckOTPValidationUseCase
import usecase.EditUserProfileUseCase
import usecase.GetSubscriptionsPlansUseCase
import usecase.GetTestingRequestDaysUseCase
import usecase.GetTestingRequestHoursUseCase
import usecase.GetUserInformationUseCase
import usecase.HasAvailableSubscriptionUseCase
import usecase.SendOTPUseCase
import usecase.SubmitTestingRequestUseCase
import usecase.UploadProfileImageUseCase
import usecase.UploadVideoUseCase

@HiltViewModel
class UserViewModel @Inject constructor(
    private val sendOTPUseCase: SendOTPUseCase,
    private val checkOTPValidationUseCase: CheckOTPValidationUseCase,
    private val editUserProfileUseCase: EditUserProfileUseCase,
    private val getUserInformationUseCase: GetUserInformationUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    private val uploadProfileImageUseCase: UploadProfileImageUseCase,
    private val changeUserFurtherInformationUseCase: ChangeUserFurtherInformationUseCase,
    private val getSubscriptionsPlansUseCase: GetSubscriptionsPlansUseCase,
    private val buySubscriptionPlanUseCase: BuySubscriptionPlanUseCase,
    private val hasAvailableSubscriptionUseCase: HasAvailableSubscriptionUseCase,
    private val getPrivaVikDaysUseCase: GetTestingRequestDaysUseCase,
    private val getPrivaVikHoursUseCase: GetTestingRequestHoursUseCase,
    private val submitPrivaVikUseCase: SubmitTestingRequestUseCase
) : ViewModel() {

    /**
     * Each call returns a new LiveData. Its block runs the use case when first observed and emits
     * one result, so calling again repeats the request.
     */
    fun editUserProfile(
        token: String,
        firstName: String,
        lastName: String,
        nationalCode: String,
        province: String?,
        city: String?
    ) = liveData {
        // Null province and city are passed to the use case unchanged.
        emit(editUserProfileUseCase(token, firstName, lastName, nationalCode, province, city))
    }

    fun loadUserInformation(token: String) = liveData {
        emit(getUserInformationUseCase(token))
    }

    /**
     * requestCode is passed through as given. The block is cancelled if observers leave before it
     * finishes, and it restarts when observed again.
     */
    fun checkSubscriptionAvailability(token: String, requestCode: Int) = liveData {
        emit(hasAvailableSubscriptionUseCase(token, requestCode))
    }

    /**
     * Emits the whole day list in one value, including an empty list.
     */
    fun getPrivaVikDays(token: String) = liveData {
        emit(getPrivaVikDaysUseCase(token))
    }
}
