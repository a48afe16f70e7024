/*
 * Dagger factory for PaymentPreferenceDataSource. Its get resolves the Context and calls
 * PreferenceModule.providePaymentPreferences through the static providePaymentPreferenceManager.
 * The empty @ScopeMetadata marks the binding unscoped.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_ProvidePaymentPreferenceManagerFactory implements Factory<PaymentPreferenceDataSource> {
  public final PreferenceModule module;

  public final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePaymentPreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentPreferenceDataSource get() {
    // Each call yields a distinct PaymentPreferences, because the module method constructs one
    // every time and nothing here caches it.
    return providePaymentPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePaymentPreferenceManagerFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePaymentPreferenceManagerFactory(module, contextProvider);
  }

  /**
   * The null check makes a failing module method surface as a NullPointerException at the point of
   * provision.
   */
  public static PaymentPreferenceDataSource providePaymentPreferenceManager(
      PreferenceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPreferences(context));
  }
}
