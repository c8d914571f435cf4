/*
 * Lets a plain function act as a LiveData Observer. onChanged does not read kind.
 */
package app.observers

import androidx.lifecycle.Observer

/** An Observer that hands each value on to handler; kind names the result it carries. */
class ObserverAdapter(val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}
