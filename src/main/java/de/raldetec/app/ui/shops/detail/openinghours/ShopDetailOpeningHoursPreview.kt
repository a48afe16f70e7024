/*
 * Shows ShopDetailOpeningHoursView with a fixed, hard-coded view model, so the screen can be
 * previewed without a Shop, formatter or Context.
 */
package de.raldetec.app.ui.shops.detail.openinghours

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ShopDetailOpeningHoursPreview {

    @Composable
    fun composeContent() {
        ShopDetailOpeningHoursView(
            remember {
            object : ShopDetailOpeningHours.ViewModel {

                override val weekdays = run {
                    // The second row uses the same " /\n" joiner as real weekday rows with a lunch
                    // break, so a split day appears on two lines.
                    mutableStateOf(
                        listOf(
                            "Mo." to "08:00 - 12:00 Uhr",
                            "Di." to "08:00 - 12:00 Uhr /\n 12:30 - 16:00 Uhr"
                        )
                    )
                }

                override val currentOpening = run { mutableStateOf("Schließt um 21:00 Uhr") }

                override val hasSpecialOpeningHours = run { mutableStateOf(true) }

                override val specialOpeningHours = run {
                    mutableStateOf(
                        listOf(
                            "Tag der deutschen Einheit, 03.10.2020" to
                                    "08:00 - 12:00 Uhr / 12:30 - 20 Uhr"
                        )
                    )
                }
            }
            }
        )
    }
}
