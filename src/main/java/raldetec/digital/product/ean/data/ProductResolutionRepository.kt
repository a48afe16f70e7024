/*
 * Fetches entries for an EAN and maps them to one product, or to an error if none come back.
 */
package raldetec.digital.product.ean.data

import io.reactivex.rxjava3.core.Single

class ProductResolutionRepository(private val api: MyNetFairRestAPI) : ProductResolutionDataSource {
  override fun loadProductDetailsByEan(ean: String): Single<ProductDetails> {
    return api.loadProductForEan(ean)
        .map(ProductDetailsMapper(ean))
  }
}
