/*
 * Declares the Compose state a shop-choice dialog renders: name, address, and a distance split
 * into whole and first-decimal parts.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.runtime.MutableState

interface ChooseOtherShop {
    interface ViewModel {
        val shopName: MutableState<String>
        val shopAddress: MutableState<String>
        val distanceBeforeDecimal: MutableState<Int>
        val distanceAfterDecimal: MutableState<Int>
    }
}
