/*
 * Declares an internal Dagger scope annotation that is kept at runtime.
 */
package raldetec.digital.shopsearch.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeScope
