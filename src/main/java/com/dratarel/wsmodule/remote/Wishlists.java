/*
 * Gives callers a thin front for WishlistService: each method forwards its arguments unchanged to
 * the matching service method, so any validation, such as the id and string checks on wishlist
 * details, happens inside the service.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.wishlistservice.FinalizeWishlistOrder;
import com.dratarel.wsmodule.models.wishlistservice.Wishlist;
import com.dratarel.wsmodule.models.wishlistservice.WishlistResponse;
import com.dratarel.wsmodule.models.wishlistservice.WishlistToMerchant;

public class Wishlists {

    private WishlistService wishlistService;

    public Wishlists(Context context) {
        this.wishlistService = new WishlistService(context);
    }

    /**
     * Lets a caller supply an already built or substitute service instead of creating one from a
     * Context.
     */
    public Wishlists(WishlistService service) {
        this.wishlistService = service;
    }

    public void finalizeWishlistOrderRequest(FinalizeWishlistOrder order, Response<WishlistResponse> callback) {
        wishlistService.finalizeWishlistOrder(order, callback);
    }

    public void getWishlistDetails(Integer wishlistId, String shopperReference, Response<Wishlist> callback) {
        wishlistService.getWishlistDetails(wishlistId, shopperReference, callback);
    }

    public void sendWishlistToMerchant(WishlistToMerchant wishlist, Response<WishlistResponse> callback) {
        wishlistService.sendWishlistToMerchant(wishlist, callback);
    }
}
