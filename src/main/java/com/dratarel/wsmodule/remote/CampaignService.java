/*
 * Builds and sends the campaign SOAP calls for coupons and gift certificates: fetching one or a
 * page of them, fetching info records, and reporting that one was viewed. Each public method pairs
 * a RequestProcessor factory with executeAsyncRequest inherited from ServiceManager. The processor
 * builds the envelope in getSoapEnvelope, turns the reply into a model in processResult through
 * getResult, and returns the caller's callback in getCallback. Methods that take a current shop
 * first pass it to isValidShop and send nothing when that check fails. Operation elements use the
 * campaign namespace URI, while the parameters added here use the empty namespace.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

class CampaignService extends ServiceManager {

    public CampaignService(Context ctx) {
        // Hands ServiceManager the CAMPAIGN_SERVICE constant, which identifies this service to the
        // inherited createEnvelope, getResult and executeAsyncRequest helpers.
        super(ctx, ServicesConstant.CAMPAIGN_SERVICE);
    }

    /**
     * The arguments are captured by the anonymous processor and read only when getSoapEnvelope
     * runs. A change to the shop object between this call and sending therefore shows up in the
     * request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon> getCouponProcessor(final RetailerShop currentShop,
                                                                                                          final RetailerShopIds retailerShopIds,
                                                                                                          final Integer couponId,
                                                                                                          final Response<CampaignCoupon> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Registers RetailerShopIds for the unqualified element retailerShopIds so the
                // envelope can map that class when the vector property below is written.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                // Setting the operation object as output before its properties are added still
                // works because the envelope holds this same object. Properties added afterwards
                // are part of the body that is sent.
                SoapObject getCoupon = new SoapObject("http://campaign.mobile.server.dratarel.com/", "getCoupon");
                envelope.setOutputSoapObject(getCoupon);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("couponId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // The coupon id goes out exactly as given; a null id is not replaced with
                // NullSkip.
                pi.setValue(couponId);
                getCoupon.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // Only the shop's id is sent. A null shop yields a plain null value here, unlike
                // the optional fields below, which use NullSkip to leave the element out.
                pi.setValue(currentShop != null ? currentShop.getId() : null);
                getCoupon.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // With no shop id list the property is set to ksoap2's NullSkip marker, so no
                // retailerShopIds element is written at all.
                pi.setValue(retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip);
                getCoupon.addProperty(pi);

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads the coupon element of the reply into a CampaignCoupon.
                return getResult(CampaignCoupon.class, result, "coupon", envelope);
            }

            @Override
            public Response<CampaignCoupon> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the paged getCoupons request. For example, a shop with id 7 and no country code, with
     * limit 20 and offset null, sends currentRetailerShopId 7 and limit 20. The countryAlpha2 and
     * offset elements are skipped through NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons> getCouponsProcessor(final RetailerShop currentShop,
                                                                                                           final RetailerShopIds retailerShopIds,
                                                                                                           final Integer limit,
                                                                                                           final Integer offset,
                                                                                                           final Response<CampaignCoupons> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                SoapObject getCoupons = new SoapObject("http://campaign.mobile.server.dratarel.com/", "getCoupons");
                envelope.setOutputSoapObject(getCoupons);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                // The country code comes from the shop and is skipped when either the shop or its
                // code is null.
                pi.setValue((currentShop != null && currentShop.getCountryAlpha2() != null) ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip);
                getCoupons.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("currentRetailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // A null shop skips the element. A shop whose id is null still passes null
                // through, because only the shop itself is checked.
                pi.setValue(currentShop != null ? currentShop.getId() : SoapPrimitive.NullSkip);
                getCoupons.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // This list is set without a NullSkip fallback, so a null list is passed as a null
                // value rather than omitted.
                pi.setValue(retailerShopIds);
                getCoupons.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("limit");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // Limit and offset are each omitted when null, so either paging value can be sent
                // on its own.
                pi.setValue(limit != null ? limit: SoapPrimitive.NullSkip);
                getCoupons.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("offset");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                getCoupons.addProperty(pi);

                envelope.bodyOut = getCoupons;

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Unlike getCoupon, which reads a single coupon element, this reads the whole
                // getCouponsResponse element into CampaignCoupons.
                return getResult(CampaignCoupons.class, result, "getCouponsResponse", envelope);
            }

            @Override
            public Response<CampaignCoupons> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the getCouponInfos request from the given request object, which is itself the body.
     * The mapping ties GetGiftCertificateInfos to the getCouponInfos element in the campaign namespace.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getCouponInfosProcessor(final GetGiftCertificateInfos couponInfos, final Response<Void> callback) {
        // No properties are added to the body here, so the request carries only what the caller
        // already placed in couponInfos.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                envelope.addMapping("http://campaign.mobile.server.dratarel.com/", "getCouponInfos", GetGiftCertificateInfos.class);

                envelope.setOutputSoapObject(couponInfos);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Parses into GetGiftCertificateInfosResponse, the same model the gift certificate
                // variant uses, but from the getCouponInfosResponse element.
                return getResult(GetGiftCertificateInfosResponse.class, result, "getCouponInfosResponse", envelope);
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Same shape as getCouponInfosProcessor, but mapped to the getGiftCertificateInfos operation.
     * Its callback is typed to receive the parsed GetGiftCertificateInfosResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse> executeGetGiftCertificateInfos(final GetGiftCertificateInfos certificateInfos,
                                                                                                                                final Response<GetGiftCertificateInfosResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();


                // The same GetGiftCertificateInfos class is mapped to getCouponInfos in the coupon
                // variant. Each processor calls createEnvelope itself, so the two mappings are
                // registered on separate envelopes.
                envelope.addMapping("http://campaign.mobile.server.dratarel.com/", "getGiftCertificateInfos", GetGiftCertificateInfos.class);

                // The caller's object becomes the request body, so its contents when this runs are
                // what the server receives.
                envelope.setOutputSoapObject(certificateInfos);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(GetGiftCertificateInfosResponse.class, result, "getGiftCertificateInfosResponse", envelope);
            }

            @Override
            public Response<GetGiftCertificateInfosResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Mirrors getCouponProcessor for one gift certificate. It sends the gift certificate id as
     * given, the current shop id or a plain null, and the shop id list or NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate> getGiftCertificateProcessor(final RetailerShop currentShop,
                                                                                                                           final RetailerShopIds retailerShopIds,
                                                                                                                           final Integer giftCertificateId,
                                                                                                                           final Response<CampaignGiftCertificate> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject getCoupon = new SoapObject("http://campaign.mobile.server.dratarel.com/", "getGiftCertificate");
                envelope.setOutputSoapObject(getCoupon);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("giftCertificateId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(giftCertificateId);
                getCoupon.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // As in getCoupon, a missing shop gives a null value here instead of skipping the
                // element.
                pi.setValue(currentShop != null ? currentShop.getId() : null);
                getCoupon.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // A null id list is left out of the request rather than sent empty.
                pi.setValue(retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip);
                getCoupon.addProperty(pi);

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads the giftCertificate element of the reply into a CampaignGiftCertificate.
                return getResult(CampaignGiftCertificate.class, result, "giftCertificate", envelope);
            }

            @Override
            public Response<CampaignGiftCertificate> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Paged gift certificate query. For example, a shop with a country code but a null id, with
     * limit null and offset 40, sends countryAlpha2 and offset 40. The currentRetailerShopId and
     * limit elements are skipped.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates> getGiftCertificatesProcessor(final RetailerShop currentShop,
                                                                                                                               final RetailerShopIds retailerShopIds,
                                                                                                                               final Integer limit,
                                                                                                                               final Integer offset,
                                                                                                                               final Response<CampaignGiftCertificates> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject getGiftCertificates = new SoapObject("http://campaign.mobile.server.dratarel.com/", "getGiftCertificates");
                envelope.setOutputSoapObject(getGiftCertificates);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue((currentShop != null && currentShop.getCountryAlpha2() != null) ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip);
                getGiftCertificates.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("currentRetailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // This also checks the id itself. A shop whose id is null leads to NullSkip,
                // whereas getCoupons would send null for that element.
                pi.setValue((currentShop != null && currentShop.getId() != null) ? currentShop.getId(): SoapPrimitive.NullSkip);
                getGiftCertificates.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // Unlike getCoupons, a null id list falls back to NullSkip here.
                pi.setValue(retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip);
                getGiftCertificates.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("limit");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // Each paging value is optional and independently omitted when null.
                pi.setValue(limit != null ? limit: SoapPrimitive.NullSkip);
                getGiftCertificates.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("offset");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                getGiftCertificates.addProperty(pi);

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads the getGiftCertificatesResponse element into CampaignGiftCertificates.
                return getResult(CampaignGiftCertificates.class, result, "getGiftCertificatesResponse", envelope);
            }

            @Override
            public Response<CampaignGiftCertificates> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Reports that a coupon was viewed. Only the coupon id and the shop id are sent, and no model
     * is parsed from the reply.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyCouponVisitedProcessor(final RetailerShop currentShop,
                                                                                                                final Integer couponId,
                                                                                                                final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject notifyCouponViewed = new SoapObject("http://campaign.mobile.server.dratarel.com/", "notifyCouponViewed");
                envelope.setOutputSoapObject(notifyCouponViewed);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("couponId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(couponId);
                notifyCouponViewed.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // A null shop gives a null shop id rather than an omitted element.
                pi.setValue(currentShop != null ? currentShop.getId() : null);
                notifyCouponViewed.addProperty(pi);

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is not examined; a new Object is returned whatever the server sends,
                // so processing always yields a non-null value.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Same request as the coupon notification but for a gift certificate id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyGiftCertificateViewedProcessor(final RetailerShop currentShop,
                                                                                                                final Integer giftCertificateId,
                                                                                                                final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject notifyGiftCertificateViewed = new SoapObject("http://campaign.mobile.server.dratarel.com/", "notifyGiftCertificateViewed");

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("giftCertificateId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(giftCertificateId);
                notifyGiftCertificateViewed.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(currentShop != null ? currentShop.getId() : null);
                notifyGiftCertificateViewed.addProperty(pi);

                // Here the operation object is filled first and set as output afterwards. This
                // gives the same body as the other processors, because the envelope is handed the
                // finished object either way.
                envelope.setOutputSoapObject(notifyGiftCertificateViewed);

                return envelope;

            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // As with coupon notifications, the reply body is ignored and a fresh Object is
                // returned.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }


    /**
     * There is no shop check on this path; the request goes out with whatever the caller put in
     * couponInfos.
     */
    public void getCouponInfos(GetGiftCertificateInfos couponInfos, Response<Void> callback) {
        executeAsyncRequest(getCouponInfosProcessor(couponInfos, callback), "getCouponInfosResponse");
    }

    /**
     * Also unchecked; the caller's object is sent as the body of the getGiftCertificateInfos
     * operation.
     */
    public void getGiftCertificateInfos(GetGiftCertificateInfos getGiftCertificateInfos, Response<GetGiftCertificateInfosResponse> callback) {
        executeAsyncRequest(executeGetGiftCertificateInfos(getGiftCertificateInfos, callback), "getGiftCertificateInfosResponse");
    }

    public void getCoupon(RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer couponId, Response<CampaignCoupon> callback) {
        // isValidShop receives the parameter name and the callback as well. When it returns false
        // this method returns without building a processor or sending anything.
        if (isValidShop("currentShop", currentShop, callback)) {
            executeAsyncRequest(getCouponProcessor(currentShop, retailerShopIds, couponId, callback), "getCoupon");
        }
    }

    public void getCoupons(RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset, Response<CampaignCoupons> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            // The string passed with the processor here is the operation name getCoupons.
            executeAsyncRequest(getCouponsProcessor(currentShop, retailerShopIds, limit, offset, callback), "getCoupons");
        }
    }

    public void getGiftCertificate(RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer giftCertificateId, Response<CampaignGiftCertificate> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            // The string given here is giftCertificate, the element the processor reads from the
            // reply, whereas getCoupon passes its operation name.
            executeAsyncRequest(getGiftCertificateProcessor(currentShop, retailerShopIds, giftCertificateId, callback), "giftCertificate");
        }
    }

    public void getGiftCertificates(RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset, Response<CampaignGiftCertificates> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            executeAsyncRequest(getGiftCertificatesProcessor(currentShop, retailerShopIds, limit, offset, callback), "getGiftCertificates");
        }
    }

    public void notifyCouponVisited(RetailerShop currentShop, Integer couponId, Response<Void> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            // This method is named notifyCouponVisited, but the operation it sends is
            // notifyCouponViewed.
            executeAsyncRequest(getNotifyCouponVisitedProcessor(currentShop, couponId, callback), "notifyCouponViewed");
        }
    }

    public void notifyGiftCertificateViewed(RetailerShop currentShop, Integer giftCertificateId, Response<Void> callback) {
        if (isValidShop("currentShop", currentShop, callback)) {
            // Sent only after the same shop check as the other shop-based calls.
            executeAsyncRequest(getNotifyGiftCertificateViewedProcessor(currentShop, giftCertificateId, callback), "notifyGiftCertificateViewed");
        }
    }

}
