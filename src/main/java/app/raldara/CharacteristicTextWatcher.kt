/*
 * Forwards the whole text of a field after each edit, with the item's title, to the adapter's text
 * host; when no host is set, the edit is not reported.
 */
package app.raldara

import android.text.Editable
import android.text.TextWatcher

class CharacteristicTextWatcher(
    private val adapter: UserCharacteristicAdapter,
    val title: String,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            adapter.getFragmentTextCharacteristicListener()?.let {
                it.getEnteredInputText(editable.toString(), title)
            }
        }
    }
}
