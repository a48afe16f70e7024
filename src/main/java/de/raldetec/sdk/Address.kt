package de.raldetec.sdk

import androidx.annotation.Keep

/**
 * Postal address of a shop on a receipt.
 */
@Keep
data class Address(
    val street: String?,
    val zip: Int,
    val city: String?
) {
    /**
     * "street, zip city"; German postcodes keep their leading zero.
     */
    val displayAddress: String
        get() = listOfNotNull(
            street?.takeIf { it.isNotBlank() },
            "${zip.toString().padStart(5, '0')} ${city.orEmpty()}".trim()
        ).joinToString(", ")
}
