/*
 * Fulfils the spinner's listener contract and reacts to nothing.
 */
package upload

import android.view.View
import android.widget.AdapterView

/** The category spinner's listener: the chosen category stays in the spinner itself. */
class CategorySelectionListener : AdapterView.OnItemSelectedListener {
    /**
     * Position and id are ignored, so a selection is not copied into any other state.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    /**
     * With nothing selected, the spinner keeps whatever it showed before.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
