/*
 * Dagger factory that builds an RxShakeDetector from a Context provider.
 */
package de.raldetec.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxShakeDetector_Factory implements Factory<RxShakeDetector> {
  public final Provider<Context> contextProvider;

  public RxShakeDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Fetches a Context from the provider and constructs a new detector on each call, and this
  // factory keeps no instance.
  @Override
  public RxShakeDetector get() {
    return newInstance(contextProvider.get());
  }

  // create only wraps the provider, and newInstance constructs a detector directly from a given
  // Context.
  public static RxShakeDetector_Factory create(Provider<Context> contextProvider) {
    return new RxShakeDetector_Factory(contextProvider);
  }

  public static RxShakeDetector newInstance(Context context) {
    return new RxShakeDetector(context);
  }
}
