/*
 * Builds and sends three SOAP calls to the wishlist service: finalizing a wishlist order, fetching
 * a wishlist's details and sending a wishlist to a merchant. Each public method wraps its
 * arguments in an anonymous RequestProcessor and hands it, with the SOAP operation name, to
 * executeAsyncRequest from ServiceManager. The processor builds the outgoing envelope in
 * getSoapEnvelope, maps the raw reply to a model class in processResult and gives back the
 * caller's callback from getCallback. The constructor identifies this manager to ServiceManager by
 * the WISHLIST_SERVICE constant.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.wishlistservice.FinalizeWishlistOrder;
import com.dratarel.wsmodule.models.wishlistservice.Wishlist;
import com.dratarel.wsmodule.models.wishlistservice.WishlistResponse;
import com.dratarel.wsmodule.models.wishlistservice.WishlistToMerchant;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class WishlistService extends ServiceManager {

    public WishlistService(Context context) {
        super(context, ServicesConstant.WISHLIST_SERVICE);
    }

    /**
     * The order and callback are captured as final so the anonymous processor can still use them
     * when its methods are called, after this method has returned.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, WishlistResponse> finalizeWishistOrderRequestProcessor(final FinalizeWishlistOrder order,
                                                                                                                      final Response<WishlistResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, WishlistResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The request element carries the service namespace, while the single order
                // property below has an empty namespace, so the order element is written
                // unqualified.
                SoapObject request = new SoapObject("http://gmg.server.wishlist.example/", "finalizeWishListOrderRequest");
                envelope.setOutputSoapObject(request);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("order");
                // The declared type tells the envelope which class to serialize the order value
                // as.
                pi.setType(FinalizeWishlistOrder.class);
                pi.setValue(order);
                request.addProperty(pi);
                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Decodes the reply into WishlistResponse by the finalize response element name,
                // using the same envelope that carried the request.
                return getResult(WishlistResponse.class, result,"GMGFinalizeResponse", envelope);
            }

            @Override
            public Response<WishlistResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * No argument checks are made here, unlike getWishlistDetails; a null order or callback goes
     * straight into the processor.
     */
    public void finalizeWishlistOrder(FinalizeWishlistOrder order, Response<WishlistResponse> callback) {
        executeAsyncRequest(finalizeWishistOrderRequestProcessor(order, callback), "finalizeWishListOrderRequest");
    }


    private RequestProcessor<ExtendedSoapSerializationEnvelope, Wishlist> getWishlistDetailsProcessor(final Integer wishlistId, final String shopperReference,
                                                                                                      final Response<Wishlist> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Wishlist>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation element wraps an unqualified wishlistDetailsRequest child, and
                // both parameters are added to that child rather than to the operation, so the
                // body nests getWishlistDetails, then wishlistDetailsRequest, then wishlistId and
                // shopperReference.
                SoapObject query = new SoapObject("http://gmg.server.wishlist.example/", "getWishlistDetails");
                SoapObject subQuery = new SoapObject("", "wishlistDetailsRequest");
                query.addSoapObject(subQuery);

                envelope.setOutputSoapObject(query);

                PropertyInfo idPi = new PropertyInfo();
                idPi.setNamespace("");
                idPi.setName("wishlistId");
                // INTEGER_CLASS and STRING_CLASS mark the values as simple types, so they are
                // written as plain text elements rather than nested objects.
                idPi.setType(PropertyInfo.INTEGER_CLASS);
                idPi.setValue(wishlistId);
                subQuery.addProperty(idPi);

                PropertyInfo refPi = new PropertyInfo();
                refPi.setNamespace("");
                refPi.setName("shopperReference");
                refPi.setType(PropertyInfo.STRING_CLASS);
                refPi.setValue(shopperReference);
                subQuery.addProperty(refPi);

                envelope.bodyOut = query;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(Wishlist.class, result, "Wishlist", envelope);
            }

            @Override
            public Response<Wishlist> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The request is sent only when both checks return true, the id being checked first; the
     * callback is handed to each check, and if either returns false nothing is sent.
     */
    public void getWishlistDetails(Integer wishlistId, String shopperReference, Response<Wishlist> callback) {
        if(isValidId("wishlistId", wishlistId, callback)) {
            if(isValidString("shopperReference", shopperReference, callback)) {
                executeAsyncRequest(getWishlistDetailsProcessor(wishlistId, shopperReference, callback), "getWishlistDetails");
            }
        }
    }


    private RequestProcessor<ExtendedSoapSerializationEnvelope, WishlistResponse> sendWishistToMerchantProcessor(
            final WishlistToMerchant wishlist, final Response<WishlistResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, WishlistResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://gmg.server.wishlist.example/", "sendWishlistToMerchant");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("wishlist");
                pi.setType(WishlistToMerchant.class);
                pi.setValue(wishlist);

                request.addProperty(pi);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Uses the same result type and response element name as the finalize request, so
                // a merchant reply is decoded exactly like a finalize reply.
                return getResult(WishlistResponse.class, result, "GMGFinalizeResponse", envelope);
            }

            @Override
            public Response<WishlistResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Like finalizeWishlistOrder, this forwards its arguments without checking them.
     */
    public void sendWishlistToMerchant(WishlistToMerchant wishlist, Response<WishlistResponse> callback) {
        executeAsyncRequest(sendWishistToMerchantProcessor(wishlist, callback), "sendWishlistToMerchant");
    }
}
