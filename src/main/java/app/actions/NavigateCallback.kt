package app.actions

import android.os.Bundle
import kotlin.jvm.internal.Ref

/**
 * Adds one entry for destination and records that a navigation happened.
 */
class NavigateCallback(
    private val visited: Ref.BooleanRef,
    private val navigator: NavigationController,
    private val destination: NavigationDestination,
    private val args: Bundle?,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val options = p1 as NavigationEntry
        // Set before addEntry, so it stays true even if addEntry throws.
        visited.element = true
        // No extra entries are passed along with the new one.
        val navElements: List<NavigationEntry> = emptyList()
        navigator.addEntry(destination, args, options, navElements)
    }
}
