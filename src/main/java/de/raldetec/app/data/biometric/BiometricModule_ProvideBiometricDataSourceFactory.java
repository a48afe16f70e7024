/*
 * Supplies Dagger with a BiometricDataSource by passing a Context from its provider to
 * BiometricModule.provideBiometricDataSource. The create method and the constructor only store the
 * module and the provider. Each get call fetches the Context and calls the module again, because
 * the empty ScopeMetadata marks the binding as unscoped.
 */
package de.raldetec.app.data.biometric;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricModule_ProvideBiometricDataSourceFactory implements Factory<BiometricDataSource> {
  public final BiometricModule module;

  public final Provider<Context> contextProvider;

  public BiometricModule_ProvideBiometricDataSourceFactory(BiometricModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricDataSource get() {
    return provideBiometricDataSource(module, contextProvider.get());
  }

  public static BiometricModule_ProvideBiometricDataSourceFactory create(BiometricModule module,
      Provider<Context> contextProvider) {
    return new BiometricModule_ProvideBiometricDataSourceFactory(module, contextProvider);
  }

  public static BiometricDataSource provideBiometricDataSource(BiometricModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so a missing data source
    // fails at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricDataSource(context));
  }
}
