/*
 * Hands Dagger the ShopIconSource this module was constructed with, so whoever builds the module
 * decides which icon source the app uses.
 */
package de.raldetec.app.data.shop;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ShopHelperModule {

    public final ShopIconSource shopIconSource;

    public ShopHelperModule(ShopIconSource shopIconSource) {
        this.shopIconSource = shopIconSource;
    }


    @Singleton
    @Provides
    public ShopIconSource provideShopIconSource() {
        return shopIconSource;
    }

}
