/*
 * Adapts OfferDetailViewModel_Factory to the OfferDetailViewModelFactory interface, so callers
 * supply only the shop id and the wrapped factory supplies every other dependency.
 */
package raldetec.digital.app.offers.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class OfferDetailViewModelFactory_Impl implements OfferDetailViewModelFactory {
    public final OfferDetailViewModel_Factory factory;

    public OfferDetailViewModelFactory_Impl(OfferDetailViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override
    public OfferDetailViewModel create(int activeShopId) {
        // Each call yields a new view model, because the wrapped factory reads its providers
        // afresh.
        return factory.get(activeShopId);
    }

    public static Provider<OfferDetailViewModelFactory> create(
            OfferDetailViewModel_Factory factory) {
        return InstanceFactory.create(new OfferDetailViewModelFactory_Impl(factory));
    }

    /**
     * Does the same as create above but returns Dagger's internal Provider type, which the
     * component stores.
     */
    public static dagger.internal.Provider<OfferDetailViewModelFactory> createFactoryProvider(
            OfferDetailViewModel_Factory factory) {
        return InstanceFactory.create(new OfferDetailViewModelFactory_Impl(factory));
    }
}
