package app.dispatch2

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import app.di.FragmentContextWrapper
import components.FragmentComponentEntryPoint

// kind selects which of the merged observer behaviours this instance performs on target
class LifecycleObserverAdapter(
    val kind: Int,
    val target: Any?
) : LifecycleEventObserver {

    /**
     * No-arg form selects kind 3. It ignores the event and throws after handing the null target to
     * FragmentComponentEntryPoint.
     */
    constructor() : this(3, null)

    /**
     * Kind 1 keeps the adapter array as target.
     */
    constructor(generatedAdapters: Array<GeneratedAdapter>) : this(1, generatedAdapters)

    /**
     * Kind 2 restores saved-state handles once, on the first event it sees.
     */
    constructor(provider: SavedStateHandlesProvider) : this(2, provider)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            3 -> {
                FragmentComponentEntryPoint.accept(target)
                throw NullPointerException()
            }
            2 -> {
                // Any first event other than ON_CREATE throws IllegalStateException with the event
                // in the message.
                if (event != Lifecycle.Event.ON_CREATE) {
                    error("Next event must be ON_CREATE, it was $event")
                }
                // The observer is removed before restoring, so performRestore runs once even if
                // later events arrive.
                source.lifecycle.removeObserver(this)
                (target as SavedStateHandlesProvider).performRestore()
            }
            1 -> {
                androidx.lifecycle.n0_2(0)
                val adapters = target as Array<GeneratedAdapter>
                if (adapters.isNotEmpty()) {
                    throw NullPointerException()
                }
                if (adapters.isNotEmpty()) {
                    throw NullPointerException()
                }
            }
            0 -> {
                // Input cancellation is skipped if the fragment has no view at ON_STOP.
                if (event == Lifecycle.Event.ON_STOP) {
                    (target as Fragment).view?.cancelPendingInputEvents()
                }
            }
            4 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        val dialogFragment = source as DialogFragment
                        val navigator = target as DialogFragmentNavigator
                        // Back stack entries are matched by id against the dialog's tag. A
                        // recreated dialog with no matching entry is dismissed.
                        val hasEntry = navigator.state.backStack.value.any { it.id == dialogFragment.tag }
                        if (!hasEntry) dialogFragment.dismissInternal(false, false)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val dialogFragment = source as DialogFragment
                        // Stops caused only by backgrounding leave the back stack alone. Popping
                        // happens only once the dialog is no longer showing.
                        if (!dialogFragment.requireDialog().isShowing) {
                            val navigator = target as DialogFragmentNavigator
                            val backStack = navigator.state.backStack.value
                            // No matching entry gives -1, so getOrNull returns null and nothing is
                            // popped.
                            val poppedIndex = backStack.indexOfLast { it.id == dialogFragment.tag }
                            val poppedEntry = backStack.getOrNull(poppedIndex)
                            // If the dismissed dialog was below the top, the pop also removes
                            // every entry above it.
                            if (backStack.lastOrNull() != poppedEntry) {
                                Log.i(
                                    "DialogFragmentNavigator",
                                    "Dialog $dialogFragment was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog",
                                )
                            }
                            if (poppedEntry != null) {
                                navigator.popWithTransition(poppedIndex, poppedEntry, false)
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        val dialogFragment = source as DialogFragment
                        val navigator = target as DialogFragmentNavigator
                        // The most recent in-progress transition for this tag is completed. With
                        // no match nothing changes.
                        val transitionEntry = navigator.state.transitionsInProgress.value.lastOrNull { it.id == dialogFragment.tag }
                        if (transitionEntry != null) {
                            navigator.state.markTransitionComplete(transitionEntry)
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        val dialogFragment = source as DialogFragment
                        val navigator = target as DialogFragmentNavigator
                        val transitionEntry = navigator.state.transitionsInProgress.value.lastOrNull { it.id == dialogFragment.tag }
                        if (transitionEntry != null) {
                            navigator.state.markTransitionComplete(transitionEntry)
                        }
                        // Detaching here stops any further events from reaching this destroyed
                        // dialog.
                        dialogFragment.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
            else -> {
                // This branch handles every kind other than 0 to 4.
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
