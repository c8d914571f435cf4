/*
 * Wraps each kind of user characteristic in one sealed hierarchy, so a `when` over
 * UserCharacteristic must handle all four variants.
 */
package com.rennevik.mypersepolis.model.usercharacteristic

sealed class UserCharacteristic {

    /**
     * Each variant holds exactly one payload, and data-class equality compares only that payload.
     */
    data class UserCharacteristicWithOneInput(
        val formUserCharacteristicViewHolder: FormUserCharacteristic
    ) : UserCharacteristic()

    data class UserCharacteristicWithSpinner(
        val textualUserCharacteristic: TextualUserCharacteristic
    ) : UserCharacteristic()

    data class UserCharacteristicWithTrueFalseQuestion(
        val trueFalseUserCharacteristic: TrueFalseUserCharacteristic
    ) : UserCharacteristic()

    data class UserCharacteristicWithSeekbar(
        val numericalUserCharacteristic: NumericalUserCharacteristic
    ) : UserCharacteristic()

}
