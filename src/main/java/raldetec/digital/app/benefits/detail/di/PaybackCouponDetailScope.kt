/*
 * Dagger scope annotation binding objects to one PaybackDetailComponent's lifetime.
 */
package raldetec.digital.app.benefits.detail.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaybackCouponDetailScope
