/*
 * Generated Dagger factory that obtains the NavigationRouter from the given NavigationModule. Both
 * get and the static provideNavigationRouter end in createRouter, so each call yields a new
 * router.
 */
package de.raldetec.app.navigation.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.navigation.NavigationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideNavigationRouterFactory implements Factory<NavigationRouter> {
  public final NavigationModule module;

  public NavigationModule_ProvideNavigationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationRouter get() {
    return provideNavigationRouter(module);
  }

  public static NavigationModule_ProvideNavigationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideNavigationRouterFactory(module);
  }

  public static NavigationRouter provideNavigationRouter(NavigationModule instance) {
    // Throws NullPointerException if createRouter returns null, since a provides method may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(instance.createRouter());
  }
}
