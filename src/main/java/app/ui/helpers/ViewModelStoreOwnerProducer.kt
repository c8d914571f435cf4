/*
 * Asks producer for an object on each call and casts it to ViewModelStoreOwner. A null result or a
 * non-owner result throws instead of returning.
 */
package app.ui.helpers

import androidx.lifecycle.ViewModelStoreOwner as q1_2
import app.dispatch2.OwnerProvider

class ViewModelStoreOwnerProducer(
    val producer: OwnerProvider, val index: Int
) : () -> q1_2 {
    override fun invoke(): q1_2 = getOwner()

    /**
     * All branches make the same call, so index has no effect.
     */
    fun getOwner(): q1_2 = when (index) {
        0 -> producer.invoke() as q1_2
        1 -> producer.invoke() as q1_2
        2 -> producer.invoke() as q1_2
        3 -> producer.invoke() as q1_2
        4 -> producer.invoke() as q1_2
        5 -> producer.invoke() as q1_2
        6 -> producer.invoke() as q1_2
        7 -> producer.invoke() as q1_2
        else -> producer.invoke() as q1_2
    }
}
