/*
 * Public entry point for stamp card calls. Each call is forwarded unchanged to a StampCardService
 * that is either built from a Context or passed in.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

public class StampCards {

    private StampCardService stampCardService;

    public StampCards(Context context) {
        this.stampCardService = new StampCardService(context);
    }

    public StampCards(StampCardService stampCardService) {
        this.stampCardService = stampCardService;
    }

    /**
     * Several current shops: no shop check is made before the request.
     */
    public void getStampCards(RetailerShops currentRetailerShops, Integer offset, Integer limit, RetailerShops favoriteShops, Response<StampCardList> callback) {
        stampCardService.getAllStampCards(currentRetailerShops, offset, limit, favoriteShops, callback);
    }

    /**
     * One current shop: the service checks it with isValidShop before anything is sent.
     */
    public void getStampCards(RetailerShop currentRetailerShop, Integer offset, Integer limit, RetailerShops favoriteShops, Response<StampCardList> callback) {
        stampCardService.getAllStampCards(currentRetailerShop, offset, limit, favoriteShops, callback);
    }

    /**
     * Only listing and activation are exposed here; visit reporting is not.
     */
    public void makeStampCardActive(Boolean active, StampCardList stampCards, Response<Void> callback) {
        stampCardService.makeStampCardActive(active, stampCards, callback);
    }
}
