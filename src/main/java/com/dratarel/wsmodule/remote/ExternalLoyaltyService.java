package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Builds SOAP requests that list a loyalty card's external coupons or switch one on or off. Unlike
 * DesiredCouponService, arguments are sent without local checks.
 */
class ExternalLoyaltyService extends ServiceManager {
    /**
     * Each method-name constant is used both as the SOAP operation name and as the label for
     * executeAsyncRequest. Changing one constant keeps the two in step.
     */
    private static final String EXTERNALLOYALTY_MOBILE_SERVICE = "http://externalloyalty.mobile.server.dratarel.com/";
    private static final String ACTIVATE_EXTERNAL_COUPONS_METHOD = "activateExternalCoupons";
    private static final String GET_EXTERNAL_COUPONS_METHOD = "getExternalCoupons";

    /**
     * Provides a method to get all external coupons for the customer asigned to the loyalty card or just activate one.
     *
     * @param context The activity context.
     */
    public ExternalLoyaltyService(Context context) {
        super(context, ServicesConstant.EXTERNAL_LOYALTY_SERVICE);
    }

    /**
     * Gets the processor for active a external coupon.
     *
     * @param couponId           Coupon ID.
     * @param customerLoyaltyCardId     Loyalty card number.
     * @param active             True if the coupon is active, false if not.
     * @param listener           Callback object.
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse> activateExternalCouponProcessor(final String couponId, final Integer customerLoyaltyCardId, final boolean active, final Response<ActivateExternalCouponsResponse> listener) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse>() {
            @Override
            public Response<ActivateExternalCouponsResponse> getCallback() {
                return listener;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope = createEnvelope();

                SoapObject request = new SoapObject(EXTERNALLOYALTY_MOBILE_SERVICE, ACTIVATE_EXTERNAL_COUPONS_METHOD);
                extendedSoapSerializationEnvelope.setOutputSoapObject(request);

                PropertyInfo prop;

                // The fields go directly on the operation element, with no wrapper object. Each
                // field is unqualified.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("couponId"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(couponId); request.addProperty(prop);
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("customerLoyaltyCardId"); prop.setType(PropertyInfo.INTEGER_CLASS); prop.setValue(customerLoyaltyCardId); request.addProperty(prop);
                // The same operation covers both cases: true activates the coupon and false
                // deactivates it.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("active"); prop.setType(PropertyInfo.BOOLEAN_CLASS); prop.setValue(active); request.addProperty(prop);

                return extendedSoapSerializationEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope, Object response) {
                return getResult(ActivateExternalCouponsResponse.class, response, "activateExternalCouponsResponse", extendedSoapSerializationEnvelope);
            }
        };
    }

    /**
     * Gets the processor for getting a external coupons.
     *
     * @param customerLoyaltyCardId     Loyalty card number.
     * @param listener           Callback object.
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope,ExternalCoupons> getExternalCouponsProcessor(final int customerLoyaltyCardId, final Response<ExternalCoupons> listener) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ExternalCoupons>() {
            @Override
            public Response<ExternalCoupons> getCallback() {
                return listener;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope = createEnvelope();

                SoapObject request = new SoapObject(EXTERNALLOYALTY_MOBILE_SERVICE, GET_EXTERNAL_COUPONS_METHOD);
                extendedSoapSerializationEnvelope.setOutputSoapObject(request);

                PropertyInfo prop;

                // customerLoyaltyCardId is a primitive int, so this field is always present and
                // can never be null.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("customerLoyaltyCardId"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(customerLoyaltyCardId); request.addProperty(prop);

                return extendedSoapSerializationEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope, Object response) {
                return getResult(ExternalCoupons.class, response, "externalCoupons", extendedSoapSerializationEnvelope);
            }
        };
    }

    /**
     * Activates or deactivates a external coupon for a loyalty card.
     *
     * @param couponId           Coupon ID.
     * @param loyaltyCardId      Loyalty card number.
     * @param active             True if the coupon is active, false if not.
     * @param listener           Callback object.
     */
    public void activateExternalCoupon(final String couponId, final Integer loyaltyCardId, final boolean active, final Response<ActivateExternalCouponsResponse> listener) {
        // No validation is done here. A null couponId or loyaltyCardId reaches the request
        // unchanged.
        executeAsyncRequest(activateExternalCouponProcessor(couponId, loyaltyCardId, active, listener), ACTIVATE_EXTERNAL_COUPONS_METHOD);
    }

    /**
     * Gets the external coupons for a loyalty card.
     *
     * @param loyaltyCardId      Loyalty card number.
     * @param listener           Callback object.
     */
    public void getExternalCoupons(final int loyaltyCardId, final Response<ExternalCoupons> listener) {
        // Because the id is a primitive int, callers cannot pass "no card". They must have a
        // number.
        executeAsyncRequest(getExternalCouponsProcessor(loyaltyCardId, listener), GET_EXTERNAL_COUPONS_METHOD);
    }
}
