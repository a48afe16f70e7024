/*
 * Thrown when the lookup returns an empty list.
 */
package raldetec.digital.product.ean.data

class ProductNotFoundException(ean: String) :
    RuntimeException("No product found for ean = $ean") {

  /**
   * Any two instances are equal whatever EAN they name, and hashCode agrees with that.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    return true
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
