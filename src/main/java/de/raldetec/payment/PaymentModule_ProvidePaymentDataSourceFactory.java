/*
 * Turns PaymentModule.providePaymentDataSource into a Dagger Factory: it keeps the module and
 * three providers, and each get pulls one Context, PaymentPreferenceDataSource and LocationSource,
 * passes them to the module and null-checks the result. The static create and
 * providePaymentDataSource let callers build the factory or call the module method without an
 * instance of this class.
 */
package de.raldetec.payment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.location.LocationSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvidePaymentDataSourceFactory implements Factory<PaymentDataSource> {
  public final PaymentModule module;

  public final Provider<Context> contextProvider;

  public final Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public PaymentModule_ProvidePaymentDataSourceFactory(PaymentModule module,
      Provider<Context> contextProvider,
      Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider,
      Provider<LocationSource> locationSourceProvider) {
    // Providers are stored unresolved; nothing is fetched from them until get runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  @Override
  public PaymentDataSource get() {
    // Every call runs the module method, which constructs a new PaymentRepository each time; this
    // class keeps no cached instance.
    return providePaymentDataSource(module, contextProvider.get(), preferenceDataSourceProvider.get(), locationSourceProvider.get());
  }

  public static PaymentModule_ProvidePaymentDataSourceFactory create(
      PaymentModule module, Provider<Context> contextProvider,
      Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider,
      Provider<LocationSource> locationSourceProvider) {
    return new PaymentModule_ProvidePaymentDataSourceFactory(module, contextProvider, preferenceDataSourceProvider, locationSourceProvider);
  }

  public static PaymentDataSource providePaymentDataSource(PaymentModule instance, Context context,
      PaymentPreferenceDataSource preferenceDataSource, LocationSource locationSource) {
    // A null from the module method raises an exception here instead of propagating to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentDataSource(context, preferenceDataSource, locationSource));
  }
}
