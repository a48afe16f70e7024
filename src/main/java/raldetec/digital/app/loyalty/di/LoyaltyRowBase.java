/*
 * Empty abstract base type that declares no members or behaviour.
 */
package raldetec.digital.app.loyalty.di;

public abstract class LoyaltyRowBase {
}
