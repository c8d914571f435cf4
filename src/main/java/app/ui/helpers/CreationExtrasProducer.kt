/*
 * Supplies creation extras on demand. Each call reads lazyOwner's value and, if it implements
 * HasDefaultViewModelProviderFactory, returns what its a() gives. When that cast fails or a()
 * yields null, it returns EmptyModelExtras.instance.
 */
package app.ui.helpers

import androidx.lifecycle.HasDefaultViewModelProviderFactory as q_2
import extras.EmptyModelExtras
import extras.ModelExtras

class CreationExtrasProducer(
    val lazyOwner: Lazy<*>, val index: Int
) : () -> ModelExtras {
    override fun invoke(): ModelExtras = getExtras()

    /**
     * All branches, else included, are identical, so any index, such as 0 or 42, gives the same
     * extras. The first read of lazyOwner.value initializes it.
     */
    fun getExtras(): ModelExtras = when (index) {
        0 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        1 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        2 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        3 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        4 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        5 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        6 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        7 -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
        else -> (lazyOwner.value as? q_2)?.a() ?: EmptyModelExtras.instance
    }
}
