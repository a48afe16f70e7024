/*
 * Wraps the product map; the mapper reads only its first value.
 */
package raldetec.digital.product.ean.data

import androidx.annotation.Keep

@Keep
data class ProductContainer(val product: Map<String, ProductDetails>)
