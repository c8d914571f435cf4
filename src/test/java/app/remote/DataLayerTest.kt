package app.remote

import app.di.providers.AppComponent
import app.di.providers.ContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.ResourceStatus
import server.AppServerStandIn
import usecase.ChangeUserFurtherInformationUseCase
import usecase.CheckOTPValidationUseCase
import usecase.EditUserProfileUseCase
import usecase.GetUserInformationUseCase
import usecase.SendOTPUseCase

/** The data layer as ServiceProviderFactory joins it, against the server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var server: AppServerStandIn
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        System.setProperty("mypersepolis.baseUrl", server.baseUrl)
        // The component is built only after the property is set, so it points at this test's
        // server.
        component = AppComponent(ContextModule(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <T> useCase(index: Int) = component.useCaseProviders[index].get() as T

    /**
     * Asserts SUCCESS before taking the token, so a refused check fails here rather than as a null
     * dereference later.
     */
    private fun login(phone: String): String = runBlocking {
        useCase<SendOTPUseCase>(0).repository.sendOtp(phone)
        val checked = useCase<CheckOTPValidationUseCase>(1).repository
            .checkOtpValidation(server.lastCode(phone)!!, phone)
        assertEquals(ResourceStatus.SUCCESS, checked.status)
        checked.data!!.token!!
    }

    @Test
    fun loginRoundTripGivesATokenTheServerAccepts() = runBlocking {
        val sent = useCase<SendOTPUseCase>(0).repository.sendOtp("09120000001")
        assertEquals(ResourceStatus.SUCCESS, sent.status)
        assertEquals(true, sent.data!!.isSentOTP)
        // A number the server has not seen before is reported as sent but not registered.
        assertEquals(false, sent.data!!.isUserRegistered)
        val token = login("09120000002")
        // This use case is invoked with the bare token. EditUserProfileUseCase below is given a
        // Bearer prefix instead.
        val info = useCase<GetUserInformationUseCase>(3)(token)
        assertEquals(ResourceStatus.SUCCESS, info.status)
        assertEquals("09120000002", info.data!!.user!!.phone)
    }

    @Test
    fun refusalsAndFailuresMapToTheirStatus() = runBlocking {
        val repository = useCase<GetUserInformationUseCase>(3).repository
        // Refusals by a running server come back as ERROR_BODY, both for an unknown token and for
        // a wrong code. An unreachable server gives ERROR instead.
        assertEquals(ResourceStatus.ERROR_BODY, repository.getUserInformation("not-a-token").status)
        repository.sendOtp("09120000003")
        // sendOtp runs first, so the refusal concerns the code given rather than a number that
        // never requested one.
        assertEquals(ResourceStatus.ERROR_BODY, repository.checkOtpValidation("00000", "09120000003").status)
        // Stopping the server mid-test makes the next call fail at connection level.
        server.stop()
        assertEquals(ResourceStatus.ERROR, repository.getUserInformation("any").status)
    }

    @Test
    fun editsLandInTheFieldsTheirNamesSay() = runBlocking {
        val token = login("09120000004")
        val edit = useCase<EditUserProfileUseCase>(2)
        // By the assertions below, the arguments are name, family, national code, email and
        // birthday. Passing null for email leaves it null on the server.
        edit("Bearer $token", "Ali", "Daei", "0012345678", null, null)
        var user = useCase<GetUserInformationUseCase>(3)(token).data!!.user!!
        assertEquals(listOf("Ali", "Daei", "0012345678", null), listOf(user.name, user.family, user.nationalCode, user.email))
        edit("Bearer $token", "Ali", "Karimi", "0012345678", "ali@example.com", "1370/05/01")
        // This repository takes the bare token. The six values land in height, weight, favourite
        // team, football post, injury history and address, as asserted below.
        useCase<ChangeUserFurtherInformationUseCase>(6).repository
            .changeUserFurtherInformation(token, 182, 76, "Persepolis", "striker", "no", "Tehran")
        user = useCase<GetUserInformationUseCase>(3)(token).data!!.user!!
        // The family, email and birthday read here prove that the second edit replaced the first.
        assertEquals(listOf("Karimi", "ali@example.com", "1370/05/01"), listOf(user.family, user.email, user.birthdayDate))
        assertEquals(listOf<Any?>(182, 76, "Persepolis", "striker", "no", "Tehran"),
            listOf(user.height, user.weight, user.favoriteTeam, user.footballPost, user.hasInjuryHistory, user.address))
    }
}
