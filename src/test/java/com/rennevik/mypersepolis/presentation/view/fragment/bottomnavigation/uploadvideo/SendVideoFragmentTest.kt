/*
 * Drives the video-upload screen end to end under Robolectric. Each test signs in against a server
 * started by AppRun and reaches SendVideoFragment through the bottom navigation. It answers the
 * content picker with a file written to app storage, then checks the button, progress bar, toast
 * and the upload the server recorded. openSendVideo, pickVideo and assertUploading are the shared
 * steps and run in that order, since pickVideo needs both the fragment's binding and the activity
 * that launched the picker. The server is created per test instance and stopped after each test,
 * so every test starts with an empty upload list.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.AppRun
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class SendVideoFragmentTest {
    private val server = AppRun.startServer()
    private val phone = "09128889999"
    private val uploadingText = "در حال بارگذاری"
    private val successText = "ویدیوی شما بارگذاری شد. لطفا وضعیت آن را از طریق صفحه خانه پیگیری نمایید"

    @After
    fun tearDown() = server.stop()

    /**
     * The default argument signs in and launches a new MainActivity, then waits until HomeFragment
     * is shown; passing an existing activity skips both, which is how a test returns to the screen
     * within the same activity.
     */
    private fun openSendVideo(activity: MainActivity = run {
        AppRun.signIn(server, phone)
        AppRun.launch().also { a -> AppRun.waitFor { AppRun.currentFragment(a) is HomeFragment } }
    }): Pair<MainActivity, SendVideoFragment> {
        activity.binding!!.bottomNavigation.selectedItemId = R.id.send_video_item
        // Waiting for a non-null view matters because callers reach into the binding right away,
        // and the fragment is not in place the moment the item is selected.
        AppRun.waitFor { (AppRun.currentFragment(activity) as? SendVideoFragment)?.view != null }
        return activity to AppRun.currentFragment(activity) as SendVideoFragment
    }

    /** Clicks the upload button and answers the picker with a video of the given bytes. */
    private fun pickVideo(activity: MainActivity, fragment: SendVideoFragment, bytes: ByteArray) {
        // The picker result points at this file through a file Uri, so its length on disk is what
        // the server should receive; each call overwrites the same file name.
        val video = File(RuntimeEnvironment.getApplication().filesDir, "match.mp4").apply { writeBytes(bytes) }
        fragment.binding!!.submitButton.performClick()
        // The click must have started an activity for result; the two asserts check that it asks
        // for any video content before the result is fed back with RESULT_OK.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("video/*", started.intent.type)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
    }

    /**
     * An upload in flight is recognised by three things at once: a disabled button, the uploading
     * label on it and a visible progress bar.
     */
    private fun assertUploading(fragment: SendVideoFragment) {
        val binding = fragment.binding!!
        assertFalse(binding.submitButton.isEnabled)
        assertEquals(uploadingText, binding.submitButton.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
    }


    @Test
    fun aPickedVideoUploadsWithItsTitleAndTheFormResets() {
        val (activity, fragment) = openSendVideo()
        val binding = fragment.binding!!
        assertEquals(3, binding.spinner.adapter.count)
        binding.inputText.setText("My best goal")
        pickVideo(activity, fragment, ByteArray(2048) { it.toByte() })
        assertUploading(fragment)

        // The button coming back enabled marks the end of the upload, and every assert below
        // depends on that point having been reached.
        AppRun.waitFor { binding.submitButton.isEnabled }
        val upload = server.uploads.single()
        assertEquals("video", upload.part)
        assertEquals("My best goal", upload.name)
        assertEquals("1", upload.type)
        // The 2048 bytes written by pickVideo arrive unchanged as the recorded size.
        assertEquals(2048L, upload.size)
        assertTrue(upload.fileName.endsWith(".mp4"))
        assertEquals(successText, AppRun.latestToastText())
        assertEquals("", binding.inputText.text.toString())
        assertEquals(View.GONE, binding.progressBar.visibility)
        // The flag is read with a default of true, so the assert passes only if false was actually
        // stored once the upload finished.
        assertFalse(AppPreferences(activity).userSharedPreferences.getBoolean("uploadingVideoState", true))
    }

    @Test
    fun aRefusedUploadShowsTheErrorClearsTheTitleAndBringsTheButtonBack() {
        val (activity, fragment) = openSendVideo()
        val binding = fragment.binding!!
        binding.inputText.setText("Empty clip")
        // An empty file is refused: nothing lands in server.uploads, yet the title is still
        // cleared and the generic error toast shows.
        pickVideo(activity, fragment, ByteArray(0))

        AppRun.waitFor { binding.submitButton.isEnabled }
        assertTrue(server.uploads.isEmpty())
        assertEquals(fragment.getString(R.string.error_happened), AppRun.latestToastText())
        assertEquals("", binding.inputText.text.toString())
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun theUploadingStateIsKeptWhenComingBackDuringTheUpload() {
        val (activity, fragment) = openSendVideo()
        fragment.binding!!.inputText.setText("Long clip")
        // The server's handling waits while the test holds its lock, so the upload stays running.
        val comeBack = synchronized(server) {
            pickVideo(activity, fragment, ByteArray(512) { 7 })
            activity.binding!!.bottomNavigation.selectedItemId = R.id.home_item
            AppRun.waitFor { AppRun.currentFragment(activity) is HomeFragment }
            // Reopening in the same activity creates a new fragment view, which must still show
            // the uploading state while the earlier request is held.
            val (_, again) = openSendVideo(activity)
            assertUploading(again)
            again
        }
        // After the lock is released the upload completes, and it is the re-created fragment's
        // button that gets enabled again.
        AppRun.waitFor { comeBack.binding!!.submitButton.isEnabled }
        assertEquals("Long clip", server.uploads.single().name)
        assertEquals(successText, AppRun.latestToastText())
    }
}
