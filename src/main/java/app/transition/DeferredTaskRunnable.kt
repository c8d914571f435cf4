package app.transition

import android.graphics.Rect
import android.view.View
import emoji.EmojiConfig
import fragments.AnimationInfo
import fragments.Effect
import fragments.FragmentTransitionHost
import fragments.Operation
import fragments.TransitionImpl
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several deferred tasks, chosen by taskType
class DeferredTaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskType: Int
) : Runnable {

    /**
     * The types of first, second and third depend on taskType. A mismatch throws
     * ClassCastException when run, not when constructed.
     */
    override fun run() {
        when(taskType) {
            0 -> {
                val emojiConfig: EmojiConfig = first as EmojiConfig
                val initCallback: com.bumptech.glide.c_2 = second as com.bumptech.glide.c_2
                val threadPoolExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
                try {
                    val fontConfig: FontConfig = com.bumptech.glide.d_2.o(emojiConfig.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader: FontMetadataLoader = fontConfig.metadataLoader as FontMetadataLoader
                    synchronized(fontLoader.lock) {
                        // The executor is set before load() is called, so the loader already has
                        // it when loading starts.
                        fontLoader.executor = threadPoolExecutor
                    }
                    fontConfig.metadataLoader.load(LoaderCallback(initCallback, threadPoolExecutor))
                } catch (throwable: Throwable) {
                    // Any failure, including a missing font provider, goes to initCallback. The
                    // executor is then shut down so its threads do not linger.
                    initCallback.h0(throwable)
                    threadPoolExecutor.shutdown()
                }
            }
            1 -> {
                val fragmentsInThisQueue: MutableList<Operation> = first as MutableList<Operation>
                val operation: Operation = second as Operation
                val fragmentTransitionHost: FragmentTransitionHost = third as FragmentTransitionHost
                // A second run for the same operation does nothing. Each run removes one queued
                // entry, so onStart runs at most once per entry.
                if (!fragmentsInThisQueue.contains(operation)) return
                fragmentsInThisQueue.remove(operation)
                val fragment = operation.fragment
                val view: View = fragment.rootView
                val effect: Effect = operation.effect
                effect.onStart(view)
            }
            2 -> {
                val transitionImpl: TransitionImpl = first as TransitionImpl
                val view: View? = second as View?
                val rect: Rect = third as Rect
                TransitionImpl.setEpicenter(view, rect)
            }
            else -> {
                val fragmentTransitionHost: FragmentTransitionHost = first as FragmentTransitionHost
                val view: View? = second as View?
                val animation: AnimationInfo = third as AnimationInfo
                fragmentTransitionHost.container.endViewTransition(view)
                animation.completeEffect()
            }
        }
    }
}
