/*
 * Builds OfferBenefitsViewModel objects for Dagger from seven dependency providers. The
 * constructor or the static create method hands the providers over once, and they are kept in
 * final fields. Each later get call asks every provider for a current value and passes the results
 * to newInstance, which calls the ViewModel constructor. newInstance can also be used alone when
 * the seven dependencies are already at hand. The factory holds no other state, so one instance
 * can serve repeated get calls, each yielding a fresh ViewModel.
 */
package raldetec.digital.app.benefits.offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferBenefitsViewModel_Factory implements Factory<OfferBenefitsViewModel> {
    /**
     * Providers are stored, not resolved, at construction; nothing is fetched from them until get
     * runs.
     */
    public final Provider<UserDataSource> userDataSourceProvider;

    public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

    public final Provider<OfferDataSource> offerDataSourceProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<ErrorDataSource> errorDataSourceProvider;

    public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

    public final Provider<ImageSource> imageSourceProvider;

    /**
     * Stores each provider as given with no null check, so a null provider only shows up as a
     * NullPointerException on the next get call.
     */
    public OfferBenefitsViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<OfferDataSource> offerDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
            Provider<ImageSource> imageSourceProvider) {
        this.userDataSourceProvider = userDataSourceProvider;
        this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
        this.offerDataSourceProvider = offerDataSourceProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
        this.imageSourceProvider = imageSourceProvider;
    }

    /**
     * Calls get on all seven providers, left to right in argument order, then builds a new
     * ViewModel; whether two calls share a dependency object depends on how each provider's
     * binding is scoped, not on this method.
     */
    @Override
    public OfferBenefitsViewModel get() {
        return newInstance(userDataSourceProvider.get(), shoppingListDataSourceProvider.get(), offerDataSourceProvider.get(), analyticsManagerProvider.get(), errorDataSourceProvider.get(), globalPreferencesDataSourceProvider.get(), imageSourceProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order; it does nothing beyond
     * calling new.
     */
    public static OfferBenefitsViewModel_Factory create(
            Provider<UserDataSource> userDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<OfferDataSource> offerDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
            Provider<ImageSource> imageSourceProvider) {
        return new OfferBenefitsViewModel_Factory(userDataSourceProvider, shoppingListDataSourceProvider, offerDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider, globalPreferencesDataSourceProvider, imageSourceProvider);
    }

    /**
     * Arguments go positionally to the OfferBenefitsViewModel constructor in this exact order, so
     * reordering that constructor's parameters means reordering them here and in get.
     */
    public static OfferBenefitsViewModel newInstance(UserDataSource userDataSource,
            ShoppingListDataSource shoppingListDataSource, OfferDataSource offerDataSource,
            AnalyticsManager analyticsManager, ErrorDataSource errorDataSource,
            GlobalPreferencesDataSource globalPreferencesDataSource, ImageSource imageSource) {
        return new OfferBenefitsViewModel(userDataSource, shoppingListDataSource, offerDataSource, analyticsManager, errorDataSource, globalPreferencesDataSource, imageSource);
    }
}
