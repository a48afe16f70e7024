/*
 * Builds BenefitsViewModel instances for Dagger from twelve injected providers. The providers are
 * stored at construction and read only in get(), which asks each one for a value and passes all
 * twelve to newInstance, which calls the view model constructor. create() is a static equivalent
 * of the constructor, and newInstance() builds a view model from ready values without going
 * through any provider.
 */
package raldetec.digital.app.benefits;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata record that this binding has no scope and no
 * qualifiers, so this factory caches nothing and get() builds a new view model on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BenefitsViewModel_Factory implements Factory<BenefitsViewModel> {
  // Each provider field is final and read only inside get(); whether a provider returns a shared
  // or a new object each time is decided by that provider, not here.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<ShopOpeningFormatter> shopOpeningFormatterProvider;

  public final Provider<HintsMapper> hintsMapperProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  // Supplies the Android Context that becomes the twelfth and last view model argument.
  public final Provider<Context> contextProvider;

  // Stores the providers without calling any of them, so no dependency is created until get()
  // runs; the parameter order is the same as in create() and newInstance().
  public BenefitsViewModel_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider,
      Provider<HintsMapper> hintsMapperProvider, Provider<ShopDataSource> shopDataSourceProvider,
      Provider<Context> contextProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.shopOpeningFormatterProvider = shopOpeningFormatterProvider;
    this.hintsMapperProvider = hintsMapperProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BenefitsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, user
    // data source first and context last; if one throws, the providers after it are not called and
    // no view model is built.
    return newInstance(userDataSourceProvider.get(), errorDataSourceProvider.get(), settingsDataSourceProvider.get(), analyticsManagerProvider.get(), locationSourceProvider.get(), networkInfoDataSourceProvider.get(), globalPreferencesDataSourceProvider.get(), genussPreferencesDataSourceProvider.get(), shopOpeningFormatterProvider.get(), hintsMapperProvider.get(), shopDataSourceProvider.get(), contextProvider.get());
  }

  // Static form of the constructor with the same twelve providers in the same order; it adds no
  // checks.
  public static BenefitsViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider,
      Provider<HintsMapper> hintsMapperProvider, Provider<ShopDataSource> shopDataSourceProvider,
      Provider<Context> contextProvider) {
    return new BenefitsViewModel_Factory(userDataSourceProvider, errorDataSourceProvider, settingsDataSourceProvider, analyticsManagerProvider, locationSourceProvider, networkInfoDataSourceProvider, globalPreferencesDataSourceProvider, genussPreferencesDataSourceProvider, shopOpeningFormatterProvider, hintsMapperProvider, shopDataSourceProvider, contextProvider);
  }

  // Takes already-built dependencies and passes them straight to the BenefitsViewModel constructor
  // in the same order, so a change to that constructor's parameters has to be mirrored here, in
  // get() and in create().
  public static BenefitsViewModel newInstance(UserDataSource userDataSource,
      ErrorDataSource errorDataSource, SettingsDataSource settingsDataSource,
      AnalyticsManager analyticsManager, LocationSource locationSource,
      NetworkInfoDataSource networkInfoDataSource,
      GlobalPreferencesDataSource globalPreferencesDataSource,
      GenussPreferencesDataSource genussPreferencesDataSource,
      ShopOpeningFormatter shopOpeningFormatter, HintsMapper hintsMapper,
      ShopDataSource shopDataSource, Context context) {
    return new BenefitsViewModel(userDataSource, errorDataSource, settingsDataSource, analyticsManager, locationSource, networkInfoDataSource, globalPreferencesDataSource, genussPreferencesDataSource, shopOpeningFormatter, hintsMapper, shopDataSource, context);
  }
}
