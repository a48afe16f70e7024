package de.raldetec.payment.registration

import javax.inject.Scope

/*
 * Use this annotation for components that are bound to the lifetime of one registration
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegistrationScope
