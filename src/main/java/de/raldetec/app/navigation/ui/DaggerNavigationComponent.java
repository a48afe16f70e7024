/*
 * Generated Dagger code that builds a NavigationComponent from a required NavigationModule through
 * Builder. Each getNavigationRouter call asks the module afresh, so every call returns a new
 * UiRouter rather than a cached one.
 */
package de.raldetec.app.navigation.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.navigation.NavigationRouter;

@DaggerGenerated
public final class DaggerNavigationComponent {
  private DaggerNavigationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class NavigationComponentImpl implements NavigationComponent {
    public final NavigationComponentImpl self = this;

    public final NavigationModule navigationModule;

    public NavigationComponentImpl(NavigationModule navigationModuleParam) {

      this.navigationModule = navigationModuleParam;
    }

    @Override
    public NavigationRouter getNavigationRouter() {
      return NavigationModule_ProvideNavigationRouterFactory.provideNavigationRouter(navigationModule);
    }
  }

  public static final class Builder {
    public NavigationModule navigationModule;

    private Builder() {
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null module fails here with NullPointerException instead of failing later at build time.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public NavigationComponent build() {
      // Throws IllegalStateException when navigationModule was never set, so the module must be
      // supplied before build.
      Preconditions.checkBuilderRequirement(navigationModule, NavigationModule.class);
      return new NavigationComponentImpl(navigationModule);
    }
  }
}
