/*
 * Dagger scope annotation; a component carrying it keeps one instance per scoped binding.
 */
package raldetec.digital.privacyconsent.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CookieScope
