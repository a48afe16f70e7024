/*
 * Abstract class with only a public no-argument constructor and no members.
 */
package raldetec.digital.app.offers.di;

public abstract class OffersDiMarkerB {

    public OffersDiMarkerB() {
    }
}
