/*
 * Defines a javax.inject scope annotation, kept at runtime, for bindings grouped under the
 * benefits scope.
 */
package raldetec.digital.app.benefits

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class BenefitsScope
