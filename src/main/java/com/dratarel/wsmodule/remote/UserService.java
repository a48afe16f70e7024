/*
 * Wraps the user SOAP service. Each public method builds a RequestProcessor and passes it, with an
 * operation name tag, to the inherited executeAsyncRequest. A processor supplies the request
 * envelope built in getSoapEnvelope, a processResult that maps the raw response to a model through
 * getResult using an expected element name, and the caller's callback. Device and application data
 * come from DeviceInfo and ApplicationInfo: for notifyPostLogin they are read when the processor
 * is created, for getUserInformation each time the envelope is built. Every parameter element is
 * added with an empty namespace; only operation elements use the user namespace.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.userservice.MigrationTokens;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;
import com.dratarel.wsmodule.models.userservice.UserInformation;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Bound to the USER_SERVICE endpoint constant through the superclass constructor.
 */
class UserService extends ServiceManager {

    /**
     * Namespace for the operation elements only; child parameters are added with an empty
     * namespace.
     */
    private static final String USER_SERVICE_NAMESPACE = "http://user.server.dratarel.com/";

    public UserService(Context ctx) {
        super(ctx, ServicesConstant.USER_SERVICE);
    }

    //region Processors
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MigrationTokens> getMigrationTokensProcessor(final Response<MigrationTokens> callback) {
        // The request has no parameters; the model is read from the migrationTokensResponse
        // element of the response.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MigrationTokens>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapRequest = new SoapObject(USER_SERVICE_NAMESPACE, "getMigrationTokens");
                envelope.setOutputSoapObject(soapRequest);
                envelope.bodyOut = soapRequest;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MigrationTokens.class, result, "migrationTokensResponse", envelope);
            }

            @Override
            public Response<MigrationTokens> getCallback() {
                return callback;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions> getRegistrationOptionsProcessor(final Response<RegistrationOptions> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The SOAP operation is getVPRegistrationOptions, not the public method name, and
                // the response model is read from the options element.
                SoapObject soapRequest = new SoapObject(USER_SERVICE_NAMESPACE, "getVPRegistrationOptions");
                envelope.setOutputSoapObject(soapRequest);
                envelope.bodyOut = soapRequest;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(RegistrationOptions.class, result, "options", envelope);
            }

            @Override
            public Response<RegistrationOptions> getCallback() {
                return callback;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation> getUserInformationProcessor(final Response<UserInformation> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject soapRequest = new SoapObject(USER_SERVICE_NAMESPACE, "getUserInformation");
                envelope.setOutputSoapObject(soapRequest);

                // A new MobileContext is built on each envelope creation, so it reflects the
                // device country and language at the moment the request is assembled.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Added as one complex property typed MobileContext rather than as separate string
                // fields.
                PropertyInfo soapProperty = new PropertyInfo();
                soapProperty.setNamespace("");
                soapProperty.setName("mobileContext");
                soapProperty.setType(MobileContext.class);
                soapProperty.setValue(mobileContext);

                soapRequest.addProperty(soapProperty);
                envelope.bodyOut = soapRequest;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response model is read from the userInformation element.
                return getResult(UserInformation.class, result, "userInformation", envelope);
            }

            @Override
            public Response<UserInformation> getCallback() {
                return callback;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyPostLoginProcessor(final Response<Void> callback) {
        // These values are captured once when the processor is created, so the request carries the
        // data current at call time even if getSoapEnvelope runs later.
        final String countryAlpha2 = DeviceInfo.getCountryAlpha2(context);
        final String languageAlpha2 = DeviceInfo.getLanguageAlpha2(context);
        final String currentApplicationVersion = ApplicationInfo.getAppVersion(context);
        final String currentPlatform = ApplicationInfo.getPlatform(context);
        final int currentPlatformVersion = ApplicationInfo.getPlatformVersion(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject soapRequest = new SoapObject(USER_SERVICE_NAMESPACE, "notifyPostLogin");
                envelope.setOutputSoapObject(soapRequest);

                // A new PropertyInfo is created for each parameter; reusing one instance across
                // addProperty calls would make the entries share one name and value.
                PropertyInfo property = new PropertyInfo();
                property.setNamespace("");
                property.setName("countryAlpha2");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(countryAlpha2);

                soapRequest.addProperty(property);

                property = new PropertyInfo();
                property.setNamespace("");
                property.setName("languageAlpha2");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(languageAlpha2);

                soapRequest.addProperty(property);

                property = new PropertyInfo();
                property.setNamespace("");
                property.setName("currentApplicationVersion");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(currentApplicationVersion);

                soapRequest.addProperty(property);

                property = new PropertyInfo();
                property.setNamespace("");
                property.setName("currentPlatform");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(currentPlatform);

                soapRequest.addProperty(property);

                property = new PropertyInfo();
                property.setNamespace("");
                property.setName("currentPlatformVersion");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(currentPlatformVersion);

                soapRequest.addProperty(property);

                envelope.bodyOut = soapRequest;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response body is not read; a fresh Object is returned in place of a Void
                // payload.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Unlike notifyAppStart, country and language come from the caller rather than from
     * DeviceInfo.
     */
    private void notifyPreLogout(String countryAlpha2, String languageAlpha2, Response<Void> callback) {
        executeAsyncRequest(notifyPreLogoutProcessor(countryAlpha2, languageAlpha2, callback), "notifyPreLogout");
    }

    /**
     * The request carries only the two codes passed in, each as a string element in the empty
     * namespace.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyPreLogoutProcessor(final String countryAlpha2, final String languageAlpha2, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject soapRequest = new SoapObject(USER_SERVICE_NAMESPACE, "notifyPreLogout");
                envelope.setOutputSoapObject(soapRequest);

                PropertyInfo property = new PropertyInfo();
                property.setNamespace("");
                property.setName("countryAlpha2");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(countryAlpha2);

                soapRequest.addProperty(property);

                property = new PropertyInfo();
                property.setNamespace("");
                property.setName("languageAlpha2");
                property.setType(PropertyInfo.STRING_CLASS);
                property.setValue(languageAlpha2);

                soapRequest.addProperty(property);

                envelope.bodyOut = soapRequest;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs> saveUserInformationProcessor(final UserInformation userInformation, final Response<InvalidInputs> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Nested request: the saveUserInformation element wraps a userInformationRequest
                // element in the empty namespace, which holds the userInformation property. The
                // parent, not the inner object, is set as the output object.
                SoapObject parent = new SoapObject(USER_SERVICE_NAMESPACE, "saveUserInformation");
                SoapObject soapRequest = new SoapObject("", "userInformationRequest");
                parent.addSoapObject(soapRequest);
                envelope.setOutputSoapObject(parent);

                PropertyInfo property = new PropertyInfo();
                property.setNamespace("");
                property.setName("userInformation");
                property.setType(UserInformation.class);
                property.setValue(userInformation);

                soapRequest.addProperty(property);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // A response that has saveUserInformationResponse but no invalidInputItems means
                // nothing was rejected, so an empty InvalidInputs is returned without going
                // through getResult. Any other shape, including results that are not SoapObjects,
                // is parsed from invalidInputItems.
                if (result instanceof SoapObject) {
                    SoapObject soapObject = (SoapObject) result;

                    if (soapObject.hasProperty("saveUserInformationResponse") && !soapObject.hasProperty("invalidInputItems")) {
                        return new InvalidInputs();
                    }
                }

                return getResult(InvalidInputs.class, result, "invalidInputItems", envelope);
            }

            @Override
            public Response<InvalidInputs> getCallback() {
                return callback;
            }
        };
    }
    //endregion


    public void getMigrationTokens(final Response<MigrationTokens> callback) {
        // The tag matches the SOAP operation name used in the envelope.
        executeAsyncRequest(getMigrationTokensProcessor(callback), "getMigrationTokens");
    }

    /**
     * Retrieves the registration options
     */
    public void getRegistrationOptions(final Response<RegistrationOptions> callback) {
        // The tag is the SOAP operation name getVPRegistrationOptions, not this method's name.
        executeAsyncRequest(getRegistrationOptionsProcessor(callback), "getVPRegistrationOptions");
    }

    /**
     * Retrieves information about current user
     */
    public void getUserInformation(final Response<UserInformation> callback) {
        // The envelope picks up the current device country and language when it is built.
        executeAsyncRequest(getUserInformationProcessor(callback), "getUserInformation");
    }

    /**
     * Notifies the server about user application start
     */
    public void notifyAppStart(final Response<Void> callback) {
        // Sends the notifyPostLogin operation with country, language, application version,
        // platform and platform version.
        executeAsyncRequest(notifyPostLoginProcessor(callback), "notifyPostLogin");
    }

    /**
     * Uploads user personal data to the server and retrieves invalid user input items
     *
     * @param userInformation The personal information about user. Should be filled with new data
     */
    public void saveUserInformation(final UserInformation userInformation, final Response<InvalidInputs> callback) {
        // userInformation is serialized as given with no client-side checks; rejected fields come
        // back in the InvalidInputs result.
        executeAsyncRequest(saveUserInformationProcessor(userInformation, callback), "saveUserInformation");
    }
}
