package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Facade for the usage notifications the app sends: app start (UserService) and shops added to or
 * removed from the favourites (RetailerService), coupon and gift certificate visits (LoyaltyService).
 *
 * @see UserService
 * @see RetailerService
 */
public class Statistics {

    private UserService userService;
    private RetailerService retailerService;
    private LoyaltyService loyaltyService;

    public Statistics(Context context) {
        this.userService = new UserService(context.getApplicationContext());
        this.retailerService = new RetailerService(context.getApplicationContext());
        this.loyaltyService = new LoyaltyService(context.getApplicationContext());
    }

    public Statistics(UserService userService, RetailerService retailerService, LoyaltyService loyaltyService) {
        this.userService = userService;
        this.retailerService = retailerService;
        this.loyaltyService = loyaltyService;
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

    /** Tells the server which coupons the user looked at in the given shop. */
    public void notifyCouponsVisited(RetailerShop currentShop, CouponVisits couponVisits, Response<Void> callback) {
        loyaltyService.notifyCouponsVisited(currentShop, couponVisits, callback);
    }

    /** Tells the server which gift certificates the user looked at in the given shop. */
    public void notifyGiftCertificatesVisited(RetailerShop currentShop, GiftCertificateVisits giftCertificateVisits,
                                              Response<Void> callback) {
        loyaltyService.notifyGiftCertificatesVisited(currentShop, giftCertificateVisits, callback);
    }
}
