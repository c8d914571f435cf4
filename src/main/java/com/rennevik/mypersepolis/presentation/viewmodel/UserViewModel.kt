package com.rennevik.mypersepolis.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import presentation.viewmodel.requests.ExecutePagedRequestLambda
import presentation.viewmodel.requests.ExecuteStringIntRequestLambda
import presentation.viewmodel.requests.ExecuteStringRequestLambda
import presentation.viewmodel.requests.FetchStringListRequestLambda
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
    val sendOTPUseCase: SendOTPUseCase,
    val checkOTPValidationUseCase: CheckOTPValidationUseCase,
    private val editUserProfileUseCase: EditUserProfileUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    val uploadProfileImageUseCase: UploadProfileImageUseCase,
    private val changeUserFurtherInformationUseCase: ChangeUserFurtherInformationUseCase,
    private val getSubscriptionsPlansUseCase: GetSubscriptionsPlansUseCase,
    private val buySubscriptionPlanUseCase: BuySubscriptionPlanUseCase,
    val hasAvailableSubscriptionUseCase: HasAvailableSubscriptionUseCase,
    val getPrivaVikDaysUseCase: GetTestingRequestDaysUseCase,
    val getPrivaVikHoursUseCase: GetTestingRequestHoursUseCase,
    val submitPrivaVikUseCase: SubmitTestingRequestUseCase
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
        email: String?,
        birthDate: String?
    ) = liveData<resource.RequestParams<com.rennevik.mypersepolis.model.response.UserEditResponse>?> {
        // Null email and birthDate send only name, family and na_code; token is the whole
        // Authorization value.
        val result = editUserProfileUseCase(token, firstName, lastName, nationalCode, email, birthDate)
        emit(resource.RequestParams(result.status, result.data))
    }

    /** Uploads the profile image part (the multipart field pic); token is passed raw. */
    fun uploadProfileImage(token: String, part: okhttp3.MultipartBody.Part) =
        liveData<Any?> { presentation.viewmodel.requests.UploadPartRequestLambda(this@UserViewModel, token, part)(this) }

    /** Sends ghad, vazn, team, fo_post, masdomiat and addres; a null value is left out. */
    fun changeUserFurtherInformation(
        token: String,
        height: Int?,
        weight: Int?,
        favoriteTeam: String?,
        footballPost: String?,
        hasInjuryHistory: String?,
        address: String?
    ) = liveData {
        emit(
            changeUserFurtherInformationUseCase.repository.changeUserFurtherInformation(
                token, height, weight, favoriteTeam, footballPost, hasInjuryHistory, address
            )
        )
    }

    fun loadUserInformation(token: String) = liveData {
        emit(getUserInformationUseCase(token))
    }

    /**
     * Buys the plan whose id is requestCode (buypackapp); the result carries the purchase's tracking number.
     * requestCode is passed through as given. The block is cancelled if observers leave before it
     * finishes, and it restarts when observed again.
     */
    fun checkSubscriptionAvailability(token: String, requestCode: Int) = liveData {
        emit(buySubscriptionPlanUseCase.repository.buySubscriptionPlan(token, requestCode))
    }

    /** The plans the server offers (getpackapi). */
    fun getSubscriptionPlans(token: String) = liveData {
        emit(getSubscriptionsPlansUseCase.repository.getSubscriptionsPlans(token))
    }

    fun getTicketDays(token: String) = liveData<Any?> { ExecuteStringRequestLambda(this@UserViewModel, token)(this) }

    fun getTicketHours(token: String, id: Int) =
        liveData<Any?> { ExecuteStringIntRequestLambda(this@UserViewModel, token, id)(this) }

    /** Whether the user holds a subscription, which a ticket needs. */
    fun getTickets(token: String) = liveData<Any?> { FetchStringListRequestLambda(this@UserViewModel, token)(this) }

    fun bookTicket(token: String, dayId: Int, hourId: Int) =
        liveData<Any?> { ExecutePagedRequestLambda(this@UserViewModel, token, dayId, hourId)(this) }
}
