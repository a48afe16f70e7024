/*
 * Builds and sends SOAP requests to the stamp card web service: listing stamp cards for sets of
 * current and favourite shops, setting cards active or inactive, and reporting that cards were
 * visited at a shop. Each public method passes a RequestProcessor to the inherited
 * executeAsyncRequest, together with an operation name equal to the SOAP method name. In each
 * processor, getSoapEnvelope builds the outgoing body from the captured arguments plus a
 * MobileContext holding the device's country and language. processResult turns the web result into
 * the callback's value, and getCallback returns the caller's callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.CurrentRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.FavouriteRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.StampCard;
import com.dratarel.wsmodule.models.stampcardservice.StampCardIds;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;
import com.dratarel.wsmodule.models.stampcardservice.StampCardResponse;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisit;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisits;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The class is package-private, so only code in this package, such as the StampCards wrapper, can
 * reach it.
 */
class StampCardService extends ServiceManager {

    public StampCardService(Context context) {
        super(context, ServicesConstant.STAMP_CARD_SERVICE);
    }

    /**
     * Single-shop overload: the shop is checked with isValidShop and is sent only when that
     * returns true. It is wrapped in a one-element RetailerShops so both overloads share one
     * processor. When the check returns false, no request is started here.
     */
    public void getAllStampCards(RetailerShop currentShop, Integer offset, Integer limit, RetailerShops favoriteShops, Response<StampCardList> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            RetailerShops currentShops = new RetailerShops();
            currentShops.add(currentShop);
            executeAsyncRequest(getAllStampCardsProcessor(currentShops, offset, limit, favoriteShops, callback), "getAllStampCards");
        }
    }

    /**
     * Takes the shops as given, without isValidShop. A null list is accepted because the processor
     * then sends an empty id set.
     */
    public void getAllStampCards(RetailerShops currentShops, Integer offset, Integer limit, RetailerShops favoriteShops, Response<StampCardList> callback) {
        executeAsyncRequest(this.getAllStampCardsProcessor(currentShops, offset, limit, favoriteShops, callback), "getAllStampCards");
    }

    /**
     * The arguments are captured as final values in a new processor, so each request keeps its own
     * references.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList> getAllStampCardsProcessor(final RetailerShops currentRetailerShops, final Integer offset, final Integer limit, final RetailerShops favoriteRetailerShops, final Response<StampCardList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Each mapping ties an element name to its class so the envelope can serialize the
                // nested objects. The names match those given to the PropertyInfo entries below.
                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "currentRetailerShopIds", CurrentRetailerShopsSet.class);
                envelope.addMapping("", "favouriteRetailerShopIds", FavouriteRetailerShopsSet.class);

                SoapObject soapObject = new SoapObject("http://stampcard.mobile.server.vendor.example/", "getAllStampCards");
                envelope.setOutputSoapObject(soapObject);

                // Country and language are read from the device when the envelope is built, not
                // when the processor is created.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));


                // Only shop ids are sent. A null shop list yields an empty set rather than an
                // omitted element. For example, a null currentRetailerShops with two favourites
                // sends zero current ids and two favourite ids.
                CurrentRetailerShopsSet currentRetailerShopIds = new CurrentRetailerShopsSet();
                if (currentRetailerShops != null) {
                    for (RetailerShop currentRetailerShop : currentRetailerShops) {
                        currentRetailerShopIds.add(currentRetailerShop.getId());
                    }
                }

                FavouriteRetailerShopsSet favouriteRetailerShopIds = new FavouriteRetailerShopsSet();
                if (favoriteRetailerShops != null) {
                    for (RetailerShop favoriteRetailerShop : favoriteRetailerShops) {
                        favouriteRetailerShopIds.add(favoriteRetailerShop.getId());
                    }
                }

                // Properties are added in this order: mobileContext, currentRetailerShopIds,
                // favouriteRetailerShopIds, limit, offset. The SoapObject keeps them in the order
                // they were added.
                PropertyInfo propertyInfo;

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "mobileContext";
                propertyInfo.type = MobileContext.class;
                propertyInfo.setValue(mobileContext);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "currentRetailerShopIds";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.setValue(currentRetailerShopIds);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "favouriteRetailerShopIds";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.setValue(favouriteRetailerShopIds);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "limit";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                // SoapPrimitive.NullSkip makes ksoap2 leave the element out instead of writing an
                // empty value, so a null limit is simply absent from the request. Offset below
                // works the same way.
                propertyInfo.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "offset";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                soapObject.addProperty(propertyInfo);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapSerializationEnvelope, Object webResult) {
                // The web result is read as a StampCardResponse under the element name
                // stampCardResponse, using the inherited getResult.
                StampCardResponse response = (StampCardResponse) getResult(StampCardResponse.class, webResult, "stampCardResponse", soapSerializationEnvelope);
                // There are three outcomes: no response gives null, a response without cards gives
                // an empty StampCardList, and otherwise the server's list is passed through. So
                // null and an empty list reach the callback as different values.
                if (response != null) {
                    if (response.getStampCards() == null) {
                        return new StampCardList();
                    } else {
                        return response.getStampCards();
                    }
                } else {
                    return null;
                }
            }

            @Override
            public Response<StampCardList> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the request that applies one active flag to every card in stampCards. Only the card
     * ids travel, together with the flag.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeStampCardActiveProcessor(final Boolean active, final StampCardList stampCards, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "stampCardIds", StampCardIds.class);

                SoapObject soapObject = new SoapObject("http://stampcard.mobile.server.vendor.example/", "makeStampCardActive");
                envelope.setOutputSoapObject(soapObject);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                StampCardIds stampCardIds = new StampCardIds();
                // stampCards is iterated without a null check, so it must be non-null. An empty
                // list sends an empty id set.
                for (StampCard stampCard : stampCards) {
                    stampCardIds.add(stampCard.getId());
                }

                PropertyInfo propertyInfo;

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "mobileContext";
                propertyInfo.type = MobileContext.class;
                propertyInfo.setValue(mobileContext);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "stampCardIds";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.setValue(stampCardIds);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "active";
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.setValue(active);
                soapObject.addProperty(propertyInfo);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapSerializationEnvelope, Object webResult) {
                // The reply body is not inspected. A new Object is returned whatever webResult
                // holds, because the callback's type is Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Reports visits by pairing each card in stampCards with the single current shop.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyStampCardsVisitedProcessor(final RetailerShop currentShop, final StampCardList stampCards, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "stampCardVisits", StampCardVisits.class);

                SoapObject soapObject = new SoapObject("http://stampcard.mobile.server.vendor.example/", "notifyStampCardsVisited");
                envelope.setOutputSoapObject(soapObject);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Creates one StampCardVisit per card, all with the same shop id. For cards 4, 9
                // and 12 at shop 7, the list is (4,7), (9,7), (12,7). stampCards must be non-null.
                StampCardVisits stampCardVisits = new StampCardVisits();
                for (int i = 0; i < stampCards.size(); i++) {
                    StampCardVisit stampCardVisit = new StampCardVisit();
                    stampCardVisit.setStampCardId(stampCards.get(i).getId());
                    stampCardVisit.setRetailerShopId(currentShop.getId());
                    stampCardVisits.add(stampCardVisit);
                }

                PropertyInfo propertyInfo;

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "mobileContext";
                propertyInfo.type = MobileContext.class;
                propertyInfo.setValue(mobileContext);
                soapObject.addProperty(propertyInfo);

                propertyInfo = new PropertyInfo();
                propertyInfo.namespace = "";
                propertyInfo.name = "stampCardVisits";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.setValue(stampCardVisits);
                soapObject.addProperty(propertyInfo);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapSerializationEnvelope, Object webResult) {
                // As in makeStampCardActive, the reply is not read.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * No argument check is made here, unlike the shop-based methods. The list is read only when
     * the envelope is built.
     */
    public void makeStampCardActive(Boolean active, StampCardList stampCards, Response<Void> callback) {
        executeAsyncRequest(makeStampCardActiveProcessor(active, stampCards, callback), "makeStampCardActive");
    }

    public void notifyStampCardsVisited(RetailerShop currentShop, StampCardList stampCards, Response<Void> callback) {
        // The visit report is sent only when isValidShop returns true for the shop.
        if (isValidShop("currentShop", currentShop, callback)) {
            executeAsyncRequest(notifyStampCardsVisitedProcessor(currentShop, stampCards, callback), "notifyStampCardsVisited");
        }
    }
}
