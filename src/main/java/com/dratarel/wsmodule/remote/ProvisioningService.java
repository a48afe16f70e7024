package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.provisioningservice.AddMobileResponse;
import com.dratarel.wsmodule.models.provisioningservice.GUMResponse;
import com.dratarel.wsmodule.models.provisioningservice.MobileData;
import com.dratarel.wsmodule.models.provisioningservice.RegisterMobileResponse;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The Class to access all the provisioning webservice function. Needed for setup of the VPGLam App
 * on the user's mobile device.<br>
 * 
 * It wraps the "addMobile", "gUM", "regM" and the push notification operations.<br>
 * 
 * @see #addMobile(String, String, String, MobileData, Response)
 * 
 * @see AddMobileResponse
 */
class ProvisioningService extends ServiceManager {

    /**
     * The captured arguments are read only when getSoapEnvelope runs, not when the processor is
     * built.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> addMobileProcessor(String user,
                                                                                                      String password,
                                                                                                      String locale,
                                                                                                      MobileData mobileDevice,
                                                                                                      Response<AddMobileResponse> onFinished) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // This maps the element name mobile to MobileData so the envelope can serialize
                // that property as a complex type. The name must match the name set on mobilePI.
                env.addMapping("", "mobile", MobileData.class);

                // The namespace and operation name must match the backend operation, while every
                // parameter below uses the empty namespace.
                SoapObject rpc = new SoapObject("http://provisioning.server.example/", "addMobile");

                env.setOutputSoapObject(rpc);

                // Properties go into the body in the order they are added: user, password, locale,
                // mobile.
                PropertyInfo userPI = new PropertyInfo();
                userPI.setNamespace("");
                userPI.setName("user");
                userPI.setType(PropertyInfo.STRING_CLASS);
                // A null argument becomes SoapPrimitive.NullSkip, which ksoap2 leaves out of the
                // serialized body, so the element is omitted rather than sent empty.
                // addMobile(onFinished) therefore sends an addMobile element with no children.
                userPI.setValue(user != null ? user : SoapPrimitive.NullSkip);
                rpc.addProperty(userPI);

                PropertyInfo passwordPI = new PropertyInfo();
                passwordPI.setNamespace("");
                passwordPI.setName("password");
                passwordPI.setType(PropertyInfo.STRING_CLASS);
                passwordPI.setValue(password != null ? password : SoapPrimitive.NullSkip);
                rpc.addProperty(passwordPI);

                PropertyInfo localePI = new PropertyInfo();
                localePI.setNamespace("");
                localePI.setName("locale");
                localePI.setType(PropertyInfo.STRING_CLASS);
                localePI.setValue(locale != null ? locale : SoapPrimitive.NullSkip);
                rpc.addProperty(localePI);

                PropertyInfo mobilePI = new PropertyInfo();
                mobilePI.setNamespace("");
                mobilePI.setName("mobile");
                mobilePI.setType(MobileData.class);
                mobilePI.setValue(mobileDevice != null ? mobileDevice : SoapPrimitive.NullSkip);
                rpc.addProperty(mobilePI);

                env.bodyOut = rpc;
                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object result) {
                // The reply is converted through getResult into an AddMobileResponse, under the
                // name registration.
                return getResult(AddMobileResponse.class, result, "registration", env);
            }

            @Override
            public Response<AddMobileResponse> getCallback() {
                return onFinished;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> disablePushNotificationProcessor(Response<Void> onFinished) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // This operation takes no parameters; the body is only the operation element.
                SoapObject rpc = new SoapObject("http://provisioning.server.example/", "disablePushNotification");

                env.setOutputSoapObject(rpc);

                env.bodyOut = rpc;

                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object result) {
                // The reply is not read; a Void callback gets no payload from it.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return onFinished;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> enablePushNotificationProcessor(String deviceToken,
                                                                                                       Response<Void> onFinished) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject("http://provisioning.server.example/", "enablePushNotification");

                env.setOutputSoapObject(rpc);

                PropertyInfo deviceTokenPI = new PropertyInfo();
                deviceTokenPI.setNamespace("");
                deviceTokenPI.setName("deviceToken");
                deviceTokenPI.setType(PropertyInfo.STRING_CLASS);
                // There is no NullSkip substitution here. enablePushNotification builds this
                // processor only with a non-null token, either the argument or the one from
                // DeviceInfo.
                deviceTokenPI.setValue(deviceToken);
                rpc.addProperty(deviceTokenPI);

                env.bodyOut = rpc;

                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object result) {
                // As with disablePushNotification, the reply is not read.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return onFinished;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> gUMprocessor(String user,
                                                                                          String pw,
                                                                                          Response<GUMResponse> onFinished) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject("http://provisioning.server.example/", "gUM");
                env.setOutputSoapObject(rpc);

                PropertyInfo uPI = new PropertyInfo();
                uPI.setNamespace("");
                uPI.setName("u");
                uPI.setType(PropertyInfo.STRING_CLASS);
                // The user argument is sent under the element name u, and null omits it.
                uPI.setValue(user != null ? user : SoapPrimitive.NullSkip);
                rpc.addProperty(uPI);

                PropertyInfo pPI = new PropertyInfo();
                pPI.setNamespace("");
                pPI.setName("p");
                pPI.setType(PropertyInfo.STRING_CLASS);
                // The password argument is sent under the element name p, and null omits it.
                pPI.setValue(pw != null ? pw : SoapPrimitive.NullSkip);
                rpc.addProperty(pPI);

                env.bodyOut = rpc;

                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return getResult(GUMResponse.class, result, "gUMResponse", env);
            }

            @Override
            public Response<GUMResponse> getCallback() {
                return onFinished;
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> regMProcessor(String user,
                                                                                                      String pw,
                                                                                                      Integer mobileDeviceId,
                                                                                                      MobileApplication mobileApplication,
                                                                                                      Response<RegisterMobileResponse> onFinished) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // This maps the element name r to MobileApplication; it must match the name set on
                // rPI.
                env.addMapping("", "r", MobileApplication.class);

                SoapObject rpc = new SoapObject("http://provisioning.server.example/", "regM");
                env.setOutputSoapObject(rpc);

                PropertyInfo uPI = new PropertyInfo();
                uPI.setNamespace("");
                uPI.setName("u");
                uPI.setType(PropertyInfo.STRING_CLASS);
                uPI.setValue(user != null ? user : SoapPrimitive.NullSkip);
                rpc.addProperty(uPI);

                PropertyInfo pPI = new PropertyInfo();
                pPI.setNamespace("");
                pPI.setName("p");
                pPI.setType(PropertyInfo.STRING_CLASS);
                pPI.setValue(pw != null ? pw : SoapPrimitive.NullSkip);
                rpc.addProperty(pPI);

                PropertyInfo mPI = new PropertyInfo();
                mPI.setNamespace("");
                mPI.setName("m");
                mPI.setType(PropertyInfo.INTEGER_CLASS);
                // m is set as given, without the NullSkip substitution used for u, p and r.
                mPI.setValue(mobileDeviceId);
                rpc.addProperty(mPI);

                PropertyInfo rPI = new PropertyInfo();
                rPI.setNamespace("");
                rPI.setName("r");
                rPI.setType(MobileApplication.class);
                rPI.setValue(mobileApplication != null ? mobileApplication : SoapPrimitive.NullSkip);
                rpc.addProperty(rPI);

                env.bodyOut = rpc;
                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object result) {
                // The reply is read through getResult under the name r, the same name the request
                // uses for the application.
                return getResult(RegisterMobileResponse.class, result, "r", env);
            }

            @Override
            public Response<RegisterMobileResponse> getCallback() {
                return onFinished;
            }
        };
    }

    /**
     * Instantiates a new provisioning service.
     * 
     * @param context the context to get the preferences
     */
    public ProvisioningService(Context context) {
        // The service identity comes from ServicesConstant.PROVISIONING_SERVICE, passed on to
        // ServiceManager.
        super(context, ServicesConstant.PROVISIONING_SERVICE);
    }

    /**
     * Add a client device for a user to its mobile devices. Look for the corresponding input class
     * <code>MobileData</code> for more information on what can be given from the app to the backend
     * service.
     * 
     * @param user the user id of the credentials of the user connecting this client device with his
     *            mobile devices
     * @param password the password of these user credentials
     * @param locale the language / locale of your app - like en_En or de_DE
     * @param mobile the data of this mobile device you want to inject in the backend services
     * @param onFinished this method is called when done
     */
    public void addMobile(String user,
                          String password,
                          String locale,
                          MobileData mobile,
                          Response<AddMobileResponse> onFinished) {

        executeAsyncRequest(addMobileProcessor(user, password, locale, mobile, onFinished),
                "addMobile");
    }

    /**
     * Adds this client device without credentials, locale or mobile data.
     * 
     * @param onFinished this method is called when done
     */
    public void addMobile(Response<AddMobileResponse> onFinished) {
        // All four arguments are null, so each becomes NullSkip and the request carries no
        // parameters.
        executeAsyncRequest(addMobileProcessor(null, null, null, null, onFinished), "addMobile");
    }

    /**
     * Disables the push notification service.
     * 
     * @param onFinished this method is called when done
     */
    public void disablePushNotification(Response<Void> onFinished) {
        executeAsyncRequest(disablePushNotificationProcessor(onFinished), "disablePushNotification");
    }

    /**
     * Enables the push notification service.
     * 
     * @param deviceToken the device token you got from registering for push notifications on the
     *            current device - if null, the method accesses the push notification device token of
     *            the current device by itself; if that is missing too, an error result is reported.
     * @param onFinished this method is called when done
     */
    public void enablePushNotification(String deviceToken, final Response<Void> onFinished) {
        // The token is resolved from the argument first, then from DeviceInfo for this context.
        // The local error result is produced only when both are null.
        if (deviceToken == null) {
            String localDeviceToken = DeviceInfo.getDeviceToken(context);

            if (localDeviceToken == null) {
                ServiceResult<Void> result = new ServiceResult<Void>();
                // The status is 0 because no HTTP request is made in this branch.
                result.setHttpStatus(0);
                result.setSoapFault(context.getResources()
                        .getString(R.string.enable_push_soapfault));
                result.setUserMessage(context.getResources().getString(
                        R.string.enable_push_usermessage));
                // This callback runs synchronously on the caller's thread before the method
                // returns, unlike the other branches, which go through executeAsyncRequest. A null
                // onFinished throws here.
                onFinished.onFinished(result);
            } else {
                executeAsyncRequest(
                        enablePushNotificationProcessor(DeviceInfo.getDeviceToken(context),
                                onFinished), "enablePushNotification");
            }
        } else {
            executeAsyncRequest(enablePushNotificationProcessor(deviceToken, onFinished),
                    "enablePushNotification");
        }
    }

    /**
     * Call this method to query the mobile applications for a user.
     * 
     * @param user The Username for the gUM operation
     * @param password The Password for the gUM operation
     * @param onFinished Will be called from VPGLam-API when a HTTP response arrived
     */
    public void gUM(String user, String password, Response<GUMResponse> onFinished) {
        executeAsyncRequest(gUMprocessor(user, password, onFinished), "gUM");
    }

    /**
     * Call this method for registering the corresponding mobile application.
     * 
     * @param user The Username for the regM operation
     * @param password The Password for the regM operation
     * @param mobileDeviceId the ID the mobile device has after it was added onto this account using
     *            <code>addMobile</code> before
     * @param mobileApplication the mobile application to send
     * @param onFinished Will be called from VPGLam-API when a HTTP response arrived
     */
    public void regM(String user,
                     String password,
                     Integer mobileDeviceId,
                     MobileApplication mobileApplication,
                     Response<RegisterMobileResponse> onFinished) {
        executeAsyncRequest(regMProcessor(user, password, mobileDeviceId, mobileApplication,
                onFinished), "regM");
    }

    /**
     * Call this method to query the mobile applications without user credentials.
     * 
     * @param onFinished Will be called from VPGLam-API when a HTTP response arrived
     */
    public void gUM(Response<GUMResponse> onFinished) {
        // Both credentials are null, so u and p are omitted and the gUM element is sent without
        // children.
        executeAsyncRequest(gUMprocessor(null, null, onFinished), "gUM");
    }

    /**
     * Call this method for registering the corresponding mobile application - without user
     * credentials and without application data.
     * 
     * @param mobileDeviceId the ID the mobile device has after it was added onto this account using
     *            <code>addMobile</code> before
     * @param onFinished Will be called from VPGLam-API when a HTTP response arrived
     */
    public void regM(Integer mobileDeviceId,
                     Response<RegisterMobileResponse> onFinished) {
        // Only m is sent; u, p and r are omitted through NullSkip.
        executeAsyncRequest(regMProcessor(null, null, mobileDeviceId, null,
                onFinished), "regM");
    }
}
