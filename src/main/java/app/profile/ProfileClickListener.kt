/*
 * Handles taps on the profile screen, with one instance per control chosen by mode. The save path
 * checks that both name fields are filled. When an avatar was picked, it copies the image into the
 * cache directory and launches a multipart upload with ProfileActionCallback mode 1. Otherwise it
 * calls updateProfile with ProfileActionCallback mode 2, but only if hasChanges reports edits. The
 * other modes open the Persian date picker, whose result goes to ProfileFragmentDateCallback, or
 * the fragment's image picker launcher.
 */
package app.profile

import android.graphics.Color
import android.view.View
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import app.di.FragmentContextWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * A universal click listener for the profile screen.
 *
 * The [mode] parameter indicates what operation the listener should perform:
 *
 * - [CLICK_SAVE_BUTTON] → Triggered when the user taps the "Save" button to
 *   send profile edits (text fields and optional avatar) to the server.
 *
 * - [CLICK_AGE] → Opens the Persian date picker.
 *
 * - Any other value → Launches the avatar image picker to change the profile image.
 */
class ProfileClickListener(
    private val profileFragment: ProfileFragment,
    private val mode: Int
) : View.OnClickListener {
    companion object {
        const val CLICK_SAVE_BUTTON = 0
        const val CLICK_AGE = 1
    }

    override fun onClick(v: View?) {
        profileFragment.apply {
            when (mode) {
                CLICK_SAVE_BUTTON -> {
                    // A null binding makes both comparisons false, so a missing view does not
                    // block saving here. Only a blank first or last name stops it.
                    if (binding?.secondInput?.text?.isBlank() == true || binding?.thirdInput?.text?.isBlank() == true) {
                        context?.let {
                            com.bumptech.glide.d_2.t0(
                                it as FragmentContextWrapper,
                                getString(R.string.enter_your_firstname_and_lastname)
                            )
                        }
                        return
                    }

                    // When an avatar is pending, the upload path runs and returns, so the
                    // hasChanges check below never runs.
                    if (avatarUri != null) {
                        //It means user has changes in his profile, so we just accept them and
                        //updates the profile
                        val uri = avatarUri!!
                        val callback = ProfileActionCallback(this, 1)
                        // Each of these early returns happens before showSaveLoading, so a missing
                        // token, context, resolver or descriptor leaves the screen without a
                        // loading state.
                        val token = accessToken ?: return
                        val fragmentContext = context ?: return
                        val contentResolver = fragmentContext.contentResolver ?: return
                        val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return
                        showSaveLoading()
                        val fileDescriptor = descriptor.fileDescriptor
                        val inputStream = FileInputStream(fileDescriptor)
                        val cacheDir = context?.cacheDir
                        val resolver = context?.contentResolver!!

                        // Use the display name of the picked image as the cached file name
                        val cursor = resolver.query(uri, null, null, null, null)
                        // The display name is read from the first row of the query. The cursor is
                        // closed right after that read.
                        val fileName: String = if (cursor != null) {
                            val columnIndex = cursor.getColumnIndex("_display_name")
                            cursor.moveToFirst()
                            val name: String = cursor.getString(columnIndex)
                            cursor.close()
                            name
                        } else {
                            ""
                        }

                        // Wrapping in File(...).name keeps only the last path segment, so a
                        // display name containing slashes still lands directly in cacheDir. A
                        // second pick with the same name overwrites the earlier copy.
                        val file = File(cacheDir, File(fileName).name)
                        // Both streams are closed by use, even if the copy throws. The descriptor
                        // is closed separately afterwards.
                        inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
                        // The image is sent under the form field "pic", with the cached file's
                        // name as the filename.
                        val part = MultipartBody.Part.createFormData("pic", file.name, body)
                        descriptor.close()

                        // The upload runs in the view lifecycle's scope, so it is cancelled when
                        // the fragment's view is destroyed. Its outcome is reported through
                        // callback.
                        viewLifecycleOwner.lifecycleScope.launch(
                            block = UploadAvatarSuspendLambda(this, token, part, callback, null)
                        )
                        return
                    }

                    // With no avatar and no edits, only a message appears, and the loading state
                    // is never shown.
                    if (!hasChanges()) {
                        context?.let {
                            com.bumptech.glide.d_2.t0(
                                it as FragmentContextWrapper,
                                getString(R.string.there_is_no_chnage_in_your_profile)
                            )
                        }
                        return
                    }

                    showSaveLoading()


                    // The text-field update gets callback mode 2, while the avatar path uses mode
                    // 1.
                    updateProfile(ProfileActionCallback(this, 2))
                }

                CLICK_AGE -> {
                    context?.let { fragmentContext ->
                        val picker = PersianDatePickerDialog(fragmentContext)

                        picker.b = "انتخاب"
                        picker.c = "بیخیال"
                        picker.j = "امروز"
                        picker.k = true
                        picker.h = 1370
                        picker.e = -1
                        picker.l = Color.GRAY
                        // The font is assigned on the class rather than on this picker instance.
                        // When the context is restricted, null is assigned instead.
                        PersianDatePickerDialog.v = if (!fragmentContext.isRestricted) {
                            ResourcesCompat.getFont(fragmentContext, R.font.iran_sans_fa_num)
                        } else {
                            null
                        }
                        picker.t = 2
                        picker.u = true
                        // The picked date is reported to ProfileFragmentDateCallback, which holds
                        // this fragment.
                        picker.d = ProfileFragmentDateCallback(this)
                        picker.a()
                    }
                }

                else -> {
                    imagePickerLauncher.launch("image/*")
                }
            }
        }
    }
}
