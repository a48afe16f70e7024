/*
 * Dagger module that wires the shopping list storage. It provides one singleton ObjectBox store
 * and builds the shopping list and type-ahead repositories on that same store. A store passed to
 * the second constructor replaces the one built from MyObjectBox.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

import dagger.Provides;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

@dagger.Module
public class ShoppingListModule {
    /**
     * Stays null with the no-argument constructor. In that case createBoxStore builds a new store
     * from the application context.
     */
    public BoxStore boxStore = null;

    public ShoppingListModule() {
    }

    public ShoppingListModule(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    @Provides
    @Singleton
    public BoxStore createBoxStore(Context context) {
        // A preset store is returned as is, and the context is ignored.
        if (boxStore != null) {
            return boxStore;
        }

        return MyObjectBox.builder().androidContext(context).build();
    }

    @Provides
    @Singleton
    public ShoppingListDataSource createShoppingListDataSource(Context context, GlobalPreferencesDataSource globalPreferencesDataSource, BoxStore boxStore) {
        return new ShoppingListRepository(boxStore, globalPreferencesDataSource);
    }

    @Provides
    @Singleton
    public ShoppingListTypeAheadDataSource createShoppingListTypeAheadDataSource(BoxStore boxStore) {
        return new ShoppingListTypeAheadRepository(boxStore);
    }
}
