/*
 * Supplies the AnalyticsManager to dependency injection by delegating to
 * AnalyticsModule.createAnalyticsManager. It keeps the module and providers for Context,
 * ATIGlobalDataSource and GenussPreferencesDataSource. get() resolves all three and passes them to
 * the static provideAnalyticsManager, which calls the module and rejects null. The ScopeMetadata
 * names javax.inject.Singleton, yet this factory stores no instance, so any single-instance
 * behaviour depends on how the injector wraps it.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  // If this module was built with a ready AnalyticsManager, the module method returns that
  // manager, and the three dependencies are still resolved but ignored.
  public final AnalyticsModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.atiGlobalDataSourceProvider = atiGlobalDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  @Override
  public AnalyticsManager get() {
    // All three providers are resolved before the module is consulted.
    return provideAnalyticsManager(module, contextProvider.get(), atiGlobalDataSourceProvider.get(), genussPreferencesDataSourceProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, contextProvider, atiGlobalDataSourceProvider, genussPreferencesDataSourceProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance, Context context,
      ATIGlobalDataSource atiGlobalDataSource,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    // NullPointerException is thrown if createAnalyticsManager returns null.
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsManager(context, atiGlobalDataSource, genussPreferencesDataSource));
  }
}
