/*
 * Dagger component assembling its graph from the MyNetFair lookup bindings.
 */
package raldetec.digital.product.ean

import dagger.Component
import raldetec.digital.product.ean.data.MyNetFairModule

@Component(modules = [MyNetFairModule::class])
interface ProductResolutionComponent
