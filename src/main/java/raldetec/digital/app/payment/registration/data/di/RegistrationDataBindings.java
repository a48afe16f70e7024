/*
 * Declares an empty abstract class that holds no members of its own.
 */
package raldetec.digital.app.payment.registration.data.di;

public abstract class RegistrationDataBindings {
}
