/*
 * Dagger factory that builds a DeleteShopUseCase from three providers: a database manager, user
 * data and an Sdk. create or the constructor keeps the providers. Each get resolves all three and
 * passes the values to newInstance, which calls the use case constructor directly. No scope is
 * recorded and nothing is cached, so repeated get calls yield separate use case objects.
 */
package de.raldetec.app.data.shop.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.database.DatabaseManager;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteShopUseCase_Factory implements Factory<DeleteShopUseCase> {
  public final Provider<DatabaseManager> databaseManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public DeleteShopUseCase_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public DeleteShopUseCase get() {
    // Providers are resolved left to right: database manager, then user data, then Sdk. If one
    // throws, the later ones are not asked.
    return newInstance(databaseManagerProvider.get(), userDataSourceProvider.get(), sdkProvider.get());
  }

  public static DeleteShopUseCase_Factory create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new DeleteShopUseCase_Factory(databaseManagerProvider, userDataSourceProvider, sdkProvider);
  }

  // Here too the three parameter types all differ, so a changed constructor signature breaks
  // compilation here instead of mixing up arguments.
  public static DeleteShopUseCase newInstance(DatabaseManager databaseManager,
      UserDataSource userDataSource, Sdk sdk) {
    return new DeleteShopUseCase(databaseManager, userDataSource, sdk);
  }
}
