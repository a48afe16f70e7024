/*
 * Declares the observable state a shop-detail opening-hours screen reads: label/value rows for
 * weekdays and special dates, today's opening text and a flag.
 */
package de.raldetec.app.ui.shops.detail.openinghours

import androidx.compose.runtime.State

interface ShopDetailOpeningHours {

    interface ViewModel {

        val weekdays: State<List<Pair<String, String>>>

        val specialOpeningHours: State<List<Pair<String, String>>>

        val currentOpening: State<String>

        val hasSpecialOpeningHours: State<Boolean>
    }
}
