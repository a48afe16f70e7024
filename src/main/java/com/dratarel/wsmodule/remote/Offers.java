/*
 * Exposes offer finder queries for banners, flyers, a single offer, an offer list and teasers as
 * one-line calls passed unchanged to an OfferFinderService. No method adds logic, checks its
 * arguments or returns a value; results arrive only through the given Response callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public class Offers {

	private OfferFinderService offerFinderService;

	public Offers(Context context) {
		// Passes the given context straight through, unlike Notification, which switches to the
		// application context first.
		this.offerFinderService = new OfferFinderService(context);
	}

	/**
	 * @param offerFinderService service all calls are delegated to
	 */
	public Offers(OfferFinderService offerFinderService) {
		this.offerFinderService = offerFinderService;
	}

	public void getBanners(final RetailerCountry retailerCountry, RetailerShopIds shopIds, Response<Banners> callback) {
		offerFinderService.getBanners(retailerCountry, shopIds, callback);
	}

	/**
	 * flyerId and flyerOfferId are boxed Integers, so null can be passed; OfferFinderService
	 * decides what null selects.
	 */
	public void getFlyers(RetailerShop retailerShop, Integer flyerId, Integer flyerOfferId, Response<Flyers> callback) {
		offerFinderService.getFlyers(retailerShop, flyerId, flyerOfferId, callback);
	}

	public void getOffer(RetailerShop retailerShop, Integer displayId, Response<Offer> callback) {
		offerFinderService.getOffer(retailerShop, displayId, callback);
	}

	public void getOffers(RetailerShop retailerShop, final Response<OffersList> callback) {
		offerFinderService.getOffers(retailerShop, callback);
	}

	/**
	 * The display size is passed along with the country and shop ids; no default is filled in here
	 * when it is null.
	 */
	public void getTeasers(final RetailerCountry retailerCountry, final DisplaySize teaserDisplaySize, RetailerShopIds retailerShopIds, Response<Teasers> callback) {
		offerFinderService.getTeasers(retailerCountry, teaserDisplaySize, retailerShopIds, callback);
	}

}
