/*
 * Logs a user in through the SSO SOAP service with an access token and sends device and
 * application registration requests in the same call. loginSSOUser checks the token with
 * isValidString and, when it passes, queues a processor under the operation name "login". The
 * processor creates both registration requests when it is built, nests the brand id and token
 * inside a mobileSSOContext element, and on reply wraps a MobileApplicationRegistration in a
 * LoginResponse.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileApplicationRegistrationRequest;
import com.dratarel.wsmodule.models.MobileDeviceRegistrationRequest;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Mobile Single Sign-On Service
 * <p>
 * <b>Remark:</b> the login also sends device and application registration requests;
 * the result is passed to the callback method.
 * </p>
 */
public class MobileSSOService extends ServiceManager {

    public MobileSSOService(Context context) {
        super(context, ServicesConstant.MOBILE_SSO_SERVICE);
    }

    /**
     * Method authenticate user by its accessToken and sends device and application
     * registration requests along with it.
     *
     * @param accessToken the String represent valid accessToken from SSO System
     * @param callback    the callback which provide result of web service call
     */
    public void loginSSOUser(final String accessToken, final Response<LoginResponse> callback) {
        // When isValidString returns false for the token, nothing is sent.
        if (isValidString("accessToken", accessToken, callback)) {
            executeAsyncRequest(loginSSOProcessor(accessToken, callback), "login");
        }
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, LoginResponse> loginSSOProcessor(
            final String accessToken, final Response<LoginResponse> callback) {
        // The registration requests are created once, when the processor is built rather than on
        // each getSoapEnvelope call, so every envelope from this processor carries these same two
        // objects.
        final MobileDeviceRegistrationRequest mobileDeviceRegistrationRequest = createMobileDeviceRegistrationRequest();
        final MobileApplicationRegistrationRequest mobileApplicationRegistrationRequest = createMobileApplicationRegistrationRequest();

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LoginResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                final SoapObject login = new SoapObject("http://sso.mobile.serverapp.vendor.example/",
                        "login");

                // bodyOut and the output object both point at the same login SoapObject.
                envelope.bodyOut = login;
                envelope.setOutputSoapObject(login);

                // mobileSSOContext is a plain SoapObject with an empty namespace, not a mapped
                // class, so brandId and accessToken are written as child elements of it in the
                // order they are added.
                final SoapObject mobileSSOContext = new SoapObject("", "mobileSSOContext");

                login.addSoapObject(mobileSSOContext);

                final PropertyInfo brandId = new PropertyInfo();
                brandId.setNamespace("");
                brandId.setName("brandId");
                // The brand id is taken from the inherited getBrandType for the current context
                // and sent as a string.
                brandId.setValue(getBrandType(context));
                brandId.setType(PropertyInfo.STRING_CLASS);

                mobileSSOContext.addProperty(brandId);

                final PropertyInfo tokenPI = new PropertyInfo();
                tokenPI.setNamespace("");
                tokenPI.setName("accessToken");
                tokenPI.setValue(accessToken);
                tokenPI.setType(PropertyInfo.STRING_CLASS);

                mobileSSOContext.addProperty(tokenPI);

                final PropertyInfo mobileDeviceRegistrationPI = new PropertyInfo();
                mobileDeviceRegistrationPI.setNamespace("");
                mobileDeviceRegistrationPI.setName("mobileDeviceRegistrationRequest");
                mobileDeviceRegistrationPI.setType(MobileDeviceRegistrationRequest.class);
                // The two registration requests are added directly on login, beside
                // mobileSSOContext, as typed properties.
                mobileDeviceRegistrationPI.setValue(mobileDeviceRegistrationRequest);

                login.addProperty(mobileDeviceRegistrationPI);

                final PropertyInfo mobileAppRegistrationPI = new PropertyInfo();
                mobileAppRegistrationPI.setNamespace("");
                mobileAppRegistrationPI.setName("mobileApplicationRegistrationRequest");
                mobileAppRegistrationPI.setType(MobileApplicationRegistrationRequest.class);
                mobileAppRegistrationPI.setValue(mobileApplicationRegistrationRequest);

                login.addProperty(mobileAppRegistrationPI);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // If getResult returns a MobileApplicationRegistration from "loginResponse", it is
                // wrapped in a new LoginResponse; any other value getResult returns is passed on
                // unchanged.
                Object anonymousResponse = getResult(MobileApplicationRegistration.class, response, "loginResponse", envelope);
                if (anonymousResponse instanceof MobileApplicationRegistration) {
                    LoginResponse loginResponse = new LoginResponse();
                    loginResponse.setMobileApplicationRegistration((MobileApplicationRegistration) anonymousResponse);
                    return loginResponse;
                }
                return anonymousResponse;
            }

            @Override
            public Response<LoginResponse> getCallback() {
                // Returns the callback captured when the processor was built.
                return callback;
            }
        };

    }


}
