/*
 * Declares an abstract class that holds no fields or methods.
 */
package raldetec.digital.app.benefits.offers.di;

public abstract class OfferBenefitsModuleBase {
}
