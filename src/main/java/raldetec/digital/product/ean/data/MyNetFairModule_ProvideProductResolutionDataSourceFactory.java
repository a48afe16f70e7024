/*
 * Creates a ProductResolutionDataSource from a Retrofit instance through MyNetFairModule. The
 * factory stores the module and a Retrofit provider, and get() resolves Retrofit before passing
 * both to the static helper, which can also be called directly. A null result becomes a
 * NullPointerException. Unlike the client and Retrofit factories, this binding has no qualifier
 * metadata.
 */
package raldetec.digital.product.ean.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNetFairModule_ProvideProductResolutionDataSourceFactory implements Factory<ProductResolutionDataSource> {
  public final MyNetFairModule module;

  // Queried on every get(), so each data source is built from whatever Retrofit this provider
  // returns at that time.
  public final Provider<Retrofit> retrofitProvider;

  public MyNetFairModule_ProvideProductResolutionDataSourceFactory(MyNetFairModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductResolutionDataSource get() {
    // No caching here: each call asks the module for a new data source.
    return provideProductResolutionDataSource(module, retrofitProvider.get());
  }

  public static MyNetFairModule_ProvideProductResolutionDataSourceFactory create(
      MyNetFairModule module, Provider<Retrofit> retrofitProvider) {
    return new MyNetFairModule_ProvideProductResolutionDataSourceFactory(module, retrofitProvider);
  }

  public static ProductResolutionDataSource provideProductResolutionDataSource(
      MyNetFairModule module, Retrofit retrofit) {
    // checkNotNullFromProvides ensures the module's return value is non-null before it reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideProductResolutionDataSource(retrofit));
  }
}
