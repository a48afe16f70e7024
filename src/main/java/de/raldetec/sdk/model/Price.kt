/*
 * Optional amount, currency and format of a price, parcelable between Android components.
 */
package de.raldetec.sdk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Price (
    var value: Double? = null,
    var currency: String? = null,
    var format: String? = null
): Parcelable
