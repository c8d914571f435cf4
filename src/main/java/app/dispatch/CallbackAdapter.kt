package app.dispatch

import actions.PendingCallback
import actions.ViewCommand
import android.content.ClipData
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import callbacks.PairedCallback
import callbacks.PendingDispatcher
import com.google.android.material.sidesheet.SideSheetBehavior
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment
import content.ContentHolder
import evaluation.ValueEvaluator
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.l0_2
import io.sentry.clientreport.DiscardReason
import io.sentry.h2_2
import io.sentry.j2_2
import io.sentry.k2_2
import io.sentry.p_2
import io.sentry.r0_2
import io.sentry.r_2
import io.sentry.u_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.Util
import result.ResultCallback
import result.ResultData
import views.ContentBuilder
import views.ViewSupport

/**
 * One adapter serves many single-method interfaces; kind picks the branch and fixes what target
 * must be, so a mismatched pair throws ClassCastException on first call.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    ValueEvaluator,
    ViewCommand,
    ResultCallback,
    io.sentry.util.a_2,
    k2_2,
    io.sentry.util.d_2,
    h2_2,
    EventListener.Factory,
    PendingCallback,
    io.sentry.instrumentation.file.a_2 {

    /**
     * Kind 5 handles flush hints; every other kind handles enqueue hints.
     */
    override fun a(value: Any?) {
        if (kind == 5) {
            val sender = target as u_2
            val flushable = value as io.sentry.hints.f_2
            if (!flushable.b()) {
                sender.g.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
            }
        } else {
            val transport = target as io.sentry.transport.e_2
            val hint = value as p_2
            hint.h.add(hint.g)
            transport.d.getLogger().log(SentryLevel.DEBUG, "Envelope enqueued")
        }
    }

    /**
     * Kind doubles as the sheet state to set; returning true always consumes the tap.
     */
    override fun onViewTapped(view: View?): Boolean {
        (target as SideSheetBehavior<*>).setState(kind)
        return true
    }

    override fun c(r: r_2) {
        (target as j2_2).r = r_2()
    }

    // Here kind carries the byte to write
    @Throws(IOException::class)
    override fun call(): Any? {
        (target as io.sentry.instrumentation.file.f_2).b.write(kind)
        // OutputStream.write(int) keeps only the low 8 bits, so a kind of 300 writes 44; the
        // result is always 1.
        return 1
    }

    override fun create(call: Call): EventListener = Util.b(target as EventListener, call)

    override fun onResultReceived(value: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as ProfileFragment
                val uri = value as Uri?
                uri?.let {
                    fragment.avatarUri = it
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

                // Only -1 (Activity.RESULT_OK) proceeds; cancelled or failed picks leave the UI
                // unchanged.
                if (result.resultCode == -1) {
                    val selectedVideoUri = result.data?.data
                    selectedVideoUri?.let { uri ->
                        val contentResolver = fragment.requireContext().contentResolver
                        val inputStream = contentResolver.openInputStream(uri)
                        val file = inputStream?.let {
                            // The timestamp gives each pick a new cache file name, one per
                            // millisecond.
                            val tempFile = File(
                                fragment.requireContext().cacheDir,
                                "tempFile-${System.currentTimeMillis()}.mp4"
                            )
                            tempFile.deleteOnExit()
                            it.use { input ->
                                com.bumptech.glide.c_2.p(tempFile.outputStream(), tempFile)
                                    .use { outputStream -> input.copyTo(outputStream) }
                            }
                            it.close()
                            tempFile
                        }
                        file?.let {
                            // Without a token nothing is sent and the UI is left as is, though the
                            // copied file stays in the cache.
                            fragment.uploadPreferences?.getToken()?.let { jwtToken ->
                                val videoRequestBody = it.asRequestBody("video/*".toMediaTypeOrNull())
                                val videoMultipart = MultipartBody.Part.Companion.createFormData(
                                    "video",
                                    file.name,
                                    videoRequestBody
                                )

                                val body =
                                    fragment.binding?.inputText?.text.toString().toRequestBody(
                                        "text/plain".toMediaTypeOrNull()
                                    )
                                val videoType =
                                    "1".toRequestBody("text/plain".toMediaTypeOrNull())

                                // The button is disabled and greyed before the request starts;
                                // nothing in this method re-enables it.
                                fragment.binding?.submitButton?.apply {
                                    this.isEnabled = false
                                    this.text = "در حال بارگذاری"
                                    this.setBackgroundColor(Color.parseColor("#CCCCCC"))
                                }

                                fragment.binding?.progressBar?.visibility = View.VISIBLE

                                // Remember that an upload is in progress
                                fragment.uploadPreferences?.let { preferences ->
                                    val editor = preferences.userSharedPreferences.edit()
                                    // The flag is set before uploadVideo is called; apply() writes
                                    // it in the background.
                                    editor.putBoolean("uploadingVideoState", true)
                                    editor.apply()
                                }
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

    /**
     * Reading the marker consumes it: it is deleted, so only the first call after a crash sees
     * true.
     */
    override fun hasStartupCrashMarker(): Boolean {
        val options = target as SentryAndroidOptions
        val outboxPath = options.outboxPath
        var exists = false
        // A null outbox path counts as no marker.
        if (outboxPath == null) {
            options.logger.log(
                SentryLevel.DEBUG,
                "Outbox path is null, the startup crash marker file does not exist"
            )
        } else {
            val file = File(outboxPath, "startup_crash")
            try {
                val markerExists = file.exists()
                if (markerExists && !file.delete()) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Failed to delete the startup crash marker file. %s.",
                        file.absolutePath
                    )
                }
                // Reports the marker even when deletion failed, so the same crash may be seen
                // again on a later start.
                exists = markerExists
            } catch (e: Throwable) {
                // Any error while checking or deleting reports no marker.
                options.logger.log(
                    SentryLevel.ERROR,
                    "Error reading/deleting the startup crash marker file on the disk",
                    e
                )
            }
        }
        return exists
    }

    override fun f(scope: r0_2?) {
        scope as j2_2

        // Kinds 7, 8, 10 and 11 have their own branches; any other kind copies scope.b into the
        // ObjectRef.
        when (kind) {
            7 -> {
                (target as AtomicReference<Any?>).set(scope.d)
            }

            8 -> {
                scope.apply {
                    val screen = (target as String?)
                    val contexts = p
                    // The "app" context is created and stored when absent, so the screen is never
                    // dropped.
                    val appContext = (contexts.d(
                        io.sentry.protocol.a_2::class.java,
                        "app"
                    ) as io.sentry.protocol.a_2?)
                        ?: io.sentry.protocol.a_2().also {
                            contexts.put("app", it)
                        }
                    // A null screen clears the list; otherwise it holds exactly that one entry.
                    appContext.j = screen?.let { ArrayList<String>(1).apply { add(it) } }
                    // Observers get the whole contexts map after the change.
                    k.getScopeObservers().forEach { it.c(contexts) }
                }
            }

            10 -> {
                val watcher = target as l0_2
                // Set only while still 0, so the first date seen wins and later calls keep it.
                if (watcher.b.get() == 0L) {
                    scope.l?.let {
                        val date = it.b?.clone() as Date?
                        if (date != null) {
                            watcher.b.set(date.time)
                        }
                    }
                }
            }

            11 -> {
                val listener = target as io.sentry.android.core.internal.gestures.e_2
                scope.e(PairedCallback(7, listener, scope))
            }

            else -> {
                (target as Ref.ObjectRef<Any?>).element = scope.b
            }
        }
    }

    override fun dispatchPending() {
        (target as PendingDispatcher).dispatch()
    }

    override fun g(a: Any?, l: Class<*>?) {
        when (kind) {
            // Kind 15 counts the envelope as discarded for a network error; other kinds only log.
            15 -> {
                val sender = target as io.sentry.transport.c_2
                sender.a.f.d.getClientReportRecorder().e(
                    DiscardReason.NETWORK_ERROR, sender.b
                )
            }

            else -> com.bumptech.glide.d_2.W(target as ILogger, l, a)
        }
    }

    fun commitInputContent(
        r: ContentHolder,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val view = target as View
        var extras = opts
        // Bit 1 of flags asks for read permission on the content URI, which is requested only from
        // API 25 on.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (r.impl as InputContent).requestPermission()
            } catch (e: Exception) {
                io.sentry.android.core.c_2.u(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // If the permission cannot be granted, the content is refused and nothing is
                // inserted.
                return false
            }
            val info = (r.impl as InputContent).getInfo()
            // Copies the bundle so the caller's opts is not changed by the added extra.
            extras = if (opts == null) Bundle() else {
                Bundle(opts)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                info as Parcelable
            )
        }
        val clip = ClipData(
            (r.impl as InputContent).getDescription(),
            ClipData.Item((r.impl as InputContent).getContentUri())
        )
        val builder = ContentHolder(clip, 2)
        (builder.impl as ContentBuilder).setLinkUri((r.impl as InputContent).getLinkUri())
        (builder.impl as ContentBuilder).setExtras(extras)
        // True only when receiveContent returns null, meaning the view took all the content.
        return ViewSupport.receiveContent(view, (builder.impl as ContentBuilder).build()) == null
    }
}
