package raldetec.digital.app.raldetec2020.di

import javax.inject.Scope

/**
 * Bindings marked with this scope are cached once per Raldetec2020DataComponent2020 instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Raldetec2020Scope
