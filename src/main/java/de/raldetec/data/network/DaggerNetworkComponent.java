/*
 * Dagger-built NetworkComponent. builder() returns a Builder that collects a NetworkInfoModule and
 * an AppComponent. build() supplies a default module, requires the AppComponent, and hands both to
 * NetworkComponentImpl. NetworkComponentImpl feeds a Context provider backed by
 * AppComponent.provideApplication() into the NetworkInfoModule factory. The data source is
 * memoized, so every provideNetworkInfoDataSource() call on one component returns the same
 * instance.
 */
package de.raldetec.data.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.di.AppComponent;

@DaggerGenerated
public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public NetworkInfoModule infoModule;

    public AppComponent component;

    private Builder() {
    }

    public Builder networkInfoModule(NetworkInfoModule networkInfoModule) {
      // checkNotNull rejects a null module here, when it is passed in, not later in build().
      this.infoModule = Preconditions.checkNotNull(networkInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NetworkComponent build() {
      // Leaving out networkInfoModule(...) is allowed: a fresh NetworkInfoModule is created with
      // its no-arg constructor.
      if (infoModule == null) {
        this.infoModule = new NetworkInfoModule();
      }
      // Unlike the module, the AppComponent has no default; build() fails if appComponent(...) was
      // never called.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new NetworkComponentImpl(infoModule, component);
    }
  }

  public static final class NetworkComponentImpl implements NetworkComponent {
    public final NetworkComponentImpl self = this;

    public Provider<Context> contextProvider;

    public Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

    public NetworkComponentImpl(NetworkInfoModule infoModuleParam, AppComponent component) {

      initialize(infoModuleParam, component);

    }

    public final void initialize(final NetworkInfoModule infoModuleParam,
        final AppComponent component) {
      this.contextProvider = new AppContextProvider(component);
      // contextProvider must be assigned first because the factory captures it; DoubleCheck makes
      // the first get() create the data source and later calls return that same object.
      this.networkInfoDataSourceProvider = DoubleCheck.provider(NetworkInfoModule_ProvideNetworkInfoDataSourceFactory.create(infoModuleParam, contextProvider));
    }

    @Override
    public NetworkInfoDataSource provideNetworkInfoDataSource() {
      return networkInfoDataSourceProvider.get();
    }

    public static final class AppContextProvider implements Provider<Context> {
      public final AppComponent component;

      public AppContextProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        // Asks the AppComponent for the application on every get() and throws if it returns null.
        return Preconditions.checkNotNullFromComponent(component.provideApplication());
      }
    }
  }
}
