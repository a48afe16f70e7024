/*
 * Wraps the common SOAP service's operations as typed calls for Android code. Each public method
 * builds a RequestProcessor through a private factory and passes it, with the SOAP operation name,
 * to executeAsyncRequest inherited from ServiceManager. A processor has three parts:
 * getSoapEnvelope builds the outgoing request from the captured arguments, processResult turns the
 * reply object into the typed value, and getCallback returns the caller's Response. Most replies
 * are unpacked by the inherited getResult, given a class and an element name. A few operations
 * ignore the reply body or read one property by hand. Device country and language come from
 * DeviceInfo, using the inherited context.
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
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageRequest;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.commonservice.ConfirmLegalInformationsRequest;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformationRequest;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductInfoResponse;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

class CommonService extends ServiceManager {
    /**
     * The COMMON_SERVICE constant and the context go to ServiceManager. The same context is later
     * read by every DeviceInfo call in this class.
     */
    public CommonService(Context context) {
        super(context, ServicesConstant.COMMON_SERVICE);
    }

    /**
     * Builds the processor for requestActivationCodeUsage. The arguments are captured as finals so
     * the anonymous class can read them when the envelope is built. The reply is unpacked from the
     * activationCodeUsageResponse element into ActivationCodeUsageResponse through getResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivationCodeUsageResponse> requestActivationCodeUsageProcessor(final Integer retailerCountryId,final String activationCode,
            final Response<ActivationCodeUsageResponse> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope,ActivationCodeUsageResponse>()
        {

            @Override
            public Response<ActivationCodeUsageResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

                return getResult(ActivationCodeUsageResponse.class, result,"activationCodeUsageResponse",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The SoapObject names the operation within the service namespace. It is attached
                // as the output body before its properties are added, and later addProperty calls
                // still reach it because it is the same object.
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "requestActivationCodeUsage");
                envelope.setOutputSoapObject(request);

                ActivationCodeUsageRequest activationCodeUsageRequest = new ActivationCodeUsageRequest();

                // Country and language are read from the device when the envelope is built, not
                // when requestActivationCodeUsage is called.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                activationCodeUsageRequest.setMobileContext(mobileContext);

                activationCodeUsageRequest.setRetailerCountryId(retailerCountryId);
                activationCodeUsageRequest.setActivationCode(activationCode);

                // The whole request object goes in as one complex property named
                // activationCodeUsageRequest with an empty namespace, so the element is
                // unqualified. No addMapping call is made for its class here.
                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("activationCodeUsageRequest");
                info.setType(ActivationCodeUsageRequest.class);
                info.setValue(activationCodeUsageRequest);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };

    }

    /**
     * Builds the paged newsletter list request. countryAlpha2 is supplied by the public
     * getNewsletters from the device, and the reply is unpacked from getNewslettersResponse into
     * Newsletters.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters> getNewslettersProcessor(final String countryAlpha2,final RetailerShopIds shopIds,
            final Integer limit,final Integer offset,final Response<Newsletters> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters>() {
            @Override
            public Response<Newsletters> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(Newsletters.class, result,"getNewslettersResponse",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers RetailerShopIds for unqualified retailerShopIds elements, so the
                // envelope can pair that element name with the class when the shop id vector is
                // handled.
                envelope.addMapping("", "retailerShopIds",RetailerShopIds.class);

                // Properties are added in the order countryAlpha2, retailerShopIds, limit, offset,
                // and the child elements follow that order. Reordering the addProperty blocks
                // changes the message.
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getNewsletters");
                envelope.setOutputSoapObject(request);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("retailerShopIds");
                // shopIds is typed as a vector and passed as given, with no substitution when it
                // is null.
                info.setType(PropertyInfo.VECTOR_CLASS);
                info.setValue(shopIds);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("limit");
                info.setType(PropertyInfo.INTEGER_CLASS);
                // A null limit becomes 25 and a null offset becomes 0. For example, limit null and
                // offset 50 send limit 25 and offset 50. Explicit values pass through unchanged,
                // including 0 or negatives.
                info.setValue(limit != null ? limit : 25);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("offset");
                info.setType(PropertyInfo.INTEGER_CLASS);
                info.setValue(offset != null ? offset : 0);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Builds the enableNews request with a single boolean property. The reply body is never read.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> executeEnableNews(final Boolean enabled,final Response<Void> response)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope,Void>()
        {
            @Override
            public Response<Void> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Returns null whatever the server sends. The callback type is Void, so there is
                // no value to extract.
                return null;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "enableNews");
                envelope.setOutputSoapObject(request);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("enabled");
                info.setType(PropertyInfo.BOOLEAN_CLASS);
                // enabled is a Boolean and is passed as given. A null is not replaced by a default
                // here, unlike the paging values in the list requests.
                info.setValue(enabled);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Builds the link structure request from a group, optional shop ids, paging values and the
     * current country. The reply is unpacked from getLinkStructureResponse into LinkStructure.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure> getLinkStructureProcessor(final Integer groupId,final RetailerShopIds shopIds,
            final Integer limit,final Integer offset,final RetailerCountry currentCountry,final Response<LinkStructure> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure>() {
            @Override
            public Response<LinkStructure> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(LinkStructure.class, result,"getLinkStructureResponse",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getLinkStructure");
                envelope.setOutputSoapObject(request);

                // Country id and code both come from currentCountry. When it is null, both stay
                // null and are still added as properties below, with null values.
                Integer retailerCountryId = null;
                String countryAlpha2 = null;
                if (currentCountry != null) {
                    retailerCountryId = currentCountry.getId();
                    countryAlpha2 = currentCountry.getCountryAlpha2();
                }


                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("groupId");
                info.setType(PropertyInfo.INTEGER_CLASS);
                // A null groupId is sent as 0, so null and 0 produce the same request.
                info.setValue(groupId != null ? groupId : 0);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("retailerShopIds");
                info.setType(PropertyInfo.VECTOR_CLASS);
                // When shopIds is null, ksoap2's SoapPrimitive.NullSkip marker is set instead,
                // which leaves the retailerShopIds element out of the serialized request. A
                // non-null list is written as a vector using the mapping registered above.
                info.setValue(shopIds != null ? shopIds : SoapPrimitive.NullSkip);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("limit");
                info.setType(PropertyInfo.INTEGER_CLASS);
                // Same defaults as getNewsletters: a null limit sends 25 and a null offset sends
                // 0. For example, limit 10 and offset null send limit 10 and offset 0.
                info.setValue(limit != null ? limit : 25);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("offset");
                info.setType(PropertyInfo.INTEGER_CLASS);
                info.setValue(offset != null ? offset : 0);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("retailerCountryId");
                info.setType(PropertyInfo.INTEGER_CLASS);
                info.setValue(retailerCountryId);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;

            }
        };
    }

    /**
     * retailerCountryId is a primitive int, so unlike the other country ids in this class it can
     * never be null in the request. All inputs go into a single LegalInformationRequest.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations> getLegalInformationProcessor(final String preferredLanguage,final int retailerCountryId,
            final LegalKeyword keyword ,final Response<LegalInformations> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getLegalInformation");
                envelope.setOutputSoapObject(request);

                // Language, country id and keyword are set on one request object, which is added
                // as the getLegalInformationRequest property. A null keyword is passed through as
                // is.
                LegalInformationRequest legalInformationRequest = new LegalInformationRequest();
                legalInformationRequest.setPreferredLanguage(preferredLanguage);
                legalInformationRequest.setRetailerCountryId(retailerCountryId);
                legalInformationRequest.setLegalKeyword(keyword);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("getLegalInformationRequest");
                info.setType(LegalInformationRequest.class);
                info.setValue(legalInformationRequest);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<LegalInformations> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {
                // The reply is read from the legalInformations element. This is not an element
                // named after the operation, as getNewslettersResponse and
                // getLinkStructureResponse are.
                return getResult(LegalInformations.class, object,"legalInformations", envelope);
            }
        };
    }

    /**
     * Builds the findObjectByQRCode request from a country id and the scanned code. The answer is
     * unpacked from qrCodeObjectResult into QrCodeInformation.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation> getQRCodeInformationProcessor(final Integer retailerCountryId,final String qrCode
            ,final Response<QrCodeInformation> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "findObjectByQRCode");

                envelope.setOutputSoapObject(request);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("retailerCountryId");
                info.setType(PropertyInfo.INTEGER_CLASS);
                // retailerCountryId comes from the shop's subsidiary country in
                // getQRCodeInformation and is sent as given, including null.
                info.setValue(retailerCountryId);


                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("qrCode");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(qrCode);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;

            }

            @Override
            public Response<QrCodeInformation> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {

                return getResult(QrCodeInformation.class, object,"qrCodeObjectResult",envelope);
            }
        };
    }

    /**
     * Builds the uploadUserEANCode request with country, EAN and product name as three string
     * properties. It parses the reply's status property itself instead of calling getResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus> submitProductInformationProcessor(final String countryAlpha2,
            final String eanCode,final String name ,final Response<ProductStatus> response )
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "uploadUserEANCode");
                envelope.setOutputSoapObject(request);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("ean");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(eanCode);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("name");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(name);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<ProductStatus> getCallback() {

                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {

                // The result must be a SoapObject; any other type makes this cast throw a
                // ClassCastException inside processResult.
                SoapObject soapObject = (SoapObject) object;
                // Without a status property, the method falls through to the final null.
                if (soapObject.hasProperty("status")) {
                    Object obj = soapObject.getProperty("status");
                    // The status is matched in two forms. Raw text in a SoapPrimitive, matched by
                    // exact class, is parsed with ProductStatus.fromString. An already mapped
                    // ProductStatus is returned as is. Any other type, or a null value, ends in
                    // null.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        return ProductStatus.fromString(((SoapPrimitive) obj).toString());
                     } else if (obj instanceof ProductStatus) {
                        return (ProductStatus) obj;
                    }

                }
                return null;
            }
        };
    }

    /**
     * Wraps the confirmations in a ConfirmLegalInformationsRequest and sends it as
     * confirmLegalInformation. The reply body is ignored.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> confirmLegalInformations(final Confirmations confirmations
                                                                                        ,final Response<Object> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>()
        {

            @Override
            public Response<Object> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {

                // A new plain Object is returned as a non-null result whatever the server sends,
                // since the callback carries no data from the reply.
                return new Object();
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "confirmLegalInformation");
                envelope.setOutputSoapObject(request);


                ConfirmLegalInformationsRequest confirmLegalInformationsRequest = new ConfirmLegalInformationsRequest();
                confirmLegalInformationsRequest.setConfirmations(confirmations);

                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                // The wire element name is this string, confirmLegalInformationRequest, in the
                // singular, while the request class name is plural.
                info.setName("confirmLegalInformationRequest");
                info.setType(ConfirmLegalInformationsRequest.class);
                info.setValue(confirmLegalInformationsRequest);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Builds the getNewsletter request for one newsletter. The id is sent under the element name
     * id, and the reply is unpacked from the newsletter element into Newsletter.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter> getNewsletterProcessor(final String countryAlpha2,final Integer newsletterId,
                                                                                             final Boolean excludeHTML ,final Response<Newsletter> callback){
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter>() {

            @Override
            public Response<Newsletter> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(Newsletter.class, result,"newsletter",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getNewsletter");
                envelope.setOutputSoapObject(request);


                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("id");
                info.setType(PropertyInfo.INTEGER_CLASS);
                // newsletterId has already passed isValidId in getNewsletter, the only caller of
                // this private factory in the class.
                info.setValue(newsletterId);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("excludeHTML");
                info.setType(PropertyInfo.BOOLEAN_CLASS);
                // excludeHTML is sent as given; null is not replaced by a default.
                info.setValue(excludeHTML);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Builds the newsletterDetailDisplayedStats report for a displayed newsletter, with the shop
     * ids it was shown for. The reply is not read, and processResult returns a new Object.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyNewsletterVisitedProcessor(final Integer newsletterId, final RetailerShopIds retailerShopIds,
                                                                                                 final Response<Void> callback){
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return new Object();
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The retailerShopIds mapping is registered here as in the list requests, because
                // the same vector element is written. Unlike getLinkStructure, a null list is
                // passed as given rather than swapped for NullSkip.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://common.mobile.server.example/", "newsletterDetailDisplayedStats");
                envelope.setOutputSoapObject(request);


                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("newsletterId");
                info.setType(PropertyInfo.INTEGER_CLASS);
                info.setValue(newsletterId);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("retailerShopIds");
                info.setType(PropertyInfo.VECTOR_CLASS);
                info.setValue(retailerShopIds);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Looks up a product by country and EAN and unpacks the productInfo element into
     * ProductInfoResponse. The country comes from the caller, not from the device.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse> getProductByEANCodeProcessor(
            final String countryAlpha2,final String eanCode, final Response<ProductInfoResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse>() {
            @Override
            public Response<ProductInfoResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(ProductInfoResponse.class, result,"productInfo",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getProductByEANCode");
                envelope.setOutputSoapObject(request);



                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("ean");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(eanCode);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Sends getProductInfo with the same countryAlpha2 and ean properties as getProductByEANCode.
     * The productInfo element is unpacked into ProductInfo instead of ProductInfoResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo> getProductInformationProcessor(
            final String countryAlpha2,final String eanCode, final Response<ProductInfo> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo>() {
            @Override
            public Response<ProductInfo> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(ProductInfo.class, result,"productInfo",envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.example/", "getProductInfo");
                envelope.setOutputSoapObject(request);



                PropertyInfo info = new PropertyInfo();
                info.setNamespace("");
                info.setName("countryAlpha2");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(countryAlpha2);
                request.addProperty(info);

                info = new PropertyInfo();
                info.setNamespace("");
                info.setName("ean");
                info.setType(PropertyInfo.STRING_CLASS);
                info.setValue(eanCode);
                request.addProperty(info);

                envelope.bodyOut = request;

                return envelope;
            }
        };
    }

    /**
     * Confirms the given legal informations.
     * 
     */
    public void confirmLegalInformation(Confirmations confirmations, Response<Object> response)
    {
        // Each public method passes the SOAP operation name as the second argument of
        // executeAsyncRequest. It is the same string used when its SoapObject is built.
        executeAsyncRequest(confirmLegalInformations(confirmations,response), "confirmLegalInformation");
    }
    /**
     * Enables or disables news.
     * 
     */
    public void enableNews(Boolean enabled,Response<Void> response)
    {
    		executeAsyncRequest(executeEnableNews(enabled,response),"enableNews");
    }
    /**
     * Requests the legal informations for the given keyword.
     * 
     */
    public void getLegalInformation(String preferredLanguage,int retailerCountryId,LegalKeyword legalKeyword,Response<LegalInformations> response )
    {
        // retailerCountryId is an int here, so a null Integer from a caller fails on unboxing
        // before any request is built.
        executeAsyncRequest(getLegalInformationProcessor(preferredLanguage,retailerCountryId,legalKeyword,response),"getLegalInformation");
    }

    /**
     * Requests the link structure tree, filtered by the given group, shops and country.
     * 
     * @param queryId
     *            the group id, 0 when null
     * @param retailerShopIds
     *            the shop ids, skipped when null
     * @param pageSize
     *            the limit, 25 when null
     * @param pageNr
     *            the offset, 0 when null
     */
    public void getLinkStructure(Integer queryId, RetailerShopIds retailerShopIds,
            Integer pageSize, Integer pageNr,RetailerCountry currentCountry, Response<LinkStructure> response )
    {
        // The parameters are renamed on the way: queryId becomes groupId, pageSize becomes limit
        // and pageNr becomes offset. pageNr is sent unchanged as the offset, not multiplied by
        // pageSize, so pageSize 25 and pageNr 2 send limit 25 and offset 2.
        executeAsyncRequest(getLinkStructureProcessor(queryId, retailerShopIds, pageSize, pageNr,currentCountry, response),"getLinkStructure");
    }
    /**
     * download newsletter
     * 
     */
    public void getNewsletter(Integer newsletterId,Boolean excludeHTML,Response<Newsletter> response )
    {
        // isValidId checks newsletterId under the name id and is given the response. When it
        // returns false, no request is built or sent. The country is read from the device at call
        // time.
        if(isValidId("id", newsletterId, response)) {
            executeAsyncRequest(getNewsletterProcessor(DeviceInfo.getCountryAlpha2(context),newsletterId,excludeHTML,response),"getNewsletter");
        }
    }
    /**
     * List the newsletters
     * 
     */
    public void getNewsletters(RetailerShopIds retailerShopIds,Integer pageSize,Integer pageNr,Response<Newsletters> response )
    {
        // The country is taken from the device at call time, so this method always asks for the
        // device's country. Paging defaults are applied later, in the processor.
        executeAsyncRequest(getNewslettersProcessor(DeviceInfo.getCountryAlpha2(context),retailerShopIds,pageSize,pageNr,response),"getNewsletters");
    }
    /**
     * Requests the product info for the given country and EAN code.
     * 
     */
    public void getProductByEANCode(String countryAlpha2,String ean,Response<ProductInfoResponse> response ){

        // Unlike getProductInformation, the caller chooses the country here.
        executeAsyncRequest(getProductByEANCodeProcessor(countryAlpha2,ean,response), "getProductByEANCode");
    }

    /**
     * Requests the product info for the given EAN code in the device's country.
     * 
     */
    public void getProductInformation(String ean,Response<ProductInfo> response ){

        // The operation name getProductInfo differs from this method's name, and the country is
        // the device's.
        executeAsyncRequest(getProductInformationProcessor(DeviceInfo.getCountryAlpha2(context),ean,response), "getProductInfo");
    }
    /**
     * Requests the object found for the scanned QR code.
     * 
     * @param shop
     *            the RetailerShop.
     * @param qrCode
     *            the QR Code Identifier
     */
    public void getQRCodeInformation(RetailerShop shop,String qrCode,Response<QrCodeInformation> response)
    {
        // shop must not be null, since its subsidiary country id is read before the request is
        // built. That id is what the service receives as retailerCountryId.
        executeAsyncRequest(getQRCodeInformationProcessor(shop.getSubsidiaryCountryId(),qrCode,response),"findObjectByQRCode");
    }
    /**
     * Reports that the detail of the newsletter given by newsletterId was displayed.
     * 
     */
    public void notifyNewsletterVisited(Integer newsletterId, RetailerShopIds retailerShopIds, Response<Void> response)
    {
        // Both values are captured as given and sent under newsletterId and retailerShopIds.
        executeAsyncRequest(notifyNewsletterVisitedProcessor(newsletterId,retailerShopIds,response),"newsletterDetailDisplayedStats");
    }
    /**
     * Requests the usage of the given activation code.
     * 
     */
    public void requestActivationCodeUsage(Integer retailerCountryId,String activationCode,Response<ActivationCodeUsageResponse> response)
    {
        // The device country and language are not read here but later, when the processor builds
        // its envelope.
        executeAsyncRequest(requestActivationCodeUsageProcessor(retailerCountryId,activationCode,response),"requestActivationCodeUsage");
    }
    /**
     * Submits the EAN code plus name of a product and returns its status.
     * 
     */
    public void submitProductInformation(String ean,String productName,Response<ProductStatus> response)
    {
    		// The device country is read at call time. ean and productName become the ean and name
    		// properties of uploadUserEANCode.
    		executeAsyncRequest(submitProductInformationProcessor(
    				DeviceInfo.getCountryAlpha2(context),ean,productName,response),"uploadUserEANCode");

    }

}
