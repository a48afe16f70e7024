package raldetec.digital.product.ean.data

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Leading slashes make these paths absolute, so any path in the base URL is dropped.
 */
interface MyNetFairRestAPI {
  /**
   * Der Response enthält pro Produkt einen Eintrag in dem Array.
   */
  @GET("/v1/product/ean/{ean}")
  fun loadProductForEan(@Path("ean") ean: String): Single<List<MyNetFairModel>>
}
