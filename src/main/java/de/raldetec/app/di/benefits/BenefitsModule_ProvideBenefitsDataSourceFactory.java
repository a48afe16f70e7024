/*
 * Dagger factory that supplies BenefitsDataSource. It resolves a GlobalPreferencesDataSource and a
 * UserDataSource from providers and hands them to BenefitsModule.provideBenefitsDataSource. get
 * builds a new instance on every call, and the singleton scope applies outside this class.
 */
package de.raldetec.app.di.benefits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BenefitsModule_ProvideBenefitsDataSourceFactory implements Factory<BenefitsDataSource> {
  public final BenefitsModule module;

  // The field name preferencesManagerProvider matches the module method's parameter name, even
  // though the type is GlobalPreferencesDataSource.
  public final Provider<GlobalPreferencesDataSource> preferencesManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public BenefitsModule_ProvideBenefitsDataSourceFactory(BenefitsModule module,
      Provider<GlobalPreferencesDataSource> preferencesManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public BenefitsDataSource get() {
    // Both providers are resolved on every call, and the result is not cached.
    return provideBenefitsDataSource(module, preferencesManagerProvider.get(), userDataSourceProvider.get());
  }

  public static BenefitsModule_ProvideBenefitsDataSourceFactory create(BenefitsModule module,
      Provider<GlobalPreferencesDataSource> preferencesManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    // This is equivalent to the constructor and stores the arguments without null checks.
    return new BenefitsModule_ProvideBenefitsDataSourceFactory(module, preferencesManagerProvider, userDataSourceProvider);
  }

  public static BenefitsDataSource provideBenefitsDataSource(BenefitsModule instance,
      GlobalPreferencesDataSource preferencesManager, UserDataSource userDataSource) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBenefitsDataSource(preferencesManager, userDataSource));
  }
}
