/*
 * Declares an abstract class with no fields or methods of its own.
 */
package raldetec.digital.app.benefits.offers;

public abstract class OfferBenefitsHelper {
}
