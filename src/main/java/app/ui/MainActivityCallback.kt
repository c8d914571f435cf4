/*
 * Serves as a one-argument callback whose behavior depends on taskType. With 0, the input is an
 * upload result. It first clears the uploadingVideoState flag in preferences. On a SUCCESS status
 * with a body status of 200, it resets the SendVideoFragment form and passes a fixed message to
 * d_2.s0. Any other status or body code shows the fragment's upload error. With any other
 * taskType, the input is a menu item id: all five bottom indicators are reset to the inactive
 * color and that item is selected. It returns Unit either way.
 */
package app.ui

import android.content.SharedPreferences
import base.BaseActivity
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.UploadVideoResponse
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment
import common.PreferencesProvider
import common.RequestParams
import common.ResourceStatus

// Handles the video upload result (taskType 0) or a bottom navigation item selection
class MainActivityCallback(
    val activity: MainActivity,
    val taskType: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when(taskType) {
            0 -> {
                // A null input skips all result handling below, but the uploading flag is still
                // cleared.
                val result: RequestParams<UploadVideoResponse>? = input as RequestParams<UploadVideoResponse>?
                // Set video uploading state to false
                val userSharedPreferences = lazy(PreferencesProvider(activity, 1))
                lazy(PreferencesProvider(activity, 0))
                // Reading value runs the type-1 provider once, and its result must be a
                // SharedPreferences for this cast to succeed.
                val sharedPrefs = userSharedPreferences.value as SharedPreferences
                val editor = sharedPrefs.edit()
                editor.putBoolean("uploadingVideoState", false)
                // The flag is cleared before the result is examined, so it ends up false on
                // success, on failure and on a null result alike.
                editor.apply()

                // Handle upload video result
                if (result != null) {
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            val data: UploadVideoResponse? = result.data
                            // The status is converted with toInt, so missing data or a missing
                            // status gives null and fails the check. For example, 200 takes this
                            // branch while 201 falls to the error branch.
                            if (data?.status?.toInt() == 200) {
                                // Success - reset UI and show success message
                                val navigationHelper = activity.videoUploadListener
                                // With no listener registered there is nothing to update, and the
                                // result is dropped without any message.
                                if (navigationHelper != null) {
                                    // The listener must be a SendVideoFragment; any other type
                                    // makes this cast throw.
                                    val fragment = navigationHelper as SendVideoFragment
                                    fragment.resetUploadForm()
                                    fragment.binding?.inputText?.setText("")
                                    val context = fragment.context
                                    // Without a context the form and text are still reset, but no
                                    // message is shown.
                                    if (context != null) {
                                        // The fragment's activity is cast to BaseActivity before
                                        // being passed to d_2.s0.
                                        com.bumptech.glide.d_2.s0(fragment.activity as BaseActivity,
                                            "\u0648\u06cc\u062f\u06cc\u0648\u06cc \u0634\u0645\u0627 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0634\u062f. \u0644\u0637\u0641\u0627 \u0648\u0636\u0639\u06cc\u062a \u0622\u0646 \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0635\u0641\u062d\u0647 \u062e\u0627\u0646\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f")
                                    }
                                }
                            } else {
                                // Show upload error
                                val navigationHelper = activity.videoUploadListener
                                if (navigationHelper != null) {
                                    (navigationHelper as SendVideoFragment).showUploadError()
                                }
                            }
                        }
                        else -> {
                            // Error - show upload error message
                            val navigationHelper = activity.videoUploadListener
                            if (navigationHelper != null) {
                                (navigationHelper as SendVideoFragment).showUploadError()
                            }
                        }
                    }
                }
            }
            else -> {
                // Here the input is a menu item id, accepted as any Number and converted with
                // toInt.
                val itemId: Int = (input as Number).toInt()
                // Reset all indicators to inactive state
                val binding = activity.binding
                if (binding != null) {
                    with(binding) {
                        // Every indicator is set inactive before the new item is selected below,
                        // so none keeps the previous tab's active color.
                        homeItemIndicator.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
                        rankingItemIndicator.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
                        sendVideoItemIndicator.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
                        videosItemIndicator.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
                        profileItemIndicator.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
                    }
                }
                // Safe calls mean that with no binding neither the reset nor the selection
                // happens.
                activity.binding?.bottomNavigation?.selectedItemId = itemId
            }
        }
        // Both branches return Unit, as the Function1 signature needs a value.
        return Unit
    }
}
