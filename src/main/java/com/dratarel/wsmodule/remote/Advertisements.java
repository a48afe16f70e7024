/*
 * Exposes three hotspot calls (beacon hotspots, geo hotspots near a coordinate within a radius,
 * and reaching a hotspot) by passing each call's arguments and callback unchanged to a
 * RetailerService. That service is either built from a Context or supplied directly through the
 * second constructor.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;

public class Advertisements {
    private RetailerService retailerService;

    public Advertisements(Context context) {
        this.retailerService = new RetailerService(context);
    }

    public Advertisements(RetailerService retailerService) {
       this.retailerService = retailerService;
    }

    /**
     * No result is returned here; the outcome reaches the caller only through the callback.
     */
    public void getBeaconHotspots(final Response<BeaconHotspots> callback) {
        retailerService.getBeaconHotspots(callback);
    }

    public void getNearGeoHotspots(Coordinate coordinate, Integer radius, Response<GeoHotspots> callback) {
        retailerService.getNearGeoHotspots(coordinate, radius, callback);
    }

    public void reachHotspot(Integer hotspotId, final Response<HotspotActions> callback) {
        retailerService.reachHotspot(hotspotId, callback);
    }
}
