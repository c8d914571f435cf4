/*
 * Handles taps on the yes and no buttons of a true/false row. The tapped button gets the accent
 * colour and white text, and the other button turns grey. The choice goes to the adapter's injury
 * host as the string "true" or "false", under the item's title. Both listeners of a row share the
 * holder's selected flag, which the adapter sets when it binds the row.
 */
package app.raldara

import android.graphics.Color
import android.view.View
import com.rennevik.mypersepolis.R

// Action of the listener attached to the "yes" button
const val indexOfYesButton = 0

// Action of the listener attached to the "no" button
const val indexOfNoButton = 1

class InjuryButtonClickListener(
    private val holder: TrueFalseViewHolder,
    private val adapter: UserCharacteristicAdapter,
    private val title: String,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            indexOfYesButton -> {
                // Acts only while "no" is the current choice; tapping "yes" again when it is
                // already chosen changes no colours and sends nothing.
                if (!holder.selected) {
                    holder.binding.apply {
                        yesButton.setTextColor(Color.WHITE)
                        yesButton.setBackgroundColor(
                            view.context.resources.getColor(
                                R.color.bottom_navigation_center_button_color,
                                null
                            )
                        )
                        val gray = view.context.resources.getColor(R.color.gray, null)
                        noButton.setTextColor(gray)
                        noButton.setBackgroundColor(
                            view.context.resources.getColor(
                                R.color.light_gray,
                                null
                            )
                        )
                    }
                    // Flipping the flag is what lets the "no" listener act on its next tap;
                    // without it, that tap would be ignored.
                    holder.selected = true
                    // The answer is sent as text, "true". With no injury host set, the colours and
                    // the flag still change.
                    adapter.getInjuryListener()?.getEnteredTrueFalseValue(
                        selectedValue = true.toString(),
                        title = title
                    )
                }
            }
            indexOfNoButton -> {
                // Mirror of the yes branch: with selected false, for example right after binding a
                // stored status of false, a tap on "no" does nothing.
                if (holder.selected) {
                    holder.binding.apply {
                        noButton.setTextColor(Color.WHITE)
                        noButton.setBackgroundColor(
                            view.context.resources.getColor(
                                R.color.bottom_navigation_center_button_color,
                                null
                            )
                        )
                        val gray = view.context.resources.getColor(R.color.gray, null)
                        yesButton.setTextColor(gray)
                        yesButton.setBackgroundColor(
                            view.context.resources.getColor(
                                R.color.light_gray,
                                null
                            )
                        )
                    }
                    holder.selected = false
                    adapter.getInjuryListener()?.getEnteredTrueFalseValue(
                        selectedValue = false.toString(),
                        title = title
                    )
                }
            }
        }
    }

}
