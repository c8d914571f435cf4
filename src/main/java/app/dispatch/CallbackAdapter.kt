/*
 * Routes an activity result to one of two fragments, chosen by kind. Kind 3 takes an optional Uri,
 * stores it as the profile fragment's avatar and loads it into the avatar image. Every other kind
 * takes an ActivityResult, copies the picked video into a cache file and starts an upload through
 * the send-video fragment's view model. Both target and value are cast without checks, so the
 * constructor pair must match the contract the launcher was registered with. Nothing is kept
 * between calls, and each result is handled on its own.
 */
package app.dispatch

import android.graphics.Color
import android.net.Uri
import android.view.View
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.activity.result.ActivityResult as ResultData

/**
 * One adapter serves the app's activity results; kind picks the branch and fixes what target
 * must be, so a mismatched pair throws ClassCastException on first call.
 */
class CallbackAdapter<O>(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    ResultCallback<O> {

    override fun onActivityResult(value: O) {
        // Any kind other than 3 falls into the video branch, so kind 0 and kind 7 both expect a
        // SendVideoFragment target.
        when (kind) {
            3 -> {
                val fragment = target as ProfileFragment
                // A null Uri, as when the picker is dismissed, leaves the stored avatar and the
                // image untouched.
                val uri = value as Uri?
                uri?.let {
                    fragment.avatarUri = it
                    // A failed image load is only printed, so avatarUri stays set even when the
                    // preview fails.
                    try {
                        fragment.binding?.avatarImage?.let { avatarImg ->
                            com.bumptech.glide.d_2.V(avatarImg, uri, R.drawable.ic_person)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val fragment = target as SendVideoFragment
                val result = value as ResultData

                // -1 is Activity.RESULT_OK, so a cancelled or failed pick does nothing.
                if (result.resultCode == -1) {
                    val selectedVideoUri = result.data?.data
                    selectedVideoUri?.let { uri ->
                        val contentResolver = fragment.requireContext().contentResolver
                        val inputStream = contentResolver.openInputStream(uri)
                        val file = inputStream?.let {
                            // The millisecond timestamp gives each pick its own name, such as
                            // tempFile-123456.mp4 for time 123456.
                            val tempFile = File(
                                fragment.requireContext().cacheDir,
                                "tempFile-${System.currentTimeMillis()}.mp4"
                            )
                            tempFile.deleteOnExit()
                            // use closes both streams even when copyTo throws, but the exception
                            // still escapes this callback.
                            it.use { input ->
                                tempFile.outputStream()
                                    .use { outputStream -> input.copyTo(outputStream) }
                            }
                            it.close()
                            tempFile
                        }
                        file?.let {
                            // Without a stored token the copied file stays in the cache and no
                            // upload starts.
                            fragment.uploadPreferences?.getToken()?.let { jwtToken ->
                                val videoRequestBody = it.asRequestBody("video/*".toMediaTypeOrNull())
                                val videoMultipart = MultipartBody.Part.Companion.createFormData(
                                    "video",
                                    file.name,
                                    videoRequestBody
                                )

                                // A missing binding turns this text part into the string "null",
                                // because toString is called on a null value.
                                val body =
                                    fragment.binding?.inputText?.text.toString().toRequestBody(
                                        "text/plain".toMediaTypeOrNull()
                                    )
                                val videoType =
                                    "1".toRequestBody("text/plain".toMediaTypeOrNull())

                                // The button is disabled before the upload call, so it can't start
                                // a second submission while this one runs.
                                fragment.binding?.submitButton?.apply {
                                    this.isEnabled = false
                                    this.text = "در حال بارگذاری"
                                    this.setBackgroundColor(Color.parseColor("#CCCCCC"))
                                }

                                fragment.binding?.progressBar?.visibility = View.VISIBLE

                                // Remember that an upload is in progress
                                fragment.uploadPreferences?.let { preferences ->
                                    val editor = preferences.userSharedPreferences.edit()
                                    // apply writes the uploadingVideoState flag to the user
                                    // preferences asynchronously, without blocking the callback.
                                    editor.putBoolean("uploadingVideoState", true)
                                    editor.apply()
                                }
                                // The request carries the video part named "video", the caption
                                // body, and a videoType fixed at "1".
                                fragment.viewModel.value.uploadVideo(
                                    jwtToken,
                                    videoMultipart,
                                    body,
                                    videoType
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
