/*
 * Turns a click on either of two views into the same video-picker request, so the fragment's
 * launcher receives the picked content in one place.
 */
package upload

import android.content.Intent
import android.view.View
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment

/**
 * kind 0 is the upload button, 1 the sample video image: both open the video picker, whose result
 * the fragment's videoPickerLauncher uploads.
 */
class UploadClickListener(private val fragment: SendVideoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.videoPickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"))
        }
    }
}
