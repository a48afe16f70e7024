package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ShopIds;

/**
 * Facade for the usage notifications the app sends: app start (UserService) and shops added to or
 * removed from the favourites (RetailerService).
 *
 * @see UserService
 * @see RetailerService
 */
public class Statistics {

    private UserService userService;
    private RetailerService retailerService;

    public Statistics(Context context) {
        this.userService = new UserService(context.getApplicationContext());
        this.retailerService = new RetailerService(context.getApplicationContext());
    }

    public Statistics(UserService userService, RetailerService retailerService) {
        this.userService = userService;
        this.retailerService = retailerService;
    }

    /** Tells the server that the app was started. */
    public void notifyAppStart(Response<Void> callback) {
        userService.notifyAppStart(callback);
    }

    /** Tells the server that the user added these shops to the favourites. */
    public void shopAddedToFavorites(ShopIds shopIds, Response<Void> callback) {
        retailerService.shopAddedToFavorites(shopIds, callback);
    }

    /** Tells the server that the user removed these shops from the favourites. */
    public void shopRemovedFromFavorites(ShopIds shopIds, Response<Void> callback) {
        retailerService.shopRemovedFromFavorites(shopIds, callback);
    }
}
