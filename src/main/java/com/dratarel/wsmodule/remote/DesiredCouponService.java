/*
 * Sends two SOAP operations to the desired-coupon service: assigning a scanned item to a
 * customer's coupon instance, and listing that customer's coupons for a shop. Each public method
 * checks its arguments with validators inherited from ServiceManager. Only if every check passes
 * does it hand an anonymous RequestProcessor to executeAsyncRequest. The processor keeps the
 * caller's arguments, returns the listener as its callback, builds a fresh envelope with an
 * operation object wrapping a request object, and turns the reply into a typed response through
 * getResult.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.GetAllCouponsResponse;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.AssignItemToCouponInstanceResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in this package can use it; envelope creation, validation,
 * execution and result mapping all come from ServiceManager.
 */
class DesiredCouponService extends ServiceManager {
    /**
     * Service to manage coupons or desired coupons
     *
     * @param context App context
     */
    public DesiredCouponService(Context context) {
        // The DESIRED_COUPON_MANAGER constant is the only configuration given to the base, and
        // both requests below depend on what the base derives from it.
        super(context, ServicesConstant.DESIRED_COUPON_MANAGER);
    }

    /**
     * Gets the processor for the asigncoupon.
     *
     * @param couponId           Coupon id.
     * @param loyaltyCardId      Loyalty card number.
     * @param barcode            Code of the item to asign.
     * @param response           Callback object.
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, AssignItemToCouponInstanceResponse> getAssignItemToCouponInstanceProcessor(final String couponId
            , final String loyaltyCardId
            , final String barcode
            , final Response<AssignItemToCouponInstanceResponse> response) {
        // The anonymous processor captures the final parameters, so the envelope is built from
        // them only when getSoapEnvelope is called.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, AssignItemToCouponInstanceResponse>() {
            @Override
            public Response<AssignItemToCouponInstanceResponse> getCallback() {
                return response;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // A new envelope is created on every call rather than reused, so repeated builds
                // never share properties.
                final ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope = createEnvelope();
                // The body nests two levels: the operation element in the service namespace, then
                // an AssignItemToCouponInstanceRequest wrapper with an empty namespace that holds
                // the fields.
                SoapObject request = new SoapObject("http://desired.mobile.server.dratarel.com/", "assignItemToCouponInstance");
                SoapObject assignItemToCouponInstanceRequest = new SoapObject("", "AssignItemToCouponInstanceRequest");
                request.addSoapObject(assignItemToCouponInstanceRequest);
                extendedSoapSerializationEnvelope.setOutputSoapObject(request);

                PropertyInfo prop;

                // Fields are added as couponId, barcode, loyaltyCardId, which is not the parameter
                // order; they are written in the order added.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("couponId"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(couponId); assignItemToCouponInstanceRequest.addProperty(prop);
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("barcode"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(barcode); assignItemToCouponInstanceRequest.addProperty(prop);
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("loyaltyCardId"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(loyaltyCardId); assignItemToCouponInstanceRequest.addProperty(prop);

                return extendedSoapSerializationEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope, Object responseObject) {
                // Parsing is delegated to the base, which is given the target class and the name
                // of the reply element.
                return getResult(AssignItemToCouponInstanceResponse.class, responseObject, "AssignItemToCouponInstanceResponse", extendedSoapSerializationEnvelope);
            }
        };
    }

    /**
     * Gets the processor for the getcoupons.
     *
     * @param customerLoyaltyCardId  Loyalty card number.
     * @param currentShop            Current shop (shop which you are on now)
     * @param retailerShopIds        Shop ids.
     * @param lastCouponId           Number of the last coupon which we got.
     * @param limit                  Number of coupons to return.
     * @param response               Callback object.
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GetAllCouponsResponse> getCouponsProcessor(final Integer customerLoyaltyCardId
            , final RetailerShop currentShop
            , final RetailerShopIds retailerShopIds
            , final Integer lastCouponId
            , final Integer limit
            , final Response<GetAllCouponsResponse> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GetAllCouponsResponse>() {
            @Override
            public Response<GetAllCouponsResponse> getCallback() {
                return response;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope = createEnvelope();
                // Registers RetailerShopIds under the empty namespace and the name
                // retailerShopIds, so that ksoap2 can serialize the vector property added below
                // with that class.
                extendedSoapSerializationEnvelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                SoapObject request = new SoapObject("http://desired.mobile.server.dratarel.com/", "getAllCoupons");
                extendedSoapSerializationEnvelope.setOutputSoapObject(request);
                SoapObject getAllCouponsRequest = new SoapObject("", "GetAllCouponsRequest");
                request.addSoapObject(getAllCouponsRequest);

                extendedSoapSerializationEnvelope.setOutputSoapObject(request);

                PropertyInfo prop;

                // The country code comes from the current shop only when the shop and its code are
                // both non-null; otherwise it is SoapPrimitive.NullSkip, which ksoap2 leaves out
                // of the output.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("countryAlpha2"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip); getAllCouponsRequest.addProperty(prop);
                // Sent as given; getCoupons has already passed it through isValidId.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("customerLoyaltyCardId"); prop.setType(PropertyInfo.INTEGER_CLASS); prop.setValue(customerLoyaltyCardId); getAllCouponsRequest.addProperty(prop);
                // With no shop this passes plain null rather than NullSkip, so it is handled
                // differently from the optional fields around it.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("currentShopId"); prop.setType(PropertyInfo.INTEGER_CLASS); prop.setValue(currentShop != null ? currentShop.getId() : null); getAllCouponsRequest.addProperty(prop);
                // Sent through the mapping registered above, or left out when the caller passes
                // null.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("retailerShopIds"); prop.setType(PropertyInfo.VECTOR_CLASS); prop.setValue(retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip); getAllCouponsRequest.addProperty(prop);
                // Always false, so this request never asks for used coupons.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("includeUsedCoupons"); prop.setType(PropertyInfo.BOOLEAN_CLASS); prop.setValue(false); getAllCouponsRequest.addProperty(prop);
                // Left out when null.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("lastCouponId"); prop.setType(PropertyInfo.INTEGER_CLASS); prop.setValue(lastCouponId != null ? lastCouponId : SoapPrimitive.NullSkip); getAllCouponsRequest.addProperty(prop);
                // Null or -1 becomes 25: for example, 10 is sent as 10 and -1 as 25; 0 and other
                // negative values are sent unchanged.
                prop = new PropertyInfo(); prop.setNamespace(""); prop.setName("limit"); prop.setType(PropertyInfo.INTEGER_CLASS); prop.setValue(limit != null && limit != -1 ? limit : 25); getAllCouponsRequest.addProperty(prop);

                extendedSoapSerializationEnvelope.bodyOut = request;

                return extendedSoapSerializationEnvelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope, Object responseObject) {
                // Mapped like the assign reply, using GetAllCouponsResponse as both the class and
                // the element name.
                return getResult(GetAllCouponsResponse.class, responseObject, "GetAllCouponsResponse", extendedSoapSerializationEnvelope);
            }
        };
    }

    /**
     * Assigns the item with the given barcode to the customer's instance of the given coupon.
     *
     * @param couponId               Coupon id.
     * @param loyaltyCardId          Loyalty card number.
     * @param barcode                Code of the item to asign.
     * @param listener               Callback object
     */
    public void assignItemToCouponInstance(final String couponId
            , final String loyaltyCardId
            , final String barcode
                                          , final Response<AssignItemToCouponInstanceResponse> listener) {
        // The checks run in order and && stops at the first one that fails. Each check is given
        // the listener, and no request is sent unless all three pass.
        if (isValidString("couponId", couponId, listener)
                && isValidString("loyaltyCardId", loyaltyCardId, listener)
                && isValidString("barcode", barcode, listener)) {
            // The operation name passed with the processor is the same one used for the SOAP
            // method in the envelope.
            executeAsyncRequest(getAssignItemToCouponInstanceProcessor(couponId, loyaltyCardId, barcode, listener),"assignItemToCouponInstance");
        }
    }

    /**
     * Gets all coupons asigned to the given loyaltyCardId and shop.
     *
     * @param customerLoyaltyCardId  Loyalty card number.
     * @param currentShop            Current shop (shop which you are on now)
     * @param retailerShopIds        Shop ids.
     * @param lastCouponId           Number of the last coupon which we got.
     * @param limit                  Number of coupons to return.
     * @param listener               Callback object
     */
    public void getCoupons(final Integer customerLoyaltyCardId,
                           final RetailerShop currentShop,
                           final RetailerShopIds retailerShopIds,
                           final Integer lastCouponId,
                           final Integer limit,
                           final Response<GetAllCouponsResponse> listener) {
        // The shop is checked before the card id. retailerShopIds, lastCouponId and limit are not
        // checked; the envelope builder handles their null values.
        if (isValidShop("currentShop", currentShop, listener)
            &&  isValidId("customerLoyaltyCardId", customerLoyaltyCardId, listener)) {
            // The processor and the operation name are passed as a pair, the same way as in
            // assignItemToCouponInstance.
            executeAsyncRequest(getCouponsProcessor(customerLoyaltyCardId, currentShop, retailerShopIds, lastCouponId, limit, listener), "getAllCoupons");
        }
    }
}
