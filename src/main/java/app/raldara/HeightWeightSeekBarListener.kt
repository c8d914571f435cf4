/*
 * Relays every progress change, from the user or from code, to the holder's current value label
 * and to the adapter's numerical host under the item's title.
 */
package app.raldara

import android.widget.SeekBar

class HeightWeightSeekBarListener(
    private val holder: SeekBarViewHolder,
    private val adapter: UserCharacteristicAdapter,
    private val title: String
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        holder.binding.currentValueText.text = progress.toString()
        adapter.getNumericalListener()?.getEnteredNumericalValue(progress, title)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
