/*
 * Wraps the offer-finder SOAP operations, each in two layers. An entry method checks its inputs
 * with the inherited isValidShop, isValidObject or isValidId helpers and returns at once when one
 * of them returns false. Otherwise it hands executeAsyncRequest a RequestProcessor and the
 * operation name. The processor comes from a matching factory method: getSoapEnvelope builds the
 * request, processResult turns the reply into a model object, and getCallback returns the caller's
 * Response. Envelope creation, reply mapping and request execution are inherited, so this class
 * only decides operation names, parameter order, reply element names and null handling.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderSettings;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only classes in com.dratarel.wsmodule.remote can construct it directly.
 */
class OfferFinderService extends ServiceManager {

    /**
     * Passes the Context and the offer-finder service constant to ServiceManager. The class
     * declares no fields, so each request's data lives only in the parameters captured by its
     * processor.
     */
    public OfferFinderService(Context context) {
        super(context, ServicesConstant.OFFER_FINDER_SERVICE);
    }

    /**
     * Builds the getAppBanners request. The returned processor captures these arguments, so the
     * envelope is built from them when getSoapEnvelope runs, not when this factory is called.
     * getBanners is the caller and supplies the country code and id from a RetailerCountry.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Banners> getBannersProcessor(
            final String countryAlpha2, final Integer retailerCountryId, final RetailerShopIds retailerShops,
            final Response<Banners> response) {

        // Anonymous RequestProcessor whose three overrides build the envelope, map the reply and
        // supply the callback.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Banners>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers RetailerShopIds under the empty namespace and the element name
                // retailerShops, matching the property added below, so the envelope has a class
                // mapping for that custom type.
                envelope.addMapping("", "retailerShops", RetailerShopIds.class);

                // The body element is the service namespace URI plus the operation name. The name
                // is the same string getBanners passes to executeAsyncRequest.
                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getAppBanners");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                // One PropertyInfo is reused per parameter. SoapObject keeps properties in the
                // order they are added, so countryAlpha2, retailerCountryId and retailerShops
                // reach the service in that order.
                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                // Parameters carry the empty namespace, so their elements are written unqualified
                // inside the namespaced operation element.
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                // A null country code is replaced by ksoap2's SoapPrimitive.NullSkip marker, so
                // the countryAlpha2 element is left out instead of being sent as a null value.
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerCountryId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerCountryId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // The id is set as is, without the NullSkip substitution used for the string, so a
                // null id from RetailerCountry.getId() reaches the envelope unchanged.
                info.setValue(retailerCountryId);
                request.addProperty(info);

                //retailerShops
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShops";
                info.type = PropertyInfo.VECTOR_CLASS;
                // The shop list follows the same skip rule. A null RetailerShopIds drops the
                // retailerShops element, and a non-null one pairs with the mapping registered
                // above.
                info.setValue(retailerShops != null ? retailerShops : SoapPrimitive.NullSkip);
                request.addProperty(info);

                return envelope;
            }

            // Inside this method the parameter named response is the raw reply object. It shadows
            // the captured Response callback, which only getCallback returns.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // getResult maps the reply into Banners, looking it up under the element name
                // getAppBannersResponse.
                return getResult(Banners.class, response, "getAppBannersResponse", envelope);
            }

            @Override
            public Response<Banners> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the getAllRetailerFlyers request. getFlyers supplies the shop's country code and id,
     * and forwards width and height from its own caller unchanged.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers> getFlyersProcessor(
            final String countryAlpha2, final Integer retailerShopId, final Integer width,
            final Integer height, final Response<Flyers> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation name matches the string getFlyers passes to executeAsyncRequest.
                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getAllRetailerFlyers");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                // A null country code becomes NullSkip, so the element is omitted.
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerShopId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // retailerShopId, width and height are set without NullSkip. Whatever Integer the
                // caller passes, null included, goes to the envelope as is.
                info.setValue(retailerShopId);
                request.addProperty(info);

                info = new PropertyInfo();
                info.namespace = "";
                info.name = "width";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(width);
                request.addProperty(info);

                info = new PropertyInfo();
                info.namespace = "";
                info.name = "height";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(height);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The flyers are looked up under getAllRetailerFlyersResponse, the response
                // element name for this operation.
                return getResult(Flyers.class, response, "getAllRetailerFlyersResponse", envelope);
            }

            @Override
            public Response<Flyers> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the getOffer request. The offerId argument is sent under the element name
     * retailerOfferId, and getOffer fills countryAlpha2 and retailerShopId from the shop it has
     * already checked.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Offer> getOfferProcessor(
            final String countryAlpha2, final Integer offerId, final Integer retailerShopId,
            final Response<Offer> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Offer>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getOffer");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                // Same NullSkip rule for the country code as in the other requests.
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerOfferId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // This is where the local name offerId turns into the wire name retailerOfferId.
                info.setValue(offerId);
                request.addProperty(info);

                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerShopId);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The banner, flyer and teaser processors use ...Response element names, but the
                // single offer is read under the element name offer.
                return getResult(Offer.class, response, "offer", envelope);
            }

            @Override
            public Response<Offer> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the downloadO request. getOffers passes the shop's id as sid and null for both loid
     * and lim.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList> getOffersProcessor(
            final String countryAlpha2, final Integer sid, final Integer loid, final Integer lim,
            final Response<OffersList> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "downloadO");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //sid
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "sid";
                info.type = PropertyInfo.INTEGER_CLASS;
                // sid is set without NullSkip, so it is always written, null or not.
                info.setValue(sid);
                request.addProperty(info);

                info = new PropertyInfo();
                info.namespace = "";
                info.name = "loid";
                info.type = PropertyInfo.INTEGER_CLASS;
                // Unlike sid, loid and lim get the NullSkip substitution. Because getOffers passes
                // null for both, its requests carry no loid or lim element at all.
                info.setValue(loid != null ? loid : SoapPrimitive.NullSkip);
                request.addProperty(info);

                info = new PropertyInfo();
                info.namespace = "";
                info.name = "lim";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(lim != null ? lim : SoapPrimitive.NullSkip);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The list is read under downloadOResponse and mapped to OffersList.
                return getResult(OffersList.class, response, "downloadOResponse", envelope);
            }

            @Override
            public Response<OffersList> getCallback() {
                return response;
            }
        };

    }

    /**
     * Sends getSettings for a country code without any validation step. The result can only reach
     * the caller through the given Response, since this method returns nothing.
     */
    private void getSettings(String countryAlpha2, final Response<OfferFinderSettings> response) {
        executeAsyncRequest(getSettingsProcessor(countryAlpha2, response), "getSettings");
    }

    /**
     * Builds the getSettings request. Its only parameter is the country code, which is skipped
     * when null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings> getSettingsProcessor(
            final String countryAlpha2, final Response<OfferFinderSettings> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getSettings");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The settings are read under the element name settings rather than a ...Response
                // name.
                return getResult(OfferFinderSettings.class, response, "settings", envelope);
            }

            @Override
            public Response<OfferFinderSettings> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the getRetailerTeasers request. It takes the most parameters, two of them custom
     * types that need class mappings on the envelope.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers> getTeasersProcessor(
            final String countryAlpha2, final Integer retailerCountryId, final DisplaySize displaySize,
            final RetailerShopIds retailerShops, final Response<Teasers> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Both custom types are mapped before any property is added. Each uses the empty
                // namespace and the same name as its property below.
                envelope.addMapping("", "displaySize", DisplaySize.class);
                envelope.addMapping("", "retailerShops", RetailerShopIds.class);

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getRetailerTeasers");
                // bodyOut is not assigned directly here. In ksoap2, setOutputSoapObject stores the
                // request in bodyOut, so this body ends up the same as in the processors that also
                // assign it.
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerCountryId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerCountryId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // retailerCountryId is passed unchanged. getTeasers only calls this factory after
                // isValidId has accepted the id.
                info.setValue(retailerCountryId);
                request.addProperty(info);

                //displaySize
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "displaySize";
                // The type is the DisplaySize class itself rather than a PropertyInfo constant,
                // pairing with the displaySize mapping above. The value is set without NullSkip,
                // so a null DisplaySize is passed as null.
                info.type = DisplaySize.class;
                info.setValue(displaySize);
                request.addProperty(info);

                //retailerShops
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShops";
                info.type = PropertyInfo.VECTOR_CLASS;
                // A null retailerShops is skipped, the same as in the banners request.
                info.setValue(retailerShops != null ? retailerShops : SoapPrimitive.NullSkip);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The teasers are read under getRetailerTeasersResponse and mapped to Teasers.
                return getResult(Teasers.class, response, "getRetailerTeasersResponse", envelope);
            }

            @Override
            public Response<Teasers> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the notifyRetailerFlyerPageVisited request, which reports a single flyer page by its
     * index. The reply body is never read.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerPageVisitedProcessor(
            final String countryAlpha2, final Integer retailerFlyerId, final Integer retailerShopId,
            final Integer index, final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyRetailerFlyerPageVisited");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerFlyerId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerFlyerId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerFlyerId);
                request.addProperty(info);

                //retailerShopId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerShopId);
                request.addProperty(info);

                //index
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "index";
                info.type = PropertyInfo.INTEGER_CLASS;
                // index is forwarded as given, with no range check in this class.
                info.setValue(index);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The reply is ignored, and a fresh Object stands in as a non-null result because
                // Response<Void> has no value to carry.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the notifyRetailerFlyerVisited request. It has the same parameters as the page
     * variant except the index.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerVisitedProcessor(
            final String countryAlpha2, final Integer retailerFlyerId, final Integer retailerShopId,
            final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyRetailerFlyerVisited");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerFlyerId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerFlyerId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerFlyerId);
                request.addProperty(info);

                //retailerShopId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerShopId);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // Like the other notify processors, it returns a placeholder Object and reads
                // nothing from the reply.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the notifyOfferGroupVisited request. Only the country code and the group id are sent,
     * with no shop id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferGroupVisitedProcessor(
            final String countryAlpha2, final Integer retailerOfferGroupId, final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyOfferGroupVisited");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerOfferGroupId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferGroupId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerOfferGroupId);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the notifyOfferVisited request. Both ids are primitive int, so they can never be
     * null, unlike the Integer ids in the other factories.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferVisitedProcessor(
            final String countryAlpha2, final int retailerOfferId, final int retailerShopId,
            final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyOfferVisited");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerOfferId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // The int is boxed to Integer when it is set, so the value always has a number to
                // write.
                info.setValue(retailerOfferId);
                request.addProperty(info);

                //retailerShopId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerShopId);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Entry point for notifyRetailerFlyerOfferVisited. Only retailerShopId is checked: when
     * isValidId returns false, no processor is built and nothing is sent. The country code, flyer
     * id, index and offer id go through as given.
     */
    private void notifyRetailerFlyerOfferVisited(final String countryAlpha2, final Integer retailerFlyerId,
            final Integer retailerShopId, final Integer index, final Integer retailerOfferId,
            final Response<Void> response) {

        if (!isValidId("retailerShopId", retailerShopId, response)) {
            return;
        }

        executeAsyncRequest(notifyRetailerFlyerOfferVisitedProcessor(countryAlpha2, retailerFlyerId,
                retailerShopId, index, retailerOfferId, response), "notifyRetailerFlyerOfferVisited");

    }

    /**
     * Builds the notifyRetailerFlyerOfferVisited request, which combines a flyer, a page index and
     * an offer. Its five properties are written in the order country code, flyer, shop, index,
     * offer.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerFlyerOfferVisitedProcessor(
            final String countryAlpha2, final Integer retailerFlyerId, final Integer retailerShopId,
            final Integer index, final Integer retailerOfferId, final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation name matches the string notifyRetailerFlyerOfferVisited passes to
                // executeAsyncRequest.
                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyRetailerFlyerOfferVisited");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2 - it's country code
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerFlyerId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerFlyerId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerFlyerId);
                request.addProperty(info);

                //retailerShopId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerShopId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerShopId);
                request.addProperty(info);

                //index
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "index";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(index);
                request.addProperty(info);

                //retailerOfferId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferId";
                info.type = PropertyInfo.INTEGER_CLASS;
                // The offer id comes last, after the page index, following the order in which the
                // properties are added.
                info.setValue(retailerOfferId);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Builds the notifyRetailerOfferRecommended request. Unlike the other factories it receives
     * the whole RetailerShop, but it reads only the country code from it, so no shop id is sent.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerOfferRecommendedProcessor(
            final RetailerShop currentShop, final Integer retailerOfferId,
            final ReceivingService receivingService, final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "notifyRetailerOfferRecommended");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                // The null check on the shop happens here, while the envelope is built. A null
                // shop gives NullSkip, but a shop whose getCountryAlpha2() returns null passes a
                // plain null.
                info.setValue(currentShop != null ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerOfferId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerOfferId);
                request.addProperty(info);

                //receivingService
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "receivingService";
                info.type = PropertyInfo.STRING_CLASS;
                // The receiving service is sent as the string from getValue(). A null
                // ReceivingService yields a plain null rather than NullSkip, so this element is
                // not skipped the way a null country code is.
                info.setValue(receivingService != null ? receivingService.getValue() : null);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // Placeholder result, and the reply is not inspected.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Entry point for recommendRetailerOffer with no validation step. The country code, offer id,
     * phone number and message all go to the processor as given.
     */
    private void recommendRetailerOffer(String countryAlpha2, Integer retailerOfferId, String phoneNumber,
            String message, Response<Void> response) {

        executeAsyncRequest(recommendRetailerOfferProcessor(countryAlpha2, retailerOfferId, phoneNumber, message, response),
                "recommendRetailerOffer");

    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> recommendRetailerOfferProcessor(
            final String countryAlpha2, final Integer retailerOfferId, final String phoneNumber,
            final String message, final Response<Void> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "recommendRetailerOffer");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                //retailerOfferId
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "retailerOfferId";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(retailerOfferId);
                request.addProperty(info);

                //phoneNumber
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "phoneNumber";
                info.type = PropertyInfo.STRING_CLASS;
                // phoneNumber and message are set as is. Unlike countryAlpha2, a null string here
                // is not swapped for NullSkip.
                info.setValue(phoneNumber);
                request.addProperty(info);

                //message
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "message";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(message);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // Returns null where the notify processors return a fresh Object. Nothing from the
                // reply is used in either case.
                return null;
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }
        };

    }

    /**
     * Calls getCountryAlpha2() and getId() directly on currentRetailerCountry with no validation
     * step, so a null country throws before any request is made. retailerShops may be null and is
     * then left out of the request.
     */
    public void getBanners(final RetailerCountry currentRetailerCountry, final RetailerShopIds retailerShops,
            final Response<Banners> response) {

        executeAsyncRequest(getBannersProcessor(currentRetailerCountry.getCountryAlpha2(),
                currentRetailerCountry.getId(), retailerShops, response), "getAppBanners");

    }

    public void getFlyers(final RetailerShop currentShop, final Integer width, final Integer height,
            final Response<Flyers> response) {

        // When isValidShop returns false the method returns here, and executeAsyncRequest is never
        // reached. The string names the argument being checked.
        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // The country code and the id both come from the shop, and each read is guarded by a null
        // check. If the shop were null, this would give a null id and a country code that the
        // processor turns into NullSkip.
        executeAsyncRequest(getFlyersProcessor(currentShop != null ? currentShop.getCountryAlpha2() : null,
                currentShop != null ? currentShop.getId() : null, width, height, response), "getAllRetailerFlyers");

    }

    public void getOffer(final RetailerShop currentShop, final Integer offerId, final Response<Offer> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // Once isValidShop has passed, the shop is read without further null checks.
        executeAsyncRequest(getOfferProcessor(currentShop.getCountryAlpha2(), offerId,
                currentShop.getId(), response), "getOffer");

    }

    public void getOffers(final RetailerShop currentShop, final Response<OffersList> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // The two nulls fill loid and lim. The processor turns each into NullSkip, so downloadO is
        // called with only the country code and the shop id.
        executeAsyncRequest(getOffersProcessor(currentShop != null ? currentShop.getCountryAlpha2() : null,
                currentShop != null ? currentShop.getId() : null, null, null, response), "downloadO");

    }

    /**
     * No validation step here. A null country code is skipped by the processor, so the request
     * then has an empty body element.
     */
    public void getSubscribedRetailerCountries(final String countryAlpha2, final Response<OfferFinderRetailerCountries> response) {
        executeAsyncRequest(getSubscribedRetailerCountriesProcssor(countryAlpha2, response), "getSubscribedRetailerCountries");
    }

    /**
     * Public, unlike the other factories, so code outside this class can obtain the processor for
     * getSubscribedRetailerCountries.
     */
    public RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries> getSubscribedRetailerCountriesProcssor(
            final String countryAlpha2, final Response<OfferFinderRetailerCountries> response) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries> () {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject request = new SoapObject("http://offerfinder.server.dratarel.com/", "getSubscribedRetailerCountries");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                PropertyInfo info;

                //countryAlpha2
                info = new PropertyInfo();
                info.namespace = "";
                info.name = "countryAlpha2";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                request.addProperty(info);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The countries are read under getSubscribedRetailerCountriesResponse and mapped
                // to OfferFinderRetailerCountries.
                return getResult(OfferFinderRetailerCountries.class, result, "getSubscribedRetailerCountriesResponse", envelope);
            }

            @Override
            public Response<OfferFinderRetailerCountries> getCallback() {
                return response;
            }
        };

    }


    public void getTeasers(final RetailerCountry currentRetailerCountry, final DisplaySize displaySize,
            final RetailerShopIds retailerShops, final Response<Teasers> response) {

        // The || short-circuits. When isValidObject returns false the method returns without
        // evaluating the second check, so getId() is only called after the object check has
        // passed.
        if (!isValidObject("currentRetailerCountry", currentRetailerCountry, response) ||
                !isValidId("currentRetailerCountry.id", currentRetailerCountry.getId(), response)) {
            return;
        }

        // displaySize and retailerShops are not checked. A null retailerShops is skipped by the
        // processor, while a null displaySize is sent as null.
        executeAsyncRequest(getTeasersProcessor(currentRetailerCountry.getCountryAlpha2(),
                currentRetailerCountry.getId(), displaySize, retailerShops, response), "getRetailerTeasers");

    }

    public void notifyFlyerPageVisited(final RetailerShop currentShop, final Integer retailerFlyerId,
            final Integer index, final Response<Void> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // The shop supplies both the country code and retailerShopId. The flyer id and the page
        // index come from the caller.
        executeAsyncRequest(notifyFlyerPageVisitedProcessor(currentShop.getCountryAlpha2(),
                retailerFlyerId, currentShop.getId(), index, response), "notifyRetailerFlyerPageVisited");

    }

    public void notifyFlyerVisited(final RetailerShop currentShop, final Integer retailerFlyerId,
            final Response<Void> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // The shop supplies the country code and id, and the flyer id is forwarded from the caller
        // as is.
        executeAsyncRequest(notifyFlyerVisitedProcessor(currentShop.getCountryAlpha2(), retailerFlyerId,
                currentShop.getId(), response), "notifyRetailerFlyerVisited");

    }

    public void notifyOfferGroupVisited(final RetailerShop currentShop, final Integer retailerOfferGroupId,
            final Response<Void> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // Only the country code is taken from the shop. The processor has no shop id parameter, so
        // the shop's id is not sent.
        executeAsyncRequest(notifyOfferGroupVisitedProcessor(currentShop.getCountryAlpha2(),
                retailerOfferGroupId, response), "notifyOfferGroupVisited");

    }

    public void notifyOfferRecommended(final RetailerShop currentShop, final Integer retailerOfferId,
            final ReceivingService receivingService, final Response<Void> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // Passes the shop object itself, and the processor extracts the country code while it
        // builds the envelope.
        executeAsyncRequest(notifyRetailerOfferRecommendedProcessor(currentShop, retailerOfferId,
                receivingService, response), "notifyRetailerOfferRecommended");

    }

    public void notifyOfferVisited(final RetailerShop currentShop, final int retailerOfferId,
            final Response<Void> response) {

        if (!isValidShop("currentShop", currentShop, response)) {
            return;
        }

        // retailerOfferId is an int here and stays primitive into the processor, where it is boxed
        // when set.
        executeAsyncRequest(notifyOfferVisitedProcessor(currentShop.getCountryAlpha2(),
                retailerOfferId, currentShop.getId(), response), "notifyOfferVisited");

    }

}
