package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import app.AppRun
import app.di.providers.AppComponent
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import usecase.EditUserProfileUseCase

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val server = AppRun.startServer()
    private val phone = "09123334444"

    @After
    fun tearDown() = server.stop()

    /**
     * The edit happens before launch, so the screen's first load already has these values.
     */
    private fun openProfile(): Pair<MainActivity, ProfileFragment> {
        val token = AppRun.signIn(server, phone)
        val component = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent
        runBlocking {
            (component.useCaseProviders[2].get() as EditUserProfileUseCase)
                .invoke("Bearer $token", "Ali", "Karimi", "0012345678", "ali@example.com", "1370/01/15")
        }
        val activity = AppRun.launch()
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
        activity.binding!!.bottomNavigation.selectedItemId = R.id.profile_item
        AppRun.waitFor { AppRun.currentFragment(activity) is ProfileFragment }
        val fragment = AppRun.currentFragment(activity) as ProfileFragment
        // The form is filled from the server after the view exists, so the wait is on the shown
        // name rather than on the fragment.
        AppRun.waitFor { fragment.binding?.secondInput?.text?.toString() == "Ali" }
        return activity to fragment
    }


    @Test
    fun showsTheUserAndSavesEditsWithAPickedBirthday() {
        val (activity, fragment) = openProfile()
        val binding = fragment.binding!!
        assertEquals("Karimi", binding.thirdInput.text.toString())
        assertEquals("ali@example.com", binding.firstInput.text.toString())
        // By these assertions, secondInput holds the name, thirdInput the family, firstInput the
        // email, and cancelButton's text the birthday.
        assertEquals("1370/01/15", binding.cancelButton.text.toString())

        binding.secondInput.setText("Reza")
        binding.firstInput.setText("reza@example.com")
        // Opens the date dialog. Confirming it without moving the picker must set today's Persian
        // date.
        binding.cancelButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the dialog's result time to reach the button.
        AppRun.settle()
        val today = PersianDatePickerDialog.PersianDate.today().toString()
        assertEquals(today, binding.cancelButton.text.toString())

        // The two assertions must stay inside this block. Outside it, the answer could arrive
        // first and reset the progress and the button.
        synchronized(server) { // the server's answer waits, so the loading state can be seen
            binding.submitButton.performClick()
            assertEquals(View.VISIBLE, binding.footerProgress.visibility)
            assertEquals(false, binding.submitButton.isEnabled)
        }
        // Waits on the server's record, not the UI. name, family, email, na_code and br_date are
        // the server's field names.
        AppRun.waitFor { server.user(phone)!!["name"] == "Reza" }
        val user = server.user(phone)!!
        // family and na_code were not edited and must come through unchanged.
        assertEquals("Karimi", user["family"])
        assertEquals("reza@example.com", user["email"])
        assertEquals("0012345678", user["na_code"])
        assertEquals(today, user["br_date"])
        // The save must finish on screen before the test navigates away.
        AppRun.waitFor { binding.submitButton.isEnabled }

        // shown after reload
        activity.binding!!.bottomNavigation.selectedItemId = R.id.home_item
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
        activity.binding!!.bottomNavigation.selectedItemId = R.id.profile_item
        // Reads the current fragment again on each poll, since the one held in fragment may no
        // longer be shown.
        AppRun.waitFor { (AppRun.currentFragment(activity) as? ProfileFragment)?.binding?.secondInput?.text?.toString() == "Reza" }
        assertEquals(today, (AppRun.currentFragment(activity) as ProfileFragment).binding!!.cancelButton.text.toString())
    }

    @Test
    fun blankNameAndNoChangeShowTheirMessages() {
        val (_, fragment) = openProfile()
        val binding = fragment.binding!!
        // Nothing has changed, so submit must only show the no-change toast.
        binding.submitButton.performClick()
        AppRun.settle()
        assertEquals(fragment.getString(R.string.there_is_no_chnage_in_your_profile), AppRun.latestToastText())

        // A family of a single space is refused with the name message.
        binding.thirdInput.setText(" ")
        binding.submitButton.performClick()
        AppRun.settle()
        assertEquals(fragment.getString(R.string.enter_your_firstname_and_lastname), AppRun.latestToastText())
        // The refusal sends no edit: the button stays enabled and the server keeps Karimi.
        assertTrue(binding.submitButton.isEnabled)
        assertEquals("Karimi", server.user(phone)!!["family"])
    }

    @Test
    fun pickedAvatarIsShownAndUploadedAsPic() {
        val (activity, fragment) = openProfile()
        // 64 bytes with values 0 to 63. The uploaded size proves that the whole file was sent.
        val image = File(RuntimeEnvironment.getApplication().filesDir, "avatar.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The file is set before the provider is registered under test.images, because every query
        // and openFile reads it.
        ImageProvider.file = image
        Robolectric.setupContentProvider(ImageProvider::class.java, "test.images")

        // actionButton starts a picker for a result. The test answers it with the provider's URI,
        // as a picker would.
        fragment.binding!!.actionButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://test.images/avatar.png")))
        // The picked URI is held on the fragment until it is saved.
        assertEquals(Uri.parse("content://test.images/avatar.png"), fragment.avatarUri)

        fragment.binding!!.submitButton.performClick()
        // Submit sends the image as the multipart part named pic.
        AppRun.waitFor { server.uploads.any { it.part == "pic" } }
        val upload = server.uploads.single { it.part == "pic" }
        assertEquals("avatar.png", upload.fileName)
        // The upload must carry the display name from the provider's query and all 64 bytes.
        assertEquals(64L, upload.size)
        // After the upload, the fragment clears avatarUri and enables submit again.
        AppRun.waitFor { fragment.binding!!.submitButton.isEnabled && fragment.avatarUri == null }
        // The server's pic field must then refer to the uploaded file name.
        assertTrue((server.user(phone)!!["pic"] as String).contains("avatar.png"))
    }

    @Test
    fun serverFailureResetsTheSaveButtonWithItsMessage() {
        val (_, fragment) = openProfile()
        val binding = fragment.binding!!
        binding.secondInput.setText("Reza")
        // Stopping the server before the click makes the save fail at connection level.
        server.stop()
        binding.submitButton.performClick()
        // The failure must give back the button with its save_changes label, hide the progress and
        // show the error toast.
        AppRun.waitFor { binding.submitButton.isEnabled }
        assertEquals(fragment.getString(R.string.save_changes), binding.submitButton.text.toString())
        assertEquals(View.GONE, binding.footerProgress.visibility)
        assertEquals(fragment.getString(R.string.error_happened), AppRun.latestToastText())
    }

    /** A picker's content provider: the image's bytes and its display name. */
    class ImageProvider : ContentProvider() {
        companion object {
            /**
             * lateinit, so a query or openFile before the test assigns it throws
             * UninitializedPropertyAccessException.
             */
            lateinit var file: File
        }

        override fun onCreate() = true
        /**
         * Any URI gets the same single row, holding the OpenableColumns display name and size of
         * the file.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(file.name, file.length())) }
        /**
         * Opens the file read-only whatever mode is requested.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
