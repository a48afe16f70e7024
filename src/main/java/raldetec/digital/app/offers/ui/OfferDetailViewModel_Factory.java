/*
 * Builds OfferDetailViewModel objects that need a shop id known only at runtime alongside injected
 * dependencies. The factory keeps six providers, for the data sources, the analytics manager and
 * the nav controller. get combines the caller's id with one value drawn from each provider and
 * hands all seven to newInstance, which calls the constructor. Because the providers are read
 * inside get, each view model can receive newly created or newly fetched dependencies rather than
 * ones captured when the factory was built.
 */
package raldetec.digital.app.offers.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.offers.navigation.OffersNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferDetailViewModel_Factory {
    /**
     * Providers are stored but not resolved, so constructing this factory does not touch the data
     * layer.
     */
    public final Provider<OfferDataSource> offerDataSourceProvider;

    public final Provider<ErrorDataSource> errorDataSourceProvider;

    public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<UserDataSource> userDataSourceProvider;

    public final Provider<OffersNavController> offersNavControllerProvider;

    public OfferDetailViewModel_Factory(Provider<OfferDataSource> offerDataSourceProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<OffersNavController> offersNavControllerProvider) {
        this.offerDataSourceProvider = offerDataSourceProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.offersNavControllerProvider = offersNavControllerProvider;
    }

    /**
     * activeShopId passes through unchanged as the first constructor argument, and any int is
     * accepted; for example, get(42) yields a view model built with 42. Providers are read in
     * field order, so if one throws, creation stops before the later ones are read.
     */
    public OfferDetailViewModel get(int activeShopId) {
        return newInstance(activeShopId, offerDataSourceProvider.get(), errorDataSourceProvider.get(), shoppingListDataSourceProvider.get(), analyticsManagerProvider.get(), userDataSourceProvider.get(), offersNavControllerProvider.get());
    }

    public static OfferDetailViewModel_Factory create(
            Provider<OfferDataSource> offerDataSourceProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<UserDataSource> userDataSourceProvider,
            Provider<OffersNavController> offersNavControllerProvider) {
        return new OfferDetailViewModel_Factory(offerDataSourceProvider, errorDataSourceProvider, shoppingListDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, offersNavControllerProvider);
    }

    /**
     * Calls the constructor directly for cases where every value is already resolved; no null
     * checks are applied to the arguments here.
     */
    public static OfferDetailViewModel newInstance(int activeShopId,
            OfferDataSource offerDataSource, ErrorDataSource errorDataSource,
            ShoppingListDataSource shoppingListDataSource, AnalyticsManager analyticsManager,
            UserDataSource userDataSource, OffersNavController offersNavController) {
        return new OfferDetailViewModel(activeShopId, offerDataSource, errorDataSource, shoppingListDataSource, analyticsManager, userDataSource, offersNavController);
    }
}
