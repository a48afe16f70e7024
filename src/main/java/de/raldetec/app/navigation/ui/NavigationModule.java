/*
 * Dagger module that holds the routes factory and the Resources handed in at construction and
 * combines them into a router.
 */
package de.raldetec.app.navigation.ui;

import android.content.res.Resources;

import dagger.Provides;

import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.app.navigation.UiRouter;

@dagger.Module
public class NavigationModule {

    public final DefaultRoutesFactory routesFactory;
    public final Resources resources;

    public NavigationModule(DefaultRoutesFactory routesFactory, Resources resources) {
        this.routesFactory = routesFactory;
        this.resources = resources;
    }

    @Provides
    public NavigationRouter createRouter() {
        // The factory is set right after construction because UiRouter takes only Resources;
        // returning the router before this would leave routesFactory null.
        UiRouter router = new UiRouter(resources);
        router.set(routesFactory);
        return router;
    }
}
