/*
 * Looks up retailer shops through two remote services. Shop searches by id, metadata, coordinate
 * or zip/place go to RetailerService, and the countries a customer is subscribed to come from
 * OfferFinderService. The coordinate and zip/place searches each have a shorter overload that
 * first asks for the subscribed countries and only then sends the country-scoped search, so two
 * requests run one after the other and the first result feeds the second. Every method returns at
 * once and delivers its outcome through the given callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.Metadatas;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

import java.net.HttpURLConnection;

public class Shops {

    /**
     * Both services are fixed in a constructor. The Context constructor builds its own instances,
     * and the other takes them as passed.
     */
    private OfferFinderService offerFinderService;
    private RetailerService retailerService;

    public Shops(Context context) {
        this.offerFinderService = new OfferFinderService(context);
        this.retailerService = new RetailerService(context);
    }

    public Shops(OfferFinderService offerFinderService, RetailerService retailerService) {
        this.offerFinderService = offerFinderService;
        this.retailerService = retailerService;
    }

    public void findRetailerShopsById(String countryAlpha2, Integer resultSize, RetailerShopIds retailerShopIds, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsById(countryAlpha2, resultSize, retailerShopIds, callback);
    }

    public void findRetailerShopsByMetadata(String countryAlpha2, Integer resultSize, Metadatas metadatas, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByMetadata(countryAlpha2, resultSize, metadatas, callback);
    }

    public void findRetailerShopsByCoordinate(RetailerCountries countryCodes, Coordinate coordinate, Metatags metatags, ShopGroups shopGroups, Integer resultSize, Integer maxDistance, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByCoordinate(countryCodes, coordinate,metatags, shopGroups, resultSize, maxDistance, callback);
    }

    /**
     * Chained search: the nested callback runs only after the country lookup finishes. It hands
     * the caller's callback on unchanged, so the final RetailerShops result reaches the caller
     * directly.
     */
    public void findRetailerShopsByCoordinate(final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer resultSize, final Integer maxDistance, final Response<RetailerShops> callback) {

        // A null customer number is passed, so the country lookup is made without one.
        this.getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                // A null result or any status other than 200 ends the chain here. The caller then
                // gets onFinished(null) rather than a ServiceResult, so callbacks must handle a
                // null argument. For example, a 500 from the country lookup means no shop search
                // is sent at all.
                if (result == null || result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
                    callback.onFinished(null);
                } else {
                    // The offer finder's country list is copied into a new RetailerCountries
                    // because the retailer search overload takes that type.
                    RetailerCountries countries = new RetailerCountries();
                    countries.addAll(result.getResult());
                    findRetailerShopsByCoordinate(countries, coordinate, metatags, shopGroups, resultSize, maxDistance, callback);
                }
            }
        });
    }

    public void findRetailerShopsByZipOrPlace(RetailerCountries retailerCountries, String zipOrPlace, Metatags metatags, ShopGroups shopGroups, Integer resultSize, Integer maxDistance, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByZipOrPlace(retailerCountries, zipOrPlace, metatags, shopGroups, resultSize, maxDistance, callback);
    }

    /**
     * Follows the same two-step pattern as the coordinate variant: countries first, then the zip
     * or place search with the copied list.
     */
    public void findRetailerShopsByZipOrPlace(final String zipOrPlace, final Metatags metatags, final ShopGroups shopGroups, final Integer resultSize, final Integer maxDistance, final Response<RetailerShops> callback) {
        this.getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                if (result == null || result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
                    callback.onFinished(null);
                } else {
                    RetailerCountries countries = new RetailerCountries();
                    countries.addAll(result.getResult());
                    findRetailerShopsByZipOrPlace(countries, zipOrPlace, metatags, shopGroups, resultSize, maxDistance, callback);
                }
            }
        });
    }

    public void getSubscribedRetailerCountries(String valuephoneCustomerNumber, Response<OfferFinderRetailerCountries> callback) {
        offerFinderService.getSubscribedRetailerCountries(valuephoneCustomerNumber, callback);
    }
}
