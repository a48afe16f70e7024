/*
 * Wraps the self-scanning service's getSelfScanningInfo SOAP operation as an asynchronous call.
 * The public method builds a RequestProcessor and hands it to executeAsyncRequest. The processor's
 * envelope carries one selfScanningInfoRequest holding the retailer country id and a mobile
 * context with the device's country and language. processResult turns the response into a
 * SelfScanningInfoResponse, and getCallback returns the caller's callback.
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
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoRequest;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Envelope creation, result extraction, async execution and the context all come from
 * ServiceManager.
 */
class SelfScanningService extends ServiceManager {
	  public SelfScanningService(Context context) {
	        super(context,ServicesConstant.SELF_SCANNING_SERVICE);
	    }
	/**
	 * retailerCountryId is captured unchecked, so a null Integer is placed into the request as it
	 * is.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse> getSelfScanningInfoProcessor(final Integer retailerCountryId, final Response<SelfScanningInfoResponse> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				
                // Maps the element name to SelfScanningInfoRequest so ksoap2 can serialize the
                // request entity.
                envelope.addMapping("", "selfScanningInfoRequest", SelfScanningInfoRequest.class);
				
                // This namespace differs from the registration service's and carries a version
                // segment, which must match the server's endpoint definition.
                SoapObject request = new SoapObject("http://soap.example/client/mobile/selfscanning/01.00.00/", "getSelfScanningInfo");
                envelope.setOutputSoapObject(request);
				// The request entity is built inside getSoapEnvelope, so the device country and
				// language are read each time an envelope is built.
				SelfScanningInfoRequest selfScanningInfoRequestEntity = new SelfScanningInfoRequest();
				MobileContext selfScanningMobileContext = new MobileContext();
				selfScanningMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selfScanningMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				selfScanningInfoRequestEntity.setMobileContext(selfScanningMobileContext);
				selfScanningInfoRequestEntity.setRetailerCountryId(retailerCountryId);
				
				PropertyInfo _selfScanningInfoRequest = new PropertyInfo();
                _selfScanningInfoRequest.namespace = "";
                _selfScanningInfoRequest.name = "selfScanningInfoRequest";
                _selfScanningInfoRequest.type = SelfScanningInfoRequest.class;
				_selfScanningInfoRequest.setValue(selfScanningInfoRequestEntity);
				// The single property carries the whole request entity, including the nested
				// MobileContext.
				request.addProperty(_selfScanningInfoRequest);
				
                // bodyOut is not assigned here, because ksoap2's setOutputSoapObject already makes
                // request the outgoing body.
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The result is read from the "selfScanningInfoResponse" element of the response.
                return getResult(SelfScanningInfoResponse.class, response, "selfScanningInfoResponse", envelope);
            }

            @Override
            public Response<SelfScanningInfoResponse> getCallback() {
                    return callback;
            }
        };
	}

    /**Request to get self scanning info entity.<BR><BR>
     *
     * @param retailerCountryId retailer country ID.
     * @param callback Response callback.
     * */
    public void getSelfScanningInfo(Integer retailerCountryId, Response<SelfScanningInfoResponse> callback) {
        // The operation name is passed with the processor so the base class can identify the
        // request.
        executeAsyncRequest(getSelfScanningInfoProcessor(retailerCountryId, callback), "getSelfScanningInfo");
    }

}
