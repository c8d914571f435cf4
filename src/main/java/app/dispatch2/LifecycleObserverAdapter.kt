package app.dispatch2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.FragmentContextWrapper

// kind selects which of the merged observer behaviours this instance performs on target
class LifecycleObserverAdapter(
    val kind: Int,
    val target: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Input cancellation is skipped if the fragment has no view at ON_STOP.
                if (event == Lifecycle.Event.ON_STOP) {
                    (target as Fragment).view?.cancelPendingInputEvents()
                }
            }
            else -> {
                // This branch handles every kind other than 0.
                if (
                    event == Lifecycle.Event.ON_DESTROY
                ) {
                    // Once the owner is destroyed, both inflater references on the wrapper are
                    // cleared.
                    val viewFactory = target as FragmentContextWrapper
                    viewFactory.baseInflater = null
                    viewFactory.inflater = null
                }
            }
        }
    }
}
