/*
 * Sends the text of each selected spinner entry, with the item's title, to the adapter's spinner
 * host; a cleared selection is ignored.
 */
package app.raldara

import android.view.View
import android.widget.AdapterView

class SpinnerItemListener(
    private val adapter: UserCharacteristicAdapter,
    private val title: String
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With a null parent, toString gives the text "null".
        val selectedItem = parent?.getItemAtPosition(position).toString()
        adapter.getSpinnerListener().also {
            it?.getEnteredSelectedValue(selectedItem, title)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
