/*
 * Shop address block of a receipt, read from XML through constructor injection.
 */
package de.raldetec.data.receipts

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each element is required by default, and the unnamed field annotations use the field name, which
 * matches each parameter name.
 */
@Root(name = "retailerShop", strict = false)
@Keep
data class RetailerShop constructor(
    @param:Element(name = "storeName")
    @field:Element
    val storeName: String? = null,
    @param:Element(name = "street")
    @field:Element
    val street: String? = null,
    @param:Element(name = "zipCode")
    @field:Element
    val zipCode: String? = null,
    @param:Element(name = "city")
    @field:Element
    val city: String? = null
)
