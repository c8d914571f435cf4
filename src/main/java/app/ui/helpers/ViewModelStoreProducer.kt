/*
 * Returns the view model store from the owner held in lazyOwner, reading the lazy value on each
 * call and returning what its f() gives.
 */
package app.ui.helpers

import androidx.lifecycle.ViewModelStore as p1_2
import androidx.lifecycle.ViewModelStoreOwner as q1_2

class ViewModelStoreProducer(
    val lazyOwner: Lazy<*>, val index: Int
) : () -> p1_2 {
    override fun invoke(): p1_2 = getStore()

    /**
     * The cast uses as, not as?, so a value that is not a ViewModelStoreOwner throws. Index never
     * alters the result.
     */
    fun getStore(): p1_2 = when (index) {
        0 -> (lazyOwner.value as q1_2).f()
        1 -> (lazyOwner.value as q1_2).f()
        2 -> (lazyOwner.value as q1_2).f()
        3 -> (lazyOwner.value as q1_2).f()
        4 -> (lazyOwner.value as q1_2).f()
        5 -> (lazyOwner.value as q1_2).f()
        6 -> (lazyOwner.value as q1_2).f()
        7 -> (lazyOwner.value as q1_2).f()
        else -> (lazyOwner.value as q1_2).f()
    }
}
