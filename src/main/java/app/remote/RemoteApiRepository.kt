/*
 * Each method turns one ApiService call into a RequestParams in three steps: it starts from
 * LOADING, classifies the Retrofit Response by whether it has a body or an error body, and
 * otherwise maps a thrown exception to a status. The methods keep their result in a local
 * variable, so the only state shared between calls is the apiService reference. No method depends
 * on another having run first. Callers must check the status before reading the body, because
 * every status except SUCCESS is built without one.
 */
package app.remote

import android.util.Log
import com.rennevik.mypersepolis.data.api.ApiService
import com.rennevik.mypersepolis.model.UploadVideoResponse
import com.rennevik.mypersepolis.model.response.BuySubscriptionPlanResponse
import com.rennevik.mypersepolis.model.response.LoginResponse
import com.rennevik.mypersepolis.model.response.OtpCheckResponse
import com.rennevik.mypersepolis.model.response.SubscriptionCheckResponse
import com.rennevik.mypersepolis.model.response.TestSubmissionResponse
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import resource.RequestParams
import resource.ResourceStatus
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.RemoteRepository
import retrofit2.HttpException
import java.io.IOException
import java.security.cert.CertificateException
import kotlinx.coroutines.CancellationException

/**
 * Wraps each ApiService call in a RequestParams tagged with a ResourceStatus. Every method has the
 * same outcomes: SUCCESS with the body, ERROR_BODY, HTTP_ERROR, CERTIFICATE_ERROR, ERROR, or
 * LOADING when no branch sets a result. Exceptions never escape these methods, because each one is
 * logged and turned into a status; only the calling coroutine's cancellation is rethrown.
 */
class RemoteApiRepository(service: ApiService) : RemoteRepository {
    /**
     * Holds the constructor argument. Every method below makes exactly one call through it and
     * does no retry.
     */
    val apiService: ApiService = service

    /**
     * Sends "Bearer " followed by token, plus planId unchanged, and returns SUCCESS only when
     * Retrofit hands back a non-null body on a successful response.
     */
    override suspend fun buySubscriptionPlan(token: String, planId: Int): RequestParams<BuySubscriptionPlanResponse?> {
        // Starts as LOADING and stays that way on any path that assigns nothing. One such path is
        // a 204 reply, for which Retrofit gives a null body and a null error body.
        var requestParams = RequestParams<BuySubscriptionPlanResponse?>(ResourceStatus.LOADING)
        try {
            // The prefix is added here, so token must not already contain it; a token of "abc"
            // goes out as "Bearer abc".
            val response = apiService.buySubscriptionPlan("Bearer $token", planId)
            val body = response.body()
            // Retrofit fills body() only for a 2xx reply, so a 404 or 500 comes through with a
            // null body and lands in the error-body branch.
            if (body != null) {
                // The isSuccessful check keeps a body from being reported as SUCCESS unless the
                // reply code was 2xx; a failed check leaves the LOADING value.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                // A 401 reply, for example, returns ERROR_BODY at once; the error body's content
                // is never read or passed on, so callers cannot see the server's message.
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // This is rethrown before the broad Exception catch below so that cancelling the
            // calling coroutine stops it rather than being reported as ERROR.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            // HttpException is caught ahead of Exception because it is a subclass; moving it lower
            // would make these cases map to ERROR instead of HTTP_ERROR.
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            // Only the direct cause is examined: an exception whose cause is a
            // CertificateException gives CERTIFICATE_ERROR, but one nested a level deeper gives
            // ERROR.
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                // An exception thrown without a cause, such as a plain IOException, always ends
                // here as ERROR.
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        // Exactly one status reaches this return on each path, except ERROR_BODY, which returns
        // early from inside the try.
        return requestParams
    }

    /**
     * Height and weight are not range-checked here; a null field is left out of the request.
     */
    override suspend fun changeUserFurtherInformation(
        token: String,
        height: Int?,
        weight: Int?,
        favoriteTeam: String?,
        footballPost: String?,
        hasInjuryHistory: String?,
        address: String?
        ): RequestParams<UserEditResponse?>  {
        // Every argument is forwarded in the declared order, so adding or reordering a parameter
        // must be matched in the ApiService call.
        var requestParams = RequestParams<UserEditResponse?>(ResourceStatus.LOADING)
        try {
            // The six profile fields are positional: swapping height and weight, both Int?, would
            // still compile but send each value in the other's place.
            val response = apiService.changeUserFurtherInformation("Bearer $token",height,weight,favoriteTeam,footballPost,hasInjuryHistory,address)
            val body = response.body()
            if (body != null) {
                // Same classification as buySubscriptionPlan: a non-null body on a 2xx reply is
                // the only way to reach SUCCESS.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps structured concurrency intact when the screen that launched this
            // update is torn down mid-request.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                // For example, a handshake failure wrapping a CertificateException reports
                // CERTIFICATE_ERROR here, while a timeout reports ERROR.
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * Takes no token at all: otp and phoneNumber are forwarded unchanged and in that order, so
     * swapping the two String arguments would still compile.
     */
    override suspend fun checkOtpValidation(otp: String, phoneNumber: String): RequestParams<OtpCheckResponse?> {
        var requestParams = RequestParams<OtpCheckResponse?>(ResourceStatus.LOADING)
        try {
            // Neither value is trimmed or checked for length here; an empty otp is sent as is and
            // the server's reply decides the status.
            val response = apiService.checkOTPValidation(otp, phoneNumber)
            val body = response.body()
            if (body != null) {
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    // A rejected code that the server answers with a non-2xx reply surfaces only
                    // as ERROR_BODY, with no detail about why.
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation passes through untouched so a caller waiting on this check can be
            // stopped without receiving ERROR.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * token is the whole Authorization value. Without email and birth date the three-field form
     * is sent.
     */
    override suspend fun editUserProfile(
        token: String,
        firstName: String,
        lastName: String,
        email: String?,
        nationalCode : String,
        birthDate : String?): RequestParams<UserEditResponse?> {
        // The two ApiService overloads give the same Response type, so one classification serves
        // both forms.
        var requestParams = RequestParams<UserEditResponse?>(ResourceStatus.LOADING)
        try {
            // Choosing the form: email and birthDate both null pick the four-argument call; if
            // either is set, the six-argument call is used and the missing one is sent as an empty
            // string.
            val response = if (email == null && birthDate == null) apiService.editUserProfile(token, firstName, lastName, nationalCode)
                else apiService.editUserProfile(token,firstName,lastName,email.orEmpty(),nationalCode, birthDate.orEmpty())
            val body = response.body()
            if (body != null) {
                // Same body and isSuccessful rule as the other methods; an edit accepted with a
                // 204 reply stays LOADING.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Without this clause, a cancelled edit would fall into the Exception catch and be
            // reported as ERROR.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * Sends "Bearer " followed by token with no other argument, and yields the day list response
     * as the SUCCESS body.
     */
    override suspend fun getAvailableDaysForPrivaVik(token: String): RequestParams<PrivaVikDaysResponse?> {
        var requestParams = RequestParams<PrivaVikDaysResponse?>(ResourceStatus.LOADING)
        try {
            // Any exception from this call, including a parse failure in the converter, is handled
            // by the catches below rather than escaping.
            val response = apiService.getAvailableDaysForPrivaVik("Bearer $token")
            val body = response.body()
            if (body != null) {
                // A non-null body on a 2xx reply is the one path to SUCCESS; the body's contents
                // are not inspected.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * The star projection leaves the element type unknown here, so callers must cast each element;
     * dayId is passed unchanged and not checked.
     */
    override suspend fun getAvailableHoursByTestingDay(token: String, dayId: Int): RequestParams<List<*>?> {
        var requestParams = RequestParams<List<*>?>(ResourceStatus.LOADING)
        try {
            val response = apiService.getAvailableHoursByTestingDay("Bearer $token",dayId)
            val body = response.body()
            if (body != null) {
                // An empty list is still a non-null body, so a day with no hours reports SUCCESS
                // with an empty list, not an error.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that leaving the screen cancels this lookup instead of turning into an
            // ERROR result.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * Like getAvailableHoursByTestingDay, the SUCCESS body is an untyped list that callers must
     * cast element by element.
     */
    override suspend fun getSubscriptionsPlans(token: String): RequestParams<List<*>?> {
        var requestParams = RequestParams<List<*>?>(ResourceStatus.LOADING)
        try {
            val response = apiService.getSubscriptionsPlans("Bearer $token")
            val body = response.body()
            if (body != null) {
                // An empty plan list counts as SUCCESS, so callers that need at least one plan
                // must check the size themselves.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Keeps cancellation separate from failures, which all end as one of the error
            // statuses below.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * Sends "Bearer " followed by token; the user record comes back only inside a SUCCESS result.
     */
    override suspend fun getUserInformation(token: String): RequestParams<UserInformationResponse?> {
        var requestParams = RequestParams<UserInformationResponse?>(ResourceStatus.LOADING)
        try {
            val response = apiService.getUserInformation("Bearer $token")
            val body = response.body()
            if (body != null) {
                // A 2xx reply without a body, such as a 204, leaves the result at LOADING rather
                // than producing a user record.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation passes straight through; every other exception is logged and mapped
            // below.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * SUCCESS only says a body came back; whether a subscription exists has to be read from that
     * body, not from the status.
     */
    override suspend fun hasAvailableSubscription(token: String): RequestParams<SubscriptionCheckResponse?> {
        var requestParams = RequestParams<SubscriptionCheckResponse?>(ResourceStatus.LOADING)
        try {
            val response = apiService.hasAvailableSubscription("Bearer $token")
            val body = response.body()
            if (body != null) {
                // A non-2xx reply never reaches this line with a body, so a failed check cannot be
                // confused with a negative answer.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the broader catches so the check can be cancelled cleanly.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * The phone number is forwarded unchanged with no token; any format rules are left to the
     * server's reply.
     */
    override suspend fun sendOtp(phoneNumber: String): RequestParams<LoginResponse?> {
        var requestParams = RequestParams<LoginResponse?>(ResourceStatus.LOADING)
        try {
            val response = apiService.sendOTP(phoneNumber)
            val body = response.body()
            if (body != null) {
                // The SUCCESS body is the login response returned for the number; this method does
                // not look inside it.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // As in the other methods, cancellation is the only exception allowed to leave.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * dateId and timeSlotId are both Int and positional, so passing them in the wrong order would
     * compile but book a different slot.
     */
    override suspend fun submitPrivaVik(
        token: String,
        dateId: Int,
        timeSlotId: Int
        ): RequestParams<TestSubmissionResponse?> {
        var requestParams = RequestParams<TestSubmissionResponse?>(ResourceStatus.LOADING)
        try {
            // The ids are sent as given; this method does not check them against any list fetched
            // earlier.
            val response = apiService.submitPrivaVik("Bearer $token",dateId,timeSlotId)
            val body = response.body()
            if (body != null) {
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled booking does not show up as ERROR.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * The multipart part is built by the caller and passed through unchanged; this method never
     * reads or sizes it.
     */
    override suspend fun uploadUserProfileImage(token: String, file: MultipartBody.Part): RequestParams<UserEditResponse?> {
        var requestParams = RequestParams<UserEditResponse?>(ResourceStatus.LOADING)
        try {
            val response = apiService.uploadUserProfileImage("Bearer $token",file)
            val body = response.body()
            if (body != null) {
                // A non-null body on a 2xx reply gives SUCCESS with the edit response.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // Cancelling the coroutine ends the upload through this rethrow instead of producing a
            // status.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        return requestParams
    }

    /**
     * Parameters arrive as video, subType, title, but the call below passes title before subType;
     * both are RequestBody, so mixing them up would not fail to compile.
     */
    override suspend fun uploadVideo(
        token: String,
        video: MultipartBody.Part,
        subType: RequestBody,
        title: RequestBody
        ): RequestParams<UploadVideoResponse?> {
        var requestParams = RequestParams<UploadVideoResponse?>(ResourceStatus.LOADING)
        try {
            // The title is sent as "name" and the subType as "type".
            val response = apiService.uploadVideo("Bearer $token",video, title, subType)
            val body = response.body()
            if (body != null) {
                // The video is reported uploaded only when a non-null body comes back on a 2xx
                // reply.
                if (response.isSuccessful) requestParams =
                    RequestParams(ResourceStatus.SUCCESS, body)
            } else if (response.errorBody() != null) {
                try {
                    return RequestParams(ResourceStatus.ERROR_BODY)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requestParams = RequestParams(ResourceStatus.ERROR)
                }
            }
        } catch (e: CancellationException) {
            // A cancelled upload rethrows here rather than being mapped to ERROR.
            throw e
        } catch (e: HttpException) {
            e.printStackTrace()
            Log.d("RETROFIT_ERROR", "HttpException")
            requestParams = RequestParams(ResourceStatus.HTTP_ERROR)
        } catch (e: Exception) {
            Log.d("RETROFIT_ERROR", "Exception")
            e.printStackTrace()
            if (e.cause != null) {
                // A certificate failure during the upload is reported as CERTIFICATE_ERROR only
                // when it is the direct cause of the caught exception.
                requestParams = if (e.cause is CertificateException) {
                    RequestParams(ResourceStatus.CERTIFICATE_ERROR)
                } else {
                    RequestParams(ResourceStatus.ERROR)
                }
            } else {
                requestParams = RequestParams(ResourceStatus.ERROR)
            }
        }
        // LOADING can reach the caller here when the server answers 2xx without a body.
        return requestParams
    }
}
