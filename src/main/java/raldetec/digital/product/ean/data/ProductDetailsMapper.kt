/*
 * Used as an RxJava map step, so any exception thrown here becomes the Single's error.
 */
package raldetec.digital.product.ean.data

import io.reactivex.rxjava3.functions.Function

class ProductDetailsMapper(val ean: String) : Function<List<MyNetFairModel>, ProductDetails> {
  override fun apply(myNetFairModels: List<MyNetFairModel>): ProductDetails {
    return myNetFairModels.toProductDetails()
  }

  fun List<MyNetFairModel>.toProductDetails(): ProductDetails {
    if (this.isEmpty()) throw ProductNotFoundException(ean)
    // Only the first entry and its map's first value count; an empty map throws
    // NoSuchElementException.
    val details = this[0].productDetails.product.values.first()
    return details.copy(
        shortTitle = this[0].title
    )
  }
}
