/*
 * Assigns four fields of CatalogPresenter from Dagger providers: the offer data source, analytics
 * manager, error data source and shared preferences. create only wraps the providers.
 * injectMembers takes one instance from each provider and passes it to a static setter that writes
 * the presenter's package-visible field directly, so this class has to stay in that package and
 * the fields must not become private. Each setter can also be called alone to set one field.
 */
package de.raldetec.app.ui.offer.catalog;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogPresenter_MembersInjector implements MembersInjector<CatalogPresenter> {
  public final Provider<OfferDataSource> offerDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  // The only provider here of a platform type; its get returns whatever preferences instance the
  // bound module supplies, and sharing depends on that binding's scope.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CatalogPresenter_MembersInjector(Provider<OfferDataSource> offerDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CatalogPresenter> create(
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CatalogPresenter_MembersInjector(offerDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CatalogPresenter instance) {
    // Fields are filled in the order offers, analytics, errors, preferences, and each provider's
    // get runs just before its own assignment, so a failing provider leaves the later fields
    // unset.
    injectOfferDataSource(instance, offerDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.catalog.CatalogPresenter.offerDataSource")
  public static void injectOfferDataSource(CatalogPresenter instance,
      OfferDataSource offerDataSource) {
    instance.offerDataSource = offerDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.catalog.CatalogPresenter.analyticsManager")
  public static void injectAnalyticsManager(CatalogPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.catalog.CatalogPresenter.errorDataSource")
  public static void injectErrorDataSource(CatalogPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  // The annotation records the fully qualified presenter field this setter writes, which ties it
  // to that field's name.
  @InjectedFieldSignature("de.raldetec.app.ui.offer.catalog.CatalogPresenter.sharedPreferences")
  public static void injectSharedPreferences(CatalogPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
