/*
 * Dispatches a click by kind. Any kind other than 6 or 11 makes the click do nothing.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rennevik.mypersepolis.model.Video
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment

/**
 * One click listener for several views; kind fixes what target is: 6 an uploaded-video row (target
 * the Video), 11 the PrivaVik submit button.
 */
class ViewClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                // Opens the video in whatever app shows its url; a video without a url does nothing.
                val url = (target as Video).url ?: return
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the url.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // Passes the fragment and the clicked view to privavik.lambdas; target must be a
            // PrivaVikFragment or the cast throws.
            11 -> privavik.lambdas.submitTicketRequest(target as PrivaVikFragment, view)
        }
    }
}
