package repository

import com.rennevik.mypersepolis.model.UploadVideoResponse
import com.rennevik.mypersepolis.model.response.BuySubscriptionPlanResponse
import com.rennevik.mypersepolis.model.response.LoginResponse
import com.rennevik.mypersepolis.model.response.OtpCheckResponse
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.model.response.SubscriptionCheckResponse
import com.rennevik.mypersepolis.model.response.TestSubmissionResponse
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import resource.RequestParams

/**
 * The app's server calls, each result wrapped in a RequestParams. Tokens are passed raw, except to
 * editUserProfile, which takes the whole Authorization value.
 */
interface RemoteRepository {
    suspend fun sendOtp(phoneNumber: String): RequestParams<LoginResponse?>
    suspend fun checkOtpValidation(otp: String, phoneNumber: String): RequestParams<OtpCheckResponse?>
    suspend fun getUserInformation(token: String): RequestParams<UserInformationResponse?>
    suspend fun uploadUserProfileImage(token: String, file: MultipartBody.Part): RequestParams<UserEditResponse?>
    suspend fun editUserProfile(
        token: String, firstName: String, lastName: String, email: String?, nationalCode: String, birthDate: String?
    ): RequestParams<UserEditResponse?>
    suspend fun changeUserFurtherInformation(
        token: String, height: Int?, weight: Int?, favoriteTeam: String?, footballPost: String?,
        hasInjuryHistory: String?, address: String?
    ): RequestParams<UserEditResponse?>
    suspend fun getAvailableDaysForPrivaVik(token: String): RequestParams<PrivaVikDaysResponse?>
    suspend fun getAvailableHoursByTestingDay(token: String, dayId: Int): RequestParams<List<*>?>
    suspend fun submitPrivaVik(token: String, dateId: Int, timeSlotId: Int): RequestParams<TestSubmissionResponse?>
    suspend fun uploadVideo(token: String, video: MultipartBody.Part, subType: RequestBody, title: RequestBody): RequestParams<UploadVideoResponse?>
    suspend fun getSubscriptionsPlans(token: String): RequestParams<List<*>?>
    suspend fun buySubscriptionPlan(token: String, planId: Int): RequestParams<BuySubscriptionPlanResponse?>
    suspend fun hasAvailableSubscription(token: String): RequestParams<SubscriptionCheckResponse?>
}
