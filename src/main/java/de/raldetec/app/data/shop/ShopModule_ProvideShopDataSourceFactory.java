/*
 * Assembles a ShopDataSource through ShopModule for Dagger from five dependencies: an Android
 * Context, a DatabaseManager, a LocationSource, a SettingsDataSource and a UserDataSource. Each
 * dependency sits behind its own Provider, which create and the constructor only store, so nothing
 * is resolved until get. A get call pulls all five values and passes them in parameter order to
 * the static provideShopDataSource. That method delegates to the module and checks the result for
 * null. The binding is tagged Singleton, but this factory keeps no instance, so calling get twice
 * asks the module twice.
 */
package de.raldetec.app.data.shop;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.location.LocationSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShopModule_ProvideShopDataSourceFactory implements Factory<ShopDataSource> {
  public final ShopModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DatabaseManager> databaseManagerProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public ShopModule_ProvideShopDataSourceFactory(ShopModule module,
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public ShopDataSource get() {
    // All five providers are resolved before the module is called. A provider that throws
    // therefore stops creation before provideShopDataSource runs.
    return provideShopDataSource(module, contextProvider.get(), databaseManagerProvider.get(), locationSourceProvider.get(), settingsDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static ShopModule_ProvideShopDataSourceFactory create(ShopModule module,
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new ShopModule_ProvideShopDataSourceFactory(module, contextProvider, databaseManagerProvider, locationSourceProvider, settingsDataSourceProvider, userDataSourceProvider);
  }

  public static ShopDataSource provideShopDataSource(ShopModule instance, Context context,
      DatabaseManager databaseManager, LocationSource locationSource,
      SettingsDataSource settingsDataSource, UserDataSource userDataSource) {
    // Throws a NullPointerException when the module returns null, so callers of get never receive
    // a null ShopDataSource.
    return Preconditions.checkNotNullFromProvides(instance.provideShopDataSource(context, databaseManager, locationSource, settingsDataSource, userDataSource));
  }
}
