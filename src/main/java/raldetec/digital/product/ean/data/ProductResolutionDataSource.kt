/*
 * Resolves an EAN to product details as one asynchronous result.
 */
package raldetec.digital.product.ean.data

import io.reactivex.rxjava3.core.Single

interface ProductResolutionDataSource {
  fun loadProductDetailsByEan(ean: String): Single<ProductDetails>
}
