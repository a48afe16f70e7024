/*
 * Holds a product's URL, GTIN and LOT strings, and toString lists all three by name.
 */
package de.raldetec.app.ui.tracing

data class ProductTracingInfo(
    val URL: String,
    val GTIN: String,
    val LOT: String
) {
    override fun toString(): String {
        return "ProductTracingInfo(URL=$URL, GTIN=$GTIN, LOT=$LOT)"
    }
}
