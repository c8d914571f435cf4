/*
 * Shows a fixed list of user characteristics in a RecyclerView, one row per item, as a seek bar, a
 * spinner, a pair of yes/no buttons or a single text field, depending on the item's subtype.
 * getItemViewType turns the subtype into a view type. onCreateViewHolder inflates the matching
 * data-binding layout into a holder that points back to this adapter. onBindViewHolder fills the
 * row from the model and attaches a listener carrying the item's title. Listeners fetch the four
 * hosts through the getters on each event, so hosts may be set after binding; while a host is
 * null, edits only change the row.
 */
package app.raldara

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.NumericalCharacteristicHost
import app.listener.SpinnerCharacteristicHost
import app.listener.TextCharacteristicHost
import app.listener.TrueFalseCharacteristicHost
import app.ui.binding.ConfirmDialogBindingBase
import app.ui.binding.SeekBarItemBaseBinding
import app.ui.binding.SpinnerItemBaseBinding
import app.ui.binding.TextInputItemBaseBinding
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic.UserCharacteristicWithOneInput
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic.UserCharacteristicWithSeekbar
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic.UserCharacteristicWithSpinner
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic.UserCharacteristicWithTrueFalseQuestion

/**
 * View type ids shared by getItemViewType and onCreateViewHolder; they only need to be distinct
 * from each other.
 */
private const val VIEW_TYPE_WITH_SEEK_BAR = 0
private const val VIEW_TYPE_WITH_SPINNER = 1
private const val VIEW_TYPE_WITH_TRUE_FALSE_QUESTION = 2
private const val VIEW_TYPE_WITH_ONE_INPUT = 3

/**
 * Each position RecyclerView passes in indexes this list directly, for count, type and binding
 * alike; the adapter never writes user input back into it.
 */
class UserCharacteristicAdapter(
    private val userCharacteristics: List<UserCharacteristic>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receivers for entered values, one per row kind. Each starts null, and while it is null the
     * matching listener drops its event and only the row's own view changes.
     */
    private var numericalListener: NumericalCharacteristicHost? = null
    private var spinnerListener: SpinnerCharacteristicHost? = null
    /**
     * Receives the yes/no answers; InjuryButtonClickListener reaches it through getInjuryListener.
     */
    private var injuryListener: TrueFalseCharacteristicHost? = null
    private var textListener: TextCharacteristicHost? = null

    /**
     * Listeners look the host up on every event instead of holding it, so this setter and the
     * others work before or after rows are bound; passing null stops further reports.
     */
    fun setNumericalListener(listener: NumericalCharacteristicHost?) {
        this.numericalListener = listener
    }

    fun getNumericalListener(): NumericalCharacteristicHost? = this.numericalListener

    fun setSpinnerListener(listener: SpinnerCharacteristicHost?) {
        this.spinnerListener = listener
    }

    fun getSpinnerListener(): SpinnerCharacteristicHost? = this.spinnerListener

    fun setInjuryListener(listener: TrueFalseCharacteristicHost?) {
        this.injuryListener = listener
    }

    fun getInjuryListener(): TrueFalseCharacteristicHost? = this.injuryListener

    fun setTextListener(listener: TextCharacteristicHost?) {
        this.textListener = listener
    }

    /**
     * Returns textListener under a different name than its setter; CharacteristicTextWatcher reads
     * the host through this one.
     */
    fun getFragmentTextCharacteristicListener(): TextCharacteristicHost? = this.textListener

    /**
     * An empty list gives no rows and no bind calls.
     */
    override fun getItemCount(): Int {
        return userCharacteristics.size
    }

    /**
     * The when has no else, so it must cover every subtype of UserCharacteristic; a new subtype
     * does not compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (userCharacteristics[position]) {
            is UserCharacteristicWithSeekbar -> VIEW_TYPE_WITH_SEEK_BAR
            is UserCharacteristicWithSpinner -> VIEW_TYPE_WITH_SPINNER
            is UserCharacteristicWithTrueFalseQuestion -> VIEW_TYPE_WITH_TRUE_FALSE_QUESTION
            is UserCharacteristicWithOneInput -> VIEW_TYPE_WITH_ONE_INPUT
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for the same view type.
     * The casts hold as long as getItemViewType and onCreateViewHolder stay in step; a mismatch
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val userCharacteristic = userCharacteristics[position]

        when (userCharacteristic) {
            is UserCharacteristicWithSeekbar -> {
                val seekBarViewHolder = holder as SeekBarViewHolder
                val numericalUserCharacteristic = userCharacteristic.numericalUserCharacteristic

                seekBarViewHolder.binding.apply {

                    titleText.text = numericalUserCharacteristic.characteristicTitle

                    valueText.text = numericalUserCharacteristic.characteristicDescription

                    subtitleText.text = numericalUserCharacteristic.characteristicUnit

                    // The icon value is converted with toInt and used as a drawable resource id;
                    // with a null icon, the view keeps its current background.
                    numericalUserCharacteristic.characteristicIcon?.let {
                        val drawable = it.toInt()
                        iconImage.setBackgroundResource(drawable)
                    }

                    // SeekBar.min exists only from API 26 (Android O). Below that, the bar always
                    // starts at 0, so the min and current labels show 0 instead of the model's
                    // minimum and scale.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            minLabel.text = numericalUserCharacteristic.minimumValue.toString()
                            currentValueText.text = numericalUserCharacteristic.characteristicScale.toString()

                            // Max is set, then min, then progress; progress comes last so it lands
                            // inside the final range. Example: minimum 140, maximum 220 and scale
                            // 175 give minLabel 140, maxLabel 220, currentValueText 175 and the
                            // thumb at 175.
                            seekBar.apply {
                                // let yields Unit when the value exists, so the elvis throw fires
                                // only for a null maximum and aborts the bind with a plain
                                // Exception; the minimum below works the same way.
                                numericalUserCharacteristic.maximumValue?.let {
                                    max = it
                                } ?: throw Exception("Maximum value must be not null")

                                numericalUserCharacteristic.minimumValue?.let {
                                    min = it
                                } ?: throw Exception("Minimum value must be not null")

                                // A null characteristicScale throws NullPointerException here, and
                                // likewise on the older-API path.
                                progress = numericalUserCharacteristic.characteristicScale!!

                            }

                        } else {
                            minLabel.text = "0"
                            currentValueText.text = "0"

                            seekBar.apply {
                                // On this path, a null maximum is skipped instead of throwing, and
                                // the bar keeps the max it already had.
                                numericalUserCharacteristic.maximumValue?.let {
                                    max = it
                                }
                                progress = numericalUserCharacteristic.characteristicScale!!
                            }
                        }

                        // Set on both API paths; a null maximum shows as the text null.
                        maxLabel.text = numericalUserCharacteristic.maximumValue.toString()

                        // Each bind replaces the bar's listener with one for this item's title, so
                        // a recycled holder reports under the new title; with a null title no
                        // listener is set, and any earlier one stays.
                        numericalUserCharacteristic.characteristicTitle?.let { title ->
                            seekBar.setOnSeekBarChangeListener(
                                HeightWeightSeekBarListener(
                                    holder,
                                    holder.adapter,
                                    title
                                )
                            )
                        }
                    }
                    seekBarViewHolder
                }
                is UserCharacteristicWithSpinner -> {
                    val spinnerViewHolder = holder as SpinnerViewHolder
                    val textualUserCharacteristic = userCharacteristic.textualUserCharacteristic
                    spinnerViewHolder.binding.apply {

                        // Calling toString on a missing title or description shows the word null
                        // rather than leaving the view empty.
                        titleView.text = textualUserCharacteristic.characteristicTitle.toString()

                        descriptionView.text =
                            textualUserCharacteristic.characteristicDescription.toString()

                        textualUserCharacteristic.characteristicIcon?.let {
                            val drawable = it.toInt()
                            iconView.setBackgroundResource(drawable)
                        }

                        // Every bind builds a new ArrayAdapter from the options. With null
                        // options, the spinner keeps whatever adapter it had, and the lookup below
                        // searches that adapter.
                        textualUserCharacteristic.options?.let {
                            // custom_spinner_item draws the closed spinner, and
                            // layout_spinner_drop_down draws each row of the open list.
                            ArrayAdapter(
                                spinner.context,
                                R.layout.custom_spinner_item,
                                it,
                            ).also { adapter ->
                                adapter.setDropDownViewResource(R.layout.layout_spinner_drop_down)
                                spinner.adapter = adapter
                            }
                        }

                        // Finds the stored value by comparing it with each entry's text. Example:
                        // entries A, B, C and a stored B select index 1; a stored value not among
                        // the entries leaves the current selection. The loop needs spinner.adapter
                        // to have been set, by this bind or an earlier one.
                        textualUserCharacteristic.selectedCharacteristic?.let { value ->
                            var indexOfValueInArray = -1
                            for (i in 0 until spinner.adapter.count) {
                                if (value == spinner.adapter.getItem(i).toString()) {
                                    indexOfValueInArray = i
                                    break
                                }
                            }
                            if (indexOfValueInArray != -1) {
                                spinner.setSelection(indexOfValueInArray)
                            }
                        }

                        // Replaced on every bind with a listener for this item's title; a null
                        // title leaves the listener from the holder's previous item in place.
                        textualUserCharacteristic.characteristicTitle?.let { title ->
                            spinner.onItemSelectedListener = SpinnerItemListener(
                                spinnerViewHolder.adapter, title
                            )
                        }
                    }
                    spinnerViewHolder
                }
                is UserCharacteristicWithTrueFalseQuestion -> {
                    val trueFalseUserCharacteristicViewHolder = holder as TrueFalseViewHolder
                    val trueFalseUserCharacteristic =
                        userCharacteristic.trueFalseUserCharacteristic
                    // The flag starts from the stored status, so a first tap on the button already
                    // shown as chosen is ignored by InjuryButtonClickListener and sends nothing.
                    trueFalseUserCharacteristicViewHolder.selected =
                        trueFalseUserCharacteristic.characteristicStatus
                    val title = trueFalseUserCharacteristic.characteristicTitle
                    trueFalseUserCharacteristicViewHolder.binding.apply {

                        // A null title or description is skipped, leaving the text the view
                        // already shows.
                        title?.let { titleText.text = it }

                        trueFalseUserCharacteristic.characteristicDescription?.let {
                            descriptionText.text = it
                        }

                        trueFalseUserCharacteristic.characteristicIcon?.let {
                            val drawable = it.toInt()
                            iconImage.setBackgroundResource(drawable)
                        }

                        // The chosen button is coloured and the other one greyed, as
                        // InjuryButtonClickListener does, so a recycled holder keeps no highlight.
                        if (trueFalseUserCharacteristicViewHolder.selected) {
                            yesButton.apply {
                                setTextColor(Color.WHITE)
                                setBackgroundColor(
                                    resources.getColor(
                                        R.color.bottom_navigation_center_button_color,
                                        null
                                    )
                                )
                            }
                            noButton.apply {
                                setTextColor(resources.getColor(R.color.gray, null))
                                setBackgroundColor(resources.getColor(R.color.light_gray, null))
                            }
                        } else {
                            noButton.apply {
                                setTextColor(Color.WHITE)
                                setBackgroundColor(
                                    resources.getColor(
                                        R.color.bottom_navigation_center_button_color,
                                        null
                                    )
                                )
                            }
                            yesButton.apply {
                                setTextColor(resources.getColor(R.color.gray, null))
                                setBackgroundColor(resources.getColor(R.color.light_gray, null))
                            }
                        }

                        // Both buttons get fresh listeners that share this holder and differ only
                        // in the action constant; with a null title, neither listener is replaced.
                        trueFalseUserCharacteristic.characteristicTitle?.let {
                            yesButton.setOnClickListener(
                                InjuryButtonClickListener(
                                    trueFalseUserCharacteristicViewHolder,
                                    trueFalseUserCharacteristicViewHolder.adapter,
                                    it,
                                    indexOfYesButton
                                )
                            )

                            noButton.setOnClickListener(
                                InjuryButtonClickListener(
                                    trueFalseUserCharacteristicViewHolder,
                                    trueFalseUserCharacteristicViewHolder.adapter,
                                    it,
                                    indexOfNoButton
                                )
                            )
                        }
                    }
                    trueFalseUserCharacteristicViewHolder
                }
                is UserCharacteristicWithOneInput -> {
                    val formUserCharacteristicViewHolder = holder as TextInputViewHolder
                    val formUserCharacteristic = userCharacteristic.formUserCharacteristicViewHolder
                    formUserCharacteristicViewHolder.binding.apply {
                        titleText.text = formUserCharacteristic.characteristicTitle

                        // The watcher of the item this holder showed before goes first, so neither
                        // the text set here nor later typing is reported under that item's title.
                        textInput.removeTextChangedListener(formUserCharacteristicViewHolder.watcher)

                        // The field is emptied first; a null or blank stored value is not written,
                        // so the hint can show instead of the previous item's text.
                        textInput.setText("")
                        // No watcher is attached during these setText calls, because the old one
                        // was removed above and the new one is added below, so filling the field
                        // reports nothing to any host. Example: a stored "42" is shown, while a
                        // stored "  " leaves the field empty.
                        formUserCharacteristic.inputText?.let { inputValue ->

                            if (!inputValue.isBlank()) textInput.setText(
                                formUserCharacteristic.inputText
                            )
                        }

                        // The hint is visible only while the field is empty, which the blank check
                        // above allows.
                        textInput.hint = formUserCharacteristic.inputHint

                        // The new watcher is kept on the holder so the next bind can remove it;
                        // with a null title, none is added and holder.watcher still refers to the
                        // one just removed.
                        formUserCharacteristic.characteristicTitle?.let {
                            textInput.addTextChangedListener(
                                CharacteristicTextWatcher(
                                    formUserCharacteristicViewHolder.adapter,
                                    it
                                ).also { watcher -> formUserCharacteristicViewHolder.watcher = watcher }
                            )
                        }
                    }
                    formUserCharacteristicViewHolder
                }
            }
        }

        /**
         * Inflates the layout for the view type with attachToParent false, since RecyclerView adds
         * the row itself. It wraps the binding in the holder class that onBindViewHolder casts to,
         * and every holder gets this adapter so its listeners can reach the hosts.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {

            // A view type other than the four constants reaches the else branch and throws
            // IllegalArgumentException.
            when (viewType) {
                VIEW_TYPE_WITH_SEEK_BAR -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val userCharacteristicWithSeekBarBinding =
                            DataBindingUtil.inflate<SeekBarItemBaseBinding>(
                                inflater,
                                R.layout.item_user_characteristic_with_seekbar,
                                parent,
                                false,
                            )
                    return SeekBarViewHolder(
                        this@UserCharacteristicAdapter, userCharacteristicWithSeekBarBinding
                    )
                }
                VIEW_TYPE_WITH_SPINNER -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val userCharacteristicWithSpinnerBinding =
                        DataBindingUtil.inflate<SpinnerItemBaseBinding>(
                            inflater,
                            R.layout.item_user_characteristic_with_spinner,
                            parent,
                            false,
                        )
                    return SpinnerViewHolder(
                        this@UserCharacteristicAdapter, userCharacteristicWithSpinnerBinding
                    )
                }
                // The yes/no row is inflated from item_injury_history into
                // ConfirmDialogBindingBase, whose yesButton and noButton are used by the bind code
                // and by InjuryButtonClickListener.
                VIEW_TYPE_WITH_TRUE_FALSE_QUESTION -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val userCharacteristicWithTrueFalseBinding =
                        DataBindingUtil.inflate<ConfirmDialogBindingBase>(
                            inflater,
                            R.layout.item_injury_history,
                            parent,
                            false,
                        )
                    return TrueFalseViewHolder(
                        this@UserCharacteristicAdapter, userCharacteristicWithTrueFalseBinding
                    )
                }
                VIEW_TYPE_WITH_ONE_INPUT -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val userCharacteristicWithAgeBinding =
                        DataBindingUtil.inflate<TextInputItemBaseBinding>(
                            inflater,
                            R.layout.item_user_characteristic_with_one_input,
                            parent,
                            false,
                        )
                    return TextInputViewHolder(
                        this@UserCharacteristicAdapter, userCharacteristicWithAgeBinding
                    )
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

}
