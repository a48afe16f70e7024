/*
 * Sends retailer-related SOAP calls through ksoap2: shop searches by place, by coordinate, by shop
 * ids or by metadata, hotspot lookups, and notices when a shop is added to or removed from
 * favourites. Each public method may first check an id or country argument, then builds a
 * RequestProcessor through a private factory and passes it to the inherited executeAsyncRequest
 * along with the operation name. Each processor captures its arguments: getSoapEnvelope builds the
 * request from them, processResult turns the reply into a model through getResult, and getCallback
 * hands back the caller's Response. The multi-country, id and metadata searches also write a
 * country alpha-2 code onto every returned shop.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountriesForShopsRequest;
import com.dratarel.wsmodule.models.RetailerCountryForShopsRequest;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;
import com.dratarel.wsmodule.models.retailerservice.Metadatas;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in this package can create it; it has no fields of its own, and
 * every call builds a fresh processor from its arguments.
 */
class RetailerService extends ServiceManager {

    /**
     * Binds the inherited ServiceManager to ServicesConstant.RETAILER_SERVICE; what that constant
     * selects is decided inside ServiceManager.
     */
    public RetailerService(Context context) {
        super(context, ServicesConstant.RETAILER_SERVICE);
    }

    /**
     * Builds the processor behind findRetailerShopsByZipOrPlace for the
     * findRetailerShopsMultipleCountries operation. The countries are copied into request objects
     * at once, so the envelope sends that snapshot, while processResult still reads the original
     * retailerCountries to label the shops.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByZipOrPlaceProcessor(
            RetailerCountries retailerCountries,
            String zipOrPlace,
            Metatags metatags,
            ShopGroups shopGroups,
            Integer limit,
            Integer offset,
            Response<RetailerShops> callback
    ) {
        // Each RetailerCountryForShopsRequest carries only the id and alpha-2 code of one
        // requested country; a null retailerCountries leaves this list empty rather than failing
        // here.
        final RetailerCountriesForShopsRequest retailerCountriesForShopsRequest = new RetailerCountriesForShopsRequest();
        if (retailerCountries != null) {
            // Entries are copied in order, so the request lists the countries in the same order as
            // retailerCountries.
            for (int i=0;i<retailerCountries.size();i++) {
                RetailerCountryForShopsRequest countryForShopsRequest = new RetailerCountryForShopsRequest();
                countryForShopsRequest.setId(retailerCountries.get(i).getId());
                countryForShopsRequest.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
                retailerCountriesForShopsRequest.add(countryForShopsRequest);
            }
        }

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // A new envelope is built on every call of getSoapEnvelope, so no envelope state
                // is shared between sends of this processor.
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // These mappings register the model classes under the same element names the
                // properties below use, so the envelope writes those values as the mapped types.
                soapEnvelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
                soapEnvelope.addMapping("", "metatags", Metatags.class);
                soapEnvelope.addMapping("", "storegroups", ShopGroups.class);

                // The operation name must match the one passed to executeAsyncRequest in
                // findRetailerShopsByZipOrPlace and the response element name given to getResult
                // below.
                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsMultipleCountries");
                soapEnvelope.setOutputSoapObject(rpc);

                // Child elements are written in the order the properties are added:
                // retailerCountries, zipOrPlace, metatags, storegroups, limit, offset.
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "retailerCountries";
                propInfo.type = PropertyInfo.VECTOR_CLASS;
                propInfo.setValue(retailerCountriesForShopsRequest);
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "zipOrPlace";
                propInfo1.type = PropertyInfo.STRING_CLASS;
                // zipOrPlace is sent as given, with no null check and no NullSkip substitution.
                propInfo1.setValue(zipOrPlace);
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "metatags";
                propInfo2.type = PropertyInfo.VECTOR_CLASS;
                // A null metatags becomes SoapPrimitive.NullSkip, the ksoap2 marker that leaves
                // the element out. The coordinate search sends an empty Metatags in this case
                // instead.
                propInfo2.setValue(metatags == null ? SoapPrimitive.NullSkip : metatags);
                rpc.addProperty(propInfo2);

                PropertyInfo propInfo3 = new PropertyInfo();
                propInfo3.namespace = "";
                propInfo3.name = "storegroups";
                propInfo3.type = PropertyInfo.VECTOR_CLASS;
                // Same rule as for metatags: a null shopGroups drops the storegroups element from
                // the request.
                propInfo3.setValue(shopGroups == null ? SoapPrimitive.NullSkip : shopGroups);
                rpc.addProperty(propInfo3);

                PropertyInfo propInfo4 = new PropertyInfo();
                propInfo4.namespace = "";
                propInfo4.name = "limit";
                propInfo4.type = PropertyInfo.INTEGER_CLASS;
                // Without a caller limit the request asks for 25 shops; for example, a null limit
                // sends 25 and a limit of 10 sends 10.
                propInfo4.setValue(limit != null ? limit : 25);
                rpc.addProperty(propInfo4);

                PropertyInfo propInfo5 = new PropertyInfo();
                propInfo5.namespace = "";
                propInfo5.name = "offset";
                propInfo5.type = PropertyInfo.INTEGER_CLASS;
                // A null offset is left out of the request, unlike limit, which always gets a
                // value.
                propInfo5.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                rpc.addProperty(propInfo5);

                soapEnvelope.bodyOut = rpc;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // getResult is given the expected response element name and the envelope; the cast
                // expects it to yield a RetailerShops or null.
                RetailerShops result = (RetailerShops) getResult(RetailerShops.class, response, "findRetailerShopsMultipleCountriesResponse", soapEnvelope);
                // Labelling only runs when both the requested countries and the result exist;
                // otherwise the result goes back untouched, null included.
                if (retailerCountries != null && result != null) {
                    for (int i=0; i<result.size();i++) {
                        // Every returned shop gets the alpha-2 code of the requested country whose
                        // id is the shop's subsidiaryCountryId, or of the first requested country
                        // when none matches. This relies on retailerCountries holding at least one
                        // entry whenever the result has shops.
                        String countryAlpha2 = retailerCountries.get(0).getCountryAlpha2();
                        // There is no break, so when several requested countries share an id the
                        // last one wins. Example: requested [{id 3, DE}, {id 7, AT}]; a shop with
                        // subsidiaryCountryId 7 gets AT, while one with 9 keeps the fallback DE.
                        for (int j=0; j<retailerCountries.size(); j++) {
                            // equals is called on each requested country's id, so every requested
                            // country needs a non-null id once the result holds shops.
                            if (retailerCountries.get(j).getId().equals(result.get(i).getSubsidiaryCountryId())) {
                                countryAlpha2 = retailerCountries.get(j).getCountryAlpha2();
                            }
                        }
                        // Replaces any countryAlpha2 already on the shop object, so callers see
                        // the code of the requested country.
                        result.get(i).setCountryAlpha2(countryAlpha2);
                    }

                }
                return result;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                // Returns the caller's Response as is; the processor does not wrap it.
                return callback;
            }
        };
    }

    /**
     * Processor for findRetailerShopsByCoordinateMultipleCountries; it follows the zip-or-place
     * processor except for the coordinate property and the way null filters are sent.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByCoordinateProcessor(
            RetailerCountries retailerCountries,
            Coordinate coordinate,
            Metatags metatags,
            ShopGroups shopGroups,
            Integer limit,
            Integer offset,
            Response<RetailerShops> callback
    ) {
        // Same snapshot of ids and alpha-2 codes as in the zip search; setting alpha-2 before id
        // here changes nothing in the result.
        final RetailerCountriesForShopsRequest retailerCountriesForShopsRequest = new RetailerCountriesForShopsRequest();
        if (retailerCountries != null) {
            for (int i=0;i<retailerCountries.size();i++) {
                RetailerCountryForShopsRequest countryForShopsRequest = new RetailerCountryForShopsRequest();
                countryForShopsRequest.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
                countryForShopsRequest.setId(retailerCountries.get(i).getId());
                retailerCountriesForShopsRequest.add(countryForShopsRequest);
            }
        }

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                soapEnvelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
                // Coordinate is registered so that the coordinate property, typed Coordinate.class
                // below, is written as that mapped type.
                soapEnvelope.addMapping("", "coordinate", Coordinate.class);
                soapEnvelope.addMapping("", "metatags", Metatags.class);
                soapEnvelope.addMapping("", "storegroups", ShopGroups.class);

                // Must match the name given to executeAsyncRequest in
                // findRetailerShopsByCoordinate and the response element read in processResult.
                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByCoordinateMultipleCountries");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "retailerCountries";
                propInfo.type = PropertyInfo.VECTOR_CLASS;
                propInfo.setValue(retailerCountriesForShopsRequest);
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "coordinate";
                propInfo1.type = Coordinate.class;
                // coordinate is sent as given; nothing in this file checks it for null before this
                // point.
                propInfo1.setValue(coordinate);
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "metatags";
                propInfo2.type = PropertyInfo.VECTOR_CLASS;
                // Unlike the zip search, a null metatags goes out as an empty Metatags rather than
                // being left out.
                propInfo2.setValue(metatags == null ? new Metatags() : metatags);
                rpc.addProperty(propInfo2);

                PropertyInfo propInfo3 = new PropertyInfo();
                propInfo3.namespace = "";
                propInfo3.name = "storegroups";
                propInfo3.type = PropertyInfo.VECTOR_CLASS;
                // A null shopGroups likewise goes out as an empty ShopGroups under the storegroups
                // element.
                propInfo3.setValue(shopGroups == null ? new ShopGroups() : shopGroups);
                rpc.addProperty(propInfo3);

                PropertyInfo propInfo4 = new PropertyInfo();
                propInfo4.namespace = "";
                propInfo4.name = "limit";
                propInfo4.type = PropertyInfo.INTEGER_CLASS;
                // Same default of 25 shops as in the zip search when no limit is given.
                propInfo4.setValue(limit != null ? limit : 25);
                rpc.addProperty(propInfo4);

                PropertyInfo propInfo5 = new PropertyInfo();
                propInfo5.namespace = "";
                propInfo5.name = "offset";
                propInfo5.type = PropertyInfo.INTEGER_CLASS;
                // A null offset is omitted through NullSkip, as in the zip search.
                propInfo5.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                rpc.addProperty(propInfo5);

                soapEnvelope.bodyOut = rpc;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // A null result from getResult skips labelling and is returned as null.
                RetailerShops result = (RetailerShops) getResult(RetailerShops.class, response, "findRetailerShopsByCoordinateMultipleCountriesResponse", soapEnvelope);
                if (retailerCountries != null && result != null) {
                    for (int i=0; i<result.size();i++) {
                        // Every returned shop gets the alpha-2 code of the requested country whose
                        // id is the shop's subsidiaryCountryId, or of the first requested country
                        // when none matches. This relies on retailerCountries holding at least one
                        // entry whenever the result has shops.
                        String countryAlpha2 = retailerCountries.get(0).getCountryAlpha2();
                        // With one requested country, for example [{id 5, FR}], every shop gets FR
                        // whatever its subsidiaryCountryId, since the match and the fallback give
                        // the same code.
                        for (int j=0; j<retailerCountries.size(); j++) {
                            if (retailerCountries.get(j).getId().equals(result.get(i).getSubsidiaryCountryId())) {
                                countryAlpha2 = retailerCountries.get(j).getCountryAlpha2();
                            }
                        }
                        result.get(i).setCountryAlpha2(countryAlpha2);
                    }

                }
                return result;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for getRetailerShopsById: one country, given both as an alpha-2 code and as an id,
     * plus the list of wanted shop ids.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByIdProcessor(
            final String countryAlpha2,
            Integer retailerCountryId,
            RetailerShopIds retailerShopIds,
            Response<RetailerShops> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // Only retailerShopIds needs a mapping; the other two properties are a plain
                // string and an integer.
                soapEnvelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getRetailerShopsById");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "countryAlpha2";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // The same countryAlpha2 is sent here and later written onto every returned shop
                // in processResult.
                propInfo.setValue(countryAlpha2);
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "retailerCountryId";
                propInfo1.type = PropertyInfo.INTEGER_CLASS;
                propInfo1.setValue(retailerCountryId);
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "retailerShopIds";
                propInfo2.type = PropertyInfo.VECTOR_CLASS;
                // retailerShopIds is sent as given; a null list is not turned into NullSkip here.
                propInfo2.setValue(retailerShopIds);
                rpc.addProperty(propInfo2);

                soapEnvelope.bodyOut = rpc;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {

                // Reads the reply under getRetailerShopsByIdResponse, which must match the
                // operation name above.
                RetailerShops result = (RetailerShops) getResult(RetailerShops.class, response, "getRetailerShopsByIdResponse", soapEnvelope);
                if (result != null) {
                    for (int i=0; i<result.size();i++) {
                        // Every shop gets the caller's countryAlpha2 with no matching against
                        // subsidiaryCountryId; a null countryAlpha2 is written as null.
                        result.get(i).setCountryAlpha2(countryAlpha2);
                    }

                }
                return result;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for findRetailerShopsByMetaData; it takes the same country arguments as the id
     * lookup, with a Metadatas set as the filter.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByMetadataProcessor(
            final String countryAlpha2,
            Integer retailerCountryId,
            Metadatas metadataSet,
            Response<RetailerShops> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // Registers Metadatas under metadataSet, the element name of the third property
                // below.
                soapEnvelope.addMapping("", "metadataSet", Metadatas.class);

                // The capital D in MetaData must match the name passed to executeAsyncRequest and
                // the response element read below.
                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByMetaData");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "countryAlpha2";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(countryAlpha2);
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "retailerCountryId";
                propInfo1.type = PropertyInfo.INTEGER_CLASS;
                propInfo1.setValue(retailerCountryId);
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "metadataSet";
                propInfo2.type = PropertyInfo.VECTOR_CLASS;
                // metadataSet is sent as given, with no NullSkip substitution.
                propInfo2.setValue(metadataSet);
                rpc.addProperty(propInfo2);

                soapEnvelope.bodyOut = rpc;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {

                RetailerShops result = (RetailerShops) getResult(RetailerShops.class, response, "findRetailerShopsByMetaDataResponse", soapEnvelope);
                if (result != null) {
                    for (int i=0; i<result.size();i++) {
                        // Labelling works as in the id lookup: the caller's single countryAlpha2
                        // goes onto every shop.
                        result.get(i).setCountryAlpha2(countryAlpha2);
                    }

                }
                return result;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for the single-country findRetailerShops operation, where every optional filter is
     * left out when null. Its processResult does not label shops, so any countryAlpha2 on them
     * comes from getResult alone.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsProcessor(
            final String countryAlpha2,
            Integer retailerCountryId,
            String zipOrPlace,
            Metatags metatags,
            ShopGroups storeGroups,
            Integer limit,
            Integer offset,
            Response<RetailerShops> callback
    ) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // No retailerCountries mapping is needed, as the country is sent as a string and
                // an integer.
                soapEnvelope.addMapping("", "metatags", Metatags.class);
                soapEnvelope.addMapping("", "storegroups", ShopGroups.class);

                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShops");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "countryAlpha2";
                propInfo.type = PropertyInfo.STRING_CLASS;
                propInfo.setValue(countryAlpha2);
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "retailerCountryId";
                propInfo1.type = PropertyInfo.INTEGER_CLASS;
                propInfo1.setValue(retailerCountryId);
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "zipOrPlace";
                propInfo2.type = PropertyInfo.STRING_CLASS;
                propInfo2.setValue(zipOrPlace);
                rpc.addProperty(propInfo2);

                PropertyInfo propInfo3 = new PropertyInfo();
                propInfo3.namespace = "";
                propInfo3.name = "metatags";
                propInfo3.type = PropertyInfo.VECTOR_CLASS;
                propInfo3.setValue(metatags == null ? SoapPrimitive.NullSkip : metatags);
                rpc.addProperty(propInfo3);

                PropertyInfo propInfo4 = new PropertyInfo();
                propInfo4.namespace = "";
                propInfo4.name = "storegroups";
                propInfo4.type = PropertyInfo.VECTOR_CLASS;
                propInfo4.setValue(storeGroups == null ? SoapPrimitive.NullSkip : storeGroups);
                rpc.addProperty(propInfo4);

                PropertyInfo propInfo5 = new PropertyInfo();
                propInfo5.namespace = "";
                propInfo5.name = "limit";
                propInfo5.type = PropertyInfo.INTEGER_CLASS;
                // Unlike the multi-country searches there is no default of 25: a null limit is
                // left out of the request.
                propInfo5.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                rpc.addProperty(propInfo5);

                PropertyInfo propInfo6 = new PropertyInfo();
                propInfo6.namespace = "";
                propInfo6.name = "offset";
                propInfo6.type = PropertyInfo.INTEGER_CLASS;
                propInfo6.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                rpc.addProperty(propInfo6);

                soapEnvelope.bodyOut = rpc;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // The getResult value is returned directly, without country labelling.
                return getResult(RetailerShops.class, response, "findRetailerShopsResponse", soapEnvelope);
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for getBeaconHotspots, which takes no arguments, so the request is the bare
     * operation element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> getBeaconHotspotsProcessor(Response<BeaconHotspots> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                // No properties and no mappings are added; the operation name alone forms the
                // request.
                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getBeaconHotspots");

                soapEnvelope.setOutputSoapObject(rpc);

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                return getResult(BeaconHotspots.class, response, "getBeaconHotspotsResponse", soapEnvelope);
            }

            @Override
            public Response<BeaconHotspots> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for getNearGeoHotspots: sends a latitude, a longitude and a subsidiary country id,
     * and reads the reply as GeoHotspots.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> getNearGeoHotspotsProcessor(
            Coordinate coordinate,
            Integer retailerSubsidiaryCountryId,
            Response<GeoHotspots> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // No addMapping calls are made here, as all three values are sent as simple types.
                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getNearGeoHotspots");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "latitude";
                propInfo.type = PropertyInfo.STRING_CLASS;
                // coordinate must be non-null, because getLatitude and getLongitude are called on
                // it when the envelope is built; the public method checks only the country id.
                // Both values are declared as STRING_CLASS properties.
                propInfo.setValue(coordinate.getLatitude());
                rpc.addProperty(propInfo);

                PropertyInfo propInfo1 = new PropertyInfo();
                propInfo1.namespace = "";
                propInfo1.name = "longitude";
                propInfo1.type = PropertyInfo.STRING_CLASS;
                propInfo1.setValue(coordinate.getLongitude());
                rpc.addProperty(propInfo1);

                PropertyInfo propInfo2 = new PropertyInfo();
                propInfo2.namespace = "";
                propInfo2.name = "retailerSubsidiaryCountryId";
                propInfo2.type = PropertyInfo.INTEGER_CLASS;
                // This id has already passed isValidId in getNearGeoHotspots before the processor
                // was built.
                propInfo2.setValue(retailerSubsidiaryCountryId);
                rpc.addProperty(propInfo2);

                // bodyOut is not assigned here; the request body is the rpc attached through
                // setOutputSoapObject.
                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // The reply is read under the element name geoHotspots, not under an operation
                // name ending in Response as in the shop searches.
                return getResult(GeoHotspots.class, response, "geoHotspots", soapEnvelope);
            }

            @Override
            public Response<GeoHotspots> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for reachHotspot: sends one hotspot id and reads the reply as HotspotActions.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> reachHotspotProcessor(
            Integer hotspotId,
            Response<HotspotActions> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                SoapObject rpc = new SoapObject("http://retailer.mobile.server.dratarel.com/", "reachHotspot");
                soapEnvelope.setOutputSoapObject(rpc);

                PropertyInfo propInfo = new PropertyInfo();
                propInfo.namespace = "";
                propInfo.name = "hotspotId";
                propInfo.type = PropertyInfo.INTEGER_CLASS;
                // reachHotspot performs no check, so a null hotspotId reaches this property
                // unchanged.
                propInfo.setValue(hotspotId);
                rpc.addProperty(propInfo);

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // The reply is read under the element name hotspotActions.
                return getResult(HotspotActions.class, response, "hotspotActions", soapEnvelope);
            }

            @Override
            public Response<HotspotActions> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for shopAddedToFavorites. The caller's ShopIds is itself the outgoing body rather
     * than a property of a new SoapObject.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopAddedToFavoritesProcessor(
            final ShopIds shopAddedToFavorites,
            Response<Void> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                // Maps ShopIds to the shopAddedToFavorites element in the retailer namespace, so
                // the body is written under that name. Each envelope is new, so the removal
                // processor can map the same class to another name without conflict.
                soapEnvelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopAddedToFavorites", ShopIds.class);
                // The caller's object becomes the body as is; changes made to it before the
                // request is sent would be included.
                soapEnvelope.setOutputSoapObject(shopAddedToFavorites);

                soapEnvelope.bodyOut = shopAddedToFavorites;

                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // The reply is ignored; a new Object is returned whatever the server sent, as the
                // callback is typed Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Processor for shopRemovedFromFavorites; it mirrors the add processor, with only the element
     * name changed.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopRemovedFromFavoritesProcessor(
            final ShopIds shopRemovedFromFavorites,
            Response<Void> callback
    ) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                // Maps ShopIds under shopRemovedFromFavorites in the retailer namespace for this
                // envelope only.
                soapEnvelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopRemovedFromFavorites", ShopIds.class);
                soapEnvelope.setOutputSoapObject(shopRemovedFromFavorites);

                soapEnvelope.bodyOut = shopRemovedFromFavorites;
                return soapEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object response) {
                // As in the add processor, the reply content is discarded and a new Object stands
                // as the result.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Searches shops near a coordinate across several retailer countries, labelling each returned
     * shop with the matching country's alpha-2 code.
     */
    public void findRetailerShopsByCoordinate(
            RetailerCountries retailerCountries,
            final Coordinate coordinate,
            Metatags metatags,
            ShopGroups shopGroups,
            Integer limit,
            Integer offset,
            final Response<RetailerShops> callback
    ) {

        // Only retailerCountries is checked, and the callback goes to the check along with the
        // argument name; when the check returns false no request is sent. Coordinate, filters and
        // paging are not checked.
        if (!retailerCountriesAreValid("retailerCountries", retailerCountries, callback)) {
            return;
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor =
                findRetailerShopsByCoordinateProcessor(retailerCountries, coordinate, metatags, shopGroups, limit, offset, callback);
        // This name must match the SoapObject name built in
        // findRetailerShopsByCoordinateProcessor.
        executeAsyncRequest(requestProcessor, "findRetailerShopsByCoordinateMultipleCountries");
    }

    /**
     * Looks up specific shops of one retailer country by their ids.
     */
    public void findRetailerShopsById(
            final String countryAlpha2,
            Integer retailerCountryId,
            RetailerShopIds retailerShopIds,
            final Response<RetailerShops> callback
    ) {
        // Only retailerCountryId is checked; countryAlpha2 and retailerShopIds reach the request
        // unchecked.
        if (!isValidId("retailerCountryId", retailerCountryId, callback)) {
            return;
        }

        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor =
                findRetailerShopsByIdProcessor(countryAlpha2, retailerCountryId, retailerShopIds, callback);
        executeAsyncRequest(requestProcessor, "getRetailerShopsById");
    }

    /**
     * Searches shops of one retailer country by a metadata set.
     */
    public void findRetailerShopsByMetadata(
            final String countryAlpha2,
            Integer retailerCountryId,
            Metadatas metadataSet,
            final Response<RetailerShops> callback
    ) {
        // As in findRetailerShopsById, only the country id is checked before the request is built.
        if (!isValidId("retailerCountryId", retailerCountryId, callback)) {
            return;
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor =
                findRetailerShopsByMetadataProcessor(countryAlpha2, retailerCountryId, metadataSet, callback);
        executeAsyncRequest(requestProcessor, "findRetailerShopsByMetaData");
    }

    /**
     * Searches shops by zip code or place name across several retailer countries.
     */
    public void findRetailerShopsByZipOrPlace(
            RetailerCountries retailerCountries,
            String zipOrPlace,
            Metatags metatags,
            ShopGroups shopGroups,
            Integer limit,
            Integer offset,
            final Response<RetailerShops> callback
    ) {
        // When this check returns false the method returns early and no request is sent;
        // zipOrPlace itself is not checked.
        if (!retailerCountriesAreValid("retailerCountries", retailerCountries, callback)) {
            return;
        }

        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> requestProcessor = findRetailerShopsByZipOrPlaceProcessor(retailerCountries, zipOrPlace, metatags, shopGroups, limit, offset, callback);
        // This name must match the operation name set in findRetailerShopsByZipOrPlaceProcessor.
        executeAsyncRequest(requestProcessor, "findRetailerShopsMultipleCountries");
    }

    /**
     * Takes no input, so there is nothing to check before sending.
     */
    public void getBeaconHotspots(final Response<BeaconHotspots> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> requestProcessor = getBeaconHotspotsProcessor(callback);
        executeAsyncRequest(requestProcessor, "getBeaconHotspots");
    }

    /**
     * Fetches geo hotspots near a coordinate for one retailer subsidiary country.
     */
    public void getNearGeoHotspots(
            final Coordinate coordinate,
            Integer retailerSubsidiaryCountryId,
            final Response<GeoHotspots> callback
    ) {
        // Only the id is checked; a null coordinate passes here and only fails when the envelope
        // is built.
        if (!isValidId("retailerSubsidiaryCountryId", retailerSubsidiaryCountryId, callback)) {
            return;
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> requestProcessor = getNearGeoHotspotsProcessor(coordinate, retailerSubsidiaryCountryId, callback);
        executeAsyncRequest(requestProcessor, "getNearGeoHotspots");
    }

    /**
     * Reports that a hotspot was reached and returns its actions; hotspotId is sent without any
     * check.
     */
    public void reachHotspot(Integer hotspotId, final Response<HotspotActions> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> requestProcessor = reachHotspotProcessor(hotspotId, callback);
        executeAsyncRequest(requestProcessor, "reachHotspot");
    }

    /**
     * Sends the given ShopIds as an added-to-favourites notice; the callback's result type is
     * Void.
     */
    public void shopAddedToFavorites(ShopIds shopAddedToFavorites, final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = shopAddedToFavoritesProcessor(shopAddedToFavorites, callback);
        executeAsyncRequest(requestProcessor, "shopAddedToFavorites");
    }

    /**
     * Sends the given ShopIds as a removed-from-favourites notice, built the same way as the add
     * notice.
     */
    public void shopRemovedFromFavorites(ShopIds shopRemovedFromFavorites, final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = shopRemovedFromFavoritesProcessor(shopRemovedFromFavorites, callback);
        executeAsyncRequest(requestProcessor, "shopRemovedFromFavorites");
    }

}
