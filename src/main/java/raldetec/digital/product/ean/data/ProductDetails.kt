/*
 * Holds one product as the lookup returns it, with each JSON key bound to a property through its
 * serialized name and every value kept as a string.
 */
package raldetec.digital.product.ean.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson skips the transient shortTitle, so it is never read from JSON; the mapper fills it through
 * copy, so a first entry titled "Milk" yields shortTitle "Milk".
 */
@Keep
data class ProductDetails(
    @SerializedName("brand_image") val brandImage: String,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("gpc_number") val gpcNumber: String,
    @SerializedName("link_to_product") val linkToProduct: String,
    @SerializedName("link_to_product_mobi") val linkToProductMobi: String,
    @SerializedName("mynetfair_category_id") val mynetfairCategoryId: String,
    @SerializedName("product_description") val productDescription: String,
    @SerializedName("product_ean") val productEan: String,
    @SerializedName("product_ean_short") val productEanShort: String,
    @SerializedName("product_image") val productImage: String,
    @SerializedName("product_packaging_unit") val productPackagingUnit: String,
    @SerializedName("product_quantity_unit") val productQuantityUnit: String,
    @SerializedName("product_title") val productTitle: String,
    @SerializedName("product_weight_count") val productWeightCount: String,
    @Transient val shortTitle: String = "",
)
