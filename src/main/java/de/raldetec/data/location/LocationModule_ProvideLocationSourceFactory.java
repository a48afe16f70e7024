/*
 * Dagger factory that makes a LocationSource by calling LocationModule.provideLocationSource with
 * a Context from the context provider. It keeps no instance of its own, so each get() runs the
 * module method again.
 */
package de.raldetec.data.location;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationModule_ProvideLocationSourceFactory implements Factory<LocationSource> {
  public final LocationModule module;

  public final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationSourceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSource get() {
    // The Context is fetched at call time, not at construction, so the provider is consulted only
    // when a source is requested.
    return provideLocationSource(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationSourceFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationSourceFactory(module, contextProvider);
  }

  public static LocationSource provideLocationSource(LocationModule instance, Context context) {
    // Throws if the module method returns null, so callers never receive a null LocationSource.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSource(context));
  }
}
