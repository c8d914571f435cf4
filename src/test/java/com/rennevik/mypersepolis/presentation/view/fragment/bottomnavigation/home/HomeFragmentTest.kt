package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import app.AppRun
import app.di.providers.AppComponent
import app.ui.helpers.BindingViewHolder
import app.ui.helpers.UploadedVideosAdapter
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import usecase.EditUserProfileUseCase
import usecase.UploadVideoUseCase

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Created per test instance, so each test has its own server and its own published address.
     */
    private val server = AppRun.startServer()
    private val phone = "09127778888"
    /**
     * A getter, so each access reads the component of the current test's application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent

    @After
    fun tearDown() = server.stop()

    /**
     * Writes the server's user record directly, bypassing the app. The keys are the server's field
     * names.
     */
    private fun setServerFields(fields: Map<String, Any?>) = server.updateUser(phone, fields)

    private fun uploadVideo(token: String, title: String) = runBlocking {
        // The body is three bytes, and the title given here is the name the server stores and the
        // rows later show. Provider index 4 must be UploadVideoUseCase.
        val file = "abc".toRequestBody("video/*".toMediaTypeOrNull())
        (component.useCaseProviders[4].get() as UploadVideoUseCase).repository.uploadVideo(token,
            MultipartBody.Part.createFormData("video", "clip.mp4", file),
            "1".toRequestBody("text/plain".toMediaTypeOrNull()), title.toRequestBody("text/plain".toMediaTypeOrNull()))
    }

    private fun openHome(): Pair<MainActivity, HomeFragment> {
        val activity = AppRun.launch()
        // Home counts as loaded once loadingProgress is GONE. This holds for a failed load too, so
        // every test can use it.
        AppRun.waitFor { (AppRun.currentFragment(activity) as? HomeFragment)?.binding?.loadingProgress?.visibility == View.GONE }
        return activity to AppRun.currentFragment(activity) as HomeFragment
    }

    /**
     * Maps each digit from ۰ to ۹ onto ASCII by its offset from ۰, so ۱۴ becomes 14. Other
     * characters pass through unchanged.
     */
    private fun persianDigitsToAscii(text: String) = text.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("")

    @Test
    fun showsTheUserRatesSubscriptionAndUploadedVideos() {
        // All server state is set before openHome, so the first load already sees it.
        val token = AppRun.signIn(server, phone)
        runBlocking {
            (component.useCaseProviders[2].get() as EditUserProfileUseCase)
                .invoke("Bearer $token", "Ali", "Karimi", "0012345678", null, null)
        }
        // Rates are given as strings and the like and follow counts as numbers. All of them are
        // expected back as plain text.
        setServerFields(mapOf("position" to "Winger", "point" to "87", "like_count" to 12, "follow_count" to 34,
            "pass" to "61", "malekiat" to "62", "defa" to "63", "deghat" to "64", "diribl" to "65", "shoot" to "66"))
        // The expected expiry asserted below, 30 days from today, rests on this call.
        server.setSubscribed(phone, true)
        uploadVideo(token, "My goal")
        uploadVideo(token, "Second clip")
        // Only My goal gets an argument, so exactly one row is rated and the other waits for
        // rating.
        server.addVideoArgument(server.uploads.first { it.name == "My goal" }.videoId!!, "Finishing", "9")
        // A real 4 by 4 PNG, so the profile image can decode into the BitmapDrawable waited for
        // below.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        runBlocking { (component.useCaseProviders[4].get() as UploadVideoUseCase).repository.uploadUserProfileImage(token,
            MultipartBody.Part.createFormData("pic", "me.png", png.toByteArray().toRequestBody("image/png".toMediaTypeOrNull()))) }

        val (_, fragment) = openHome()
        val binding = fragment.binding!!
        assertEquals("Ali Karimi", binding.userFullNameText.text.toString())
        assertEquals("Winger", binding.userPositionText.text.toString())
        assertEquals("87", binding.totalRateText.text.toString())
        assertEquals("12", binding.likesCountText.text.toString())
        assertEquals("34", binding.followersCountText.text.toString())
        // The image arrives after the text fields, so it needs its own wait.
        AppRun.waitFor { binding.profileImage.drawable is BitmapDrawable }
        assertEquals(listOf("61", "62", "63", "64", "65", "66"), listOf(binding.passRateText, binding.possessionRateText,
            binding.defenceRateText, binding.accuracyRateText, binding.dribbleRateText, binding.shootRateText).map { it.text.toString() })
        // The chart values must equal the six rates as floats, in the order of the texts, with
        // zero tolerance.
        assertArrayEquals(floatArrayOf(61f, 62f, 63f, 64f, 65f, 66f), binding.progressChart.values, 0f)
        assertEquals(View.VISIBLE, binding.subscriptionInfoContainer.visibility)
        assertEquals("Monthly service", binding.subscriptionTypeText.text.toString())
        // Only the part before the first space is compared: today's date plus 30 days, in ISO
        // form.
        assertEquals(LocalDate.now().plusDays(30).toString(), binding.subscriptionExpireTimeText.text.toString().substringBefore(' '))

        val recycler = binding.uploadedVideosRecycler
        assertEquals(2, recycler.adapter!!.itemCount)
        // Both rows must already be laid out, or findViewHolderForAdapterPosition returns null and
        // the cast throws.
        val rows = (0 until 2).map { (recycler.findViewHolderForAdapterPosition(it) as BindingViewHolder).binding }
        // The upload date is expected as the Tehran calendar day in yyyy/MM/dd, compared after
        // converting the Persian digits.
        val today = LocalDate.now(ZoneId.of("Asia/Tehran")).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // Rows are picked by title rather than position, so the order the list comes back in does
        // not matter.
        val rated = rows.single { it.videoTitleText.text.toString() == "My goal" }
        assertEquals("آپلود شده در $today", persianDigitsToAscii(rated.uploadDateText.text.toString()))
        assertEquals(View.GONE, rated.waitingForRatingText.visibility)
        assertEquals(View.VISIBLE, rated.firstArgumentParent.visibility)
        assertEquals("Finishing", rated.firstArgumentTitle.text.toString())
        assertEquals("9", rated.firstArgumentPoint.text.toString())
        // A single argument fills only the first slot, and the second stays hidden.
        assertEquals(View.GONE, rated.secondArgumentParent.visibility)
        val waiting = rows.single { it.videoTitleText.text.toString() == "Second clip" }
        assertEquals(View.VISIBLE, waiting.waitingForRatingText.visibility)
        assertEquals("در انتظار امتیازدهی", waiting.waitingForRatingText.text.toString())
        // With no arguments, the whole arguments block is hidden, not just its slots.
        assertEquals(View.GONE, waiting.videoArgumentsParent.visibility)

        // A recycled row that showed the rated video, rebound to the unrated one
        val adapter = recycler.adapter as UploadedVideosAdapter
        // Binds the unrated video into the holder that showed the rated one. The asserts below
        // require the adapter to reset every visibility it set before, not only set the ones the
        // new item needs.
        adapter.onBindViewHolder(recycler.findViewHolderForAdapterPosition(rows.indexOf(rated)) as BindingViewHolder, rows.indexOf(waiting))
        assertEquals(View.VISIBLE, rated.waitingForRatingText.visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(rated.videoArgumentsParent, rated.firstArgumentParent).map { it.visibility })
    }

    @Test
    fun aNewerServerVersionLeadsToTheUpdateScreenWhoseButtonOpensTheDownloadPage() {
        AppRun.signIn(server, phone)
        val context = RuntimeEnvironment.getApplication()
        // Lowering the installed versionName to 0.9 makes the server's version newer, which must
        // route launch to forceUpdateFragment.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "0.9"
        val activity = AppRun.launch()
        AppRun.waitFor { AppRun.destination(activity) == R.id.forceUpdateFragment && AppRun.currentFragment(activity)?.view != null }
        // The bottom bar stays hidden on the update screen.
        assertEquals(View.GONE, activity.binding!!.bottomNavigation.visibility)
        activity.findViewById<View>(R.id.download_latest_version_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The button must open the download_page_address string as a VIEW intent.
        assertEquals(Uri.parse(activity.getString(R.string.download_page_address)), intent.data)
    }

    @Test
    fun aFailedLoadShowsItsMessage() {
        AppRun.signIn(server, phone)
        // Replacing only the token after signIn leaves the login flag set, so home still opens but
        // its request is refused.
        AppPreferences(RuntimeEnvironment.getApplication()).encryptedSharedPreferences.edit()
            .putString("userToken", "unknown-token").commit()
        val (_, fragment) = openHome()
        assertEquals(fragment.getString(R.string.error_happened), AppRun.latestToastText())
        // Nothing from the refused load may reach the name field.
        assertEquals("", fragment.binding!!.userFullNameText.text.toString())
    }

}
