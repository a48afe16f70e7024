/*
 * One array entry of the lookup response, filled by Gson from JSON.
 */
package raldetec.digital.product.ean.data

import androidx.annotation.Keep

@Keep
data class MyNetFairModel(val productDetails : ProductContainer, val product_id : String, val title: String)
