package raldetec.digital.receipts.di

import javax.inject.Scope

/**
 * Scope annotation for ReceiptsComponent, kept at runtime.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReceiptsScope
