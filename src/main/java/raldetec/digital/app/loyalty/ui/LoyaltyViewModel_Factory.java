/*
 * Builds LoyaltyViewModel objects through Dagger's Factory contract. The constructor stores four
 * providers: user data, analytics, navigation controller and context. Each get() call draws one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. create is the static way to wire the providers. newInstance lets code that already
 * holds the dependencies build the view model without providers.
 */
package raldetec.digital.app.loyalty.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.loyalty.navigation.LoyaltyNavController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyViewModel_Factory implements Factory<LoyaltyViewModel> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<LoyaltyNavController> loyaltyNavControllerProvider;

  public final Provider<Context> contextProvider;

  public LoyaltyViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyNavController> loyaltyNavControllerProvider,
      Provider<Context> contextProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loyaltyNavControllerProvider = loyaltyNavControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyViewModel get() {
    // Providers are queried in the same order as the constructor parameters: user data source,
    // analytics manager, nav controller, context. Each call returns a new LoyaltyViewModel.
    // Whether the dependencies inside it are new or shared depends on how each Provider is bound,
    // not on this class.
    return newInstance(userDataSourceProvider.get(), analyticsManagerProvider.get(), loyaltyNavControllerProvider.get(), contextProvider.get());
  }

  public static LoyaltyViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyNavController> loyaltyNavControllerProvider,
      Provider<Context> contextProvider) {
    return new LoyaltyViewModel_Factory(userDataSourceProvider, analyticsManagerProvider, loyaltyNavControllerProvider, contextProvider);
  }

  /**
   * The argument order must stay aligned with the LoyaltyViewModel constructor, which takes the
   * context last.
   */
  public static LoyaltyViewModel newInstance(UserDataSource userDataSource,
      AnalyticsManager analyticsManager, LoyaltyNavController loyaltyNavController, Context context) {
    return new LoyaltyViewModel(userDataSource, analyticsManager, loyaltyNavController, context);
  }
}
