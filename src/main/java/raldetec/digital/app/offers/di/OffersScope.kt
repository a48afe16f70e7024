/*
 * Runtime-retained Dagger scope annotation placed on OffersComponent.
 */
package raldetec.digital.app.offers.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OffersScope
