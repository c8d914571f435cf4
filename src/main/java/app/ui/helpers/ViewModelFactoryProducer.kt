/*
 * Picks a view model factory on demand. Each call reads lazyOwner's value and returns its j()
 * factory if the value implements HasDefaultViewModelProviderFactory and j() is non-null.
 * Otherwise it falls back to the fragment's defaultViewModelProviderFactory.
 */
package app.ui.helpers

import androidx.lifecycle.ViewModelProvider.Factory as m1
import androidx.lifecycle.HasDefaultViewModelProviderFactory as q_2
import app.dispatch2.BaseFragment

class ViewModelFactoryProducer(
    val fragment: BaseFragment,
    val lazyOwner: Lazy<*>, val index: Int
) : () -> m1 {
    override fun invoke(): m1 = getFactory()

    /**
     * Every branch, else included, is the same expression, so index never changes which factory is
     * returned, whether 0 or 42.
     */
    fun getFactory(): m1 = when (index) {
        0 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        1 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        2 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        3 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        4 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        5 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        6 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        7 -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
        else -> (lazyOwner.value as? q_2)?.j() ?: fragment.defaultViewModelProviderFactory
    }
}
