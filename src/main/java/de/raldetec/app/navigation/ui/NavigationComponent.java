/*
 * Dagger component in fragment scope that exposes the NavigationRouter built by NavigationModule.
 */
package de.raldetec.app.navigation.ui;

import dagger.Component;

import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.ui.FragmentScope;

@FragmentScope
@Component(modules = NavigationModule.class)
public interface NavigationComponent {

    NavigationRouter getNavigationRouter();
}
