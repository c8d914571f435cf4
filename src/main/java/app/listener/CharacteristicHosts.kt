/*
 * Four separate callback interfaces, one per kind of row, so a host implements only the kinds of
 * row it shows. Numbers arrive as Int, while spinner choices, yes/no answers and text all arrive
 * as Strings.
 */
package app.listener

/**
 * The screen that hosts UserCharacteristicAdapter's rows: each row reports its edits, keyed by the
 * row's title.
 */
interface NumericalCharacteristicHost {
    /** A seek bar row moved to value. */
    fun getEnteredNumericalValue(value: Int, title: String)
}

interface SpinnerCharacteristicHost {
    /** A spinner row's chosen option. */
    fun getEnteredSelectedValue(selectedValue: String, title: String)
}

interface TrueFalseCharacteristicHost {
    /** A yes/no row's answer, "true" or "false". */
    fun getEnteredTrueFalseValue(selectedValue: String, title: String)
}

interface TextCharacteristicHost {
    /** A text row's whole text after an edit. */
    fun getEnteredInputText(text: String, title: String)
}
