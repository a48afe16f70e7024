/*
 * Dagger factory that builds a NetworkInfoDataSource by calling
 * NetworkInfoModule.provideNetworkInfoDataSource with a Context from the context provider. It
 * holds no instance itself; DaggerNetworkComponent wraps it in DoubleCheck so the module method
 * runs once per component.
 */
package de.raldetec.data.network;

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
public final class NetworkInfoModule_ProvideNetworkInfoDataSourceFactory implements Factory<NetworkInfoDataSource> {
  public final NetworkInfoModule module;

  public final Provider<Context> contextProvider;

  public NetworkInfoModule_ProvideNetworkInfoDataSourceFactory(NetworkInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInfoDataSource get() {
    // The Context is pulled at call time, and each get() here invokes the module again.
    return provideNetworkInfoDataSource(module, contextProvider.get());
  }

  public static NetworkInfoModule_ProvideNetworkInfoDataSourceFactory create(
      NetworkInfoModule module, Provider<Context> contextProvider) {
    return new NetworkInfoModule_ProvideNetworkInfoDataSourceFactory(module, contextProvider);
  }

  public static NetworkInfoDataSource provideNetworkInfoDataSource(NetworkInfoModule instance,
      Context context) {
    // A null result from the module method throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfoDataSource(context));
  }
}
