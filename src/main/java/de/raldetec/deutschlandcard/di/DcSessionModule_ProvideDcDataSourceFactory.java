/*
 * Supplies a DcDataSource that DcSessionModule.provideDcDataSource builds from a DcApi, an
 * ErrorDataSource and an AnalyticsManager. The instance get() resolves all three providers on each
 * call and passes the values to the static provideDcDataSource, which throws if the module returns
 * null. The scope metadata names DcScope, but this class stores no result, so every get() calls
 * the module method anew.
 */
package de.raldetec.deutschlandcard.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.api.DcApi;
import de.raldetec.deutschlandcard.data.DcDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@ScopeMetadata("de.raldetec.deutschlandcard.di.DcScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcSessionModule_ProvideDcDataSourceFactory implements Factory<DcDataSource> {
  private final DcSessionModule module;

  // Source of the DcApi argument; it is the first of the three providers queried in get().
  private final Provider<DcApi> dcApiProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DcSessionModule_ProvideDcDataSourceFactory(DcSessionModule module,
      Provider<DcApi> dcApiProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.dcApiProvider = dcApiProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DcDataSource get() {
    // Arguments are evaluated left to right: dcApiProvider, then errorDataSourceProvider, then
    // analyticsManagerProvider. A provider that throws stops the ones after it from being asked
    // and the module method from running.
    return provideDcDataSource(module, dcApiProvider.get(), errorDataSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static DcSessionModule_ProvideDcDataSourceFactory create(DcSessionModule module,
      Provider<DcApi> dcApiProvider, Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DcSessionModule_ProvideDcDataSourceFactory(module, dcApiProvider, errorDataSourceProvider, analyticsManagerProvider);
  }

  public static DcDataSource provideDcDataSource(DcSessionModule instance, DcApi dcApi,
      ErrorDataSource errorDataSource, AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides turns a null from provideDcDataSource into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDcDataSource(dcApi, errorDataSource, analyticsManager));
  }
}
