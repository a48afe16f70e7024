/*
 * Scope annotation tying bindings to one LoyaltyComponent's lifetime.
 */
package raldetec.digital.app.loyalty.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScope
