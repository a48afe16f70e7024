/*
 * Builds and sends the SOAP calls of a device and application registration web service, one
 * RequestProcessor per operation, and hands them to the ServiceManager base class to run. Each
 * processor builder captures its arguments or context-derived values up front. Its getSoapEnvelope
 * builds a request whose method name matches the operation, with parameters added in a fixed
 * order. processResult maps the reply element into a model class, and getCallback returns the
 * caller's callback. Public methods fire single operations asynchronously. loginUser instead
 * chains up to three synchronous calls on an AsyncTask worker thread: list the user's devices,
 * register this device if its serial number is not among them, then register the application for
 * the chosen device id.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileApplicationRegistrationRequest;
import com.dratarel.wsmodule.models.MobileDeviceRegistrationRequest;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;

import java.net.HttpURLConnection;
import java.util.Iterator;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Client for the registration service; every operation shares the namespace string passed to each
 * SoapObject and the envelope produced by createEnvelope.
 */
public class MobileDeviceRegistrationService extends ServiceManager {

    /**
     * Binds this manager to the mobile device registration service constant, so every request
     * built here goes through the base class configured for that service.
     */
    public MobileDeviceRegistrationService(Context context) {
        super(context, ServicesConstant.MOBILE_DEVICE_REGISTRATION_SERVICE);
    }

    /**
     * Builds a login-check request carrying the web service username and password stored for the
     * application rather than portal credentials supplied by the caller.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> checkMobileApplicationRegistrationLoginProcessor(
            final Response<Void> callback) {
        // Both credentials are read once, when the processor is created, so a later change to the
        // stored values does not affect a processor already built.
        final String registrationUsername = ApplicationInfo.getWsUsername(context);
        final String registrationPassword = ApplicationInfo.getWsPassword(context);
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // The username is added before the password; the two parameters are plain strings
                // in the empty namespace.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "checkMobileApplicationRegistrationLogin");
                envelope.setOutputSoapObject(request);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "registrationUsername";
                pi.setValue(registrationUsername);
                request.addProperty(pi);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.type = PropertyInfo.STRING_CLASS;
                pi2.name = "registrationPassword";
                pi2.setValue(registrationPassword);
                request.addProperty(pi2);
                envelope.bodyOut = request;
                return envelope;
            }

            // The reply content is not inspected: any result is replaced by a new Object, so a
            // caller learns only whether the call completed, through the status the base class
            // reports.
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

    /**
     * Asynchronous wrapper that pairs the deregistration processor with its operation name for
     * executeAsyncRequest.
     */
    private void deregisterMobileApplicationForRegisteredUser(String portalUsername, String portalPassword,
            Integer mobileDeviceId, MobileApplicationDeregistration mobileApplicationDeregistrationRequest,
            Response<MobileApplicationDeregistrationResponse> callback) {
        executeAsyncRequest(deregisterMobileApplicationForRegisteredUserProcessor(portalUsername, portalPassword,
                        mobileDeviceId, mobileApplicationDeregistrationRequest, callback),
                "deregisterMobileApplicationForRegisteredUser");
    }

    /**
     * Sends the portal credentials, the numeric device id and a MobileApplicationDeregistration
     * object in that order; the object is registered with the envelope so it serialises as a
     * complex element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse> deregisterMobileApplicationForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword, final Integer mobileDeviceId, final MobileApplicationDeregistration mobileApplicationDeregistrationRequest,
            final Response<MobileApplicationDeregistrationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name matches the property name set further down, so the serialiser
                // can match the element to the MobileApplicationDeregistration class.
                envelope.addMapping("", "mobileApplicationDeregistrationRequest", MobileApplicationDeregistration.class);
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "deregisterMobileApplicationForRegisteredUser");
                envelope.setOutputSoapObject(request);
                PropertyInfo portalUsername_pi = new PropertyInfo();
                portalUsername_pi.namespace = "";
                portalUsername_pi.type = PropertyInfo.STRING_CLASS;
                portalUsername_pi.name = "portalUsername";
                portalUsername_pi.setValue(portalUsername);
                request.addProperty(portalUsername_pi);
                PropertyInfo portalPassword_pi = new PropertyInfo();
                portalPassword_pi.namespace = "";
                portalPassword_pi.type = PropertyInfo.STRING_CLASS;
                portalPassword_pi.name = "portalPassword";
                portalPassword_pi.setValue(portalPassword);
                request.addProperty(portalPassword_pi);
                PropertyInfo mobileDeviceId_pi = new PropertyInfo();
                mobileDeviceId_pi.namespace = "";
                mobileDeviceId_pi.type = PropertyInfo.INTEGER_CLASS;
                mobileDeviceId_pi.name = "mobileDeviceId";
                // The id is boxed, so a null id reaches the property value as null instead of
                // failing on unboxing here.
                mobileDeviceId_pi.setValue(mobileDeviceId);
                request.addProperty(mobileDeviceId_pi);
                PropertyInfo mobileDeviceDeregistrationRequest_pi = new PropertyInfo();
                mobileDeviceDeregistrationRequest_pi.namespace = "";
                mobileDeviceDeregistrationRequest_pi.type = MobileApplicationDeregistration.class;
                mobileDeviceDeregistrationRequest_pi.name = "mobileApplicationDeregistrationRequest";
                mobileDeviceDeregistrationRequest_pi.setValue(mobileApplicationDeregistrationRequest);
                request.addProperty(mobileDeviceDeregistrationRequest_pi);
                envelope.bodyOut = request;
                return envelope;
            }

            // Reads the element named mobileApplicationDeregistrationResponse out of the reply
            // into the response class through the base helper getResult.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileApplicationDeregistrationResponse.class, result, "mobileApplicationDeregistrationResponse", envelope);
            }

            @Override
            public Response<MobileApplicationDeregistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Asynchronous wrapper pairing the device deregistration processor with its operation name.
     */
    private void deregisterMobileDeviceForRegisteredUser(String portalUsername, String portalPassword,
            MobileDeviceDeregistration mobileDeviceDeregistrationRequest,
            Response<MobileDeviceDeregistrationResponse> callback) {
        executeAsyncRequest(deregisterMobileDeviceForRegisteredUserProcessor(portalUsername, portalPassword,
                        mobileDeviceDeregistrationRequest, callback),
                "deregisterMobileDeviceForRegisteredUser");
    }

    /**
     * Builds the device deregistration request: portal username, portal password, then a
     * MobileDeviceDeregistration object mapped as a complex type.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse> deregisterMobileDeviceForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword,
            final MobileDeviceDeregistration mobileDeviceDeregistrationRequest,
            final Response<MobileDeviceDeregistrationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name and the property name below must stay identical for the request
                // object to be written with its class.
                envelope.addMapping("", "mobileDeviceDeregistrationRequest", MobileDeviceDeregistration.class);
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "deregisterMobileDeviceForRegisteredUser");
                envelope.setOutputSoapObject(request);
                PropertyInfo portalUsername_pi = new PropertyInfo();
                portalUsername_pi.namespace = "";
                portalUsername_pi.name = "portalUsername";
                portalUsername_pi.setValue(portalUsername);
                request.addProperty(portalUsername_pi);
                PropertyInfo portalPassword_pi = new PropertyInfo();
                portalPassword_pi.namespace = "";
                portalPassword_pi.type = PropertyInfo.STRING_CLASS;
                portalPassword_pi.name = "portalPassword";
                portalPassword_pi.setValue(portalPassword);
                request.addProperty(portalPassword_pi);
                PropertyInfo mobileDeviceDeregistrationRequest_pi = new PropertyInfo();
                mobileDeviceDeregistrationRequest_pi.namespace = "";
                mobileDeviceDeregistrationRequest_pi.type = MobileDeviceDeregistration.class;
                mobileDeviceDeregistrationRequest_pi.name = "mobileDeviceDeregistrationRequest";
                mobileDeviceDeregistrationRequest_pi.setValue(mobileDeviceDeregistrationRequest);
                request.addProperty(mobileDeviceDeregistrationRequest_pi);
                envelope.bodyOut = request;
                return envelope;
            }

            // Unpacks the mobileDeviceDeregistrationResponse element into
            // MobileDeviceDeregistrationResponse.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileDeviceDeregistrationResponse.class, result, "mobileDeviceDeregistrationResponse", envelope);
            }

            @Override
            public Response<MobileDeviceDeregistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Copies the failure details of a failed call into a new result with a null payload: HTTP
     * status, complete server fault string, SOAP fault, user message and update level. Because the
     * type is raw, loginUser can return it as a ServiceResult of LoginResponse even though the
     * source carried a different payload type.
     */
    private static ServiceResult getErrorResult(ServiceResult serviceResult) {
        ServiceResult errorResult = new ServiceResult();
        errorResult.setHttpStatus(serviceResult.getHttpStatus());
        // The payload is cleared explicitly so callers see no partial result next to an error
        // status.
        errorResult.setResult(null);
        errorResult.setCompleteServerFaultString(serviceResult.getCompleteServerFaultString());
        errorResult.setSoapFault(serviceResult.getSoapFault());
        errorResult.setUserMessage(serviceResult.getUserMessage());
        errorResult.setUpdateLevel(serviceResult.getUpdateLevel());
        return errorResult;
    }

    /**
     * Builds the device list request from the portal credentials plus a brand string taken from
     * the context.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices> getMobileDevicesForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword, final Response<MobileDevices> callback) {
        // The brand is resolved once, at processor creation, and sent as the third string
        // parameter.
        final String brand = getBrandType(context);
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "getMobileDevicesForRegisteredUser");
                envelope.setOutputSoapObject(request);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.name = "portalUsername";
                pi1.setValue(portalUsername);
                request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.type = PropertyInfo.STRING_CLASS;
                pi2.name = "portalPassword";
                pi2.setValue(portalPassword);
                request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "";
                pi3.type = PropertyInfo.STRING_CLASS;
                pi3.name = "brand";
                pi3.setValue(brand);
                request.addProperty(pi3);
                envelope.bodyOut = request;
                return envelope;
            }

            // Maps the getMobileDevicesForRegisteredUserResponse element into a MobileDevices
            // collection, which loginUser iterates to look for a matching serial number.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileDevices.class, result, "getMobileDevicesForRegisteredUserResponse", envelope);
            }

            @Override
            public Response<MobileDevices> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Second half of the login chain: registers the application for the given device id with a
     * blocking call and wraps the registration in a LoginResponse. A null sync result is passed on
     * as null, and a non-200 status becomes an error result. Only call this off the main thread,
     * as loginUser does from doInBackground.
     */
    private ServiceResult<LoginResponse> loginUserRegisterApplication(String portalUsername, String portalPassword,
            int mobileDeviceId,
            Response<LoginResponse> callback) {
        // The processor is built with no callback; the outcome is read directly from the
        // ServiceResult that executeSyncRequest returns.
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> proc
                = registerMobileApplicationForRegisteredUserProcessor(portalUsername, portalPassword, mobileDeviceId, null);
        // executeSyncRequest returns a general type, so the result is cast to the registration
        // payload type; the cast is unchecked at run time.
        ServiceResult<MobileApplicationRegistration> serviceResult
                = (ServiceResult<MobileApplicationRegistration>) executeSyncRequest(proc,
                "registerMobileApplicationForRegisteredUser");
        if (serviceResult == null) {
            return null;
        }
        if (serviceResult.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            // This error result carries the HTTP status, SOAP fault, user message and update
            // level. Unlike getErrorResult, it does not copy the complete server fault string.
            ServiceResult<LoginResponse> errorResult = new ServiceResult<LoginResponse>();
            errorResult.setHttpStatus(serviceResult.getHttpStatus());
            errorResult.setSoapFault(serviceResult.getSoapFault());
            errorResult.setUserMessage(serviceResult.getUserMessage());
            errorResult.setUpdateLevel(serviceResult.getUpdateLevel());
            return errorResult;
        }
        MobileApplicationRegistration mobileApplicationRegistration
                = (MobileApplicationRegistration) serviceResult.getResult();

        // On success the LoginResponse holds only the application registration; its device list is
        // set to null even though loginUser fetched one earlier.
        ServiceResult<LoginResponse> finalResult = new ServiceResult<>();
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setMobileApplicationRegistration(mobileApplicationRegistration);
        loginResponse.setMobileDevices(null);
        finalResult.setResult(loginResponse);
        // The status copied here is always 200, since any other status returned above.
        finalResult.setHttpStatus(serviceResult.getHttpStatus());
        finalResult.setUpdateLevel(serviceResult.getUpdateLevel());
        return finalResult;
    }

    /**
     * Asynchronous wrapper for anonymous registration, which sends no portal credentials.
     */
    private void registerMobileApplicationForAnonymousUser(Response<MobileApplicationRegistration> callback) {
        executeAsyncRequest(registerMobileApplicationForAnonymousUserProcessor(callback),
                "registerMobileApplicationForAnonymousUser");
    }

    /**
     * Builds an anonymous application registration whose only parameter is a
     * MobileApplicationRegistrationRequest assembled by
     * createMobileApplicationRegistrationRequest. That object is built once per processor, not
     * each time the envelope is built.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> registerMobileApplicationForAnonymousUserProcessor(
            final Response<MobileApplicationRegistration> callback) {
        final MobileApplicationRegistrationRequest mobileApplicationRegistrationRequest = createMobileApplicationRegistrationRequest();
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers the request class under the same name used for the property, so it is
                // serialised as a complex element.
                envelope.addMapping("", "registrationRequest", MobileApplicationRegistrationRequest.class);
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "registerMobileApplicationForAnonymousUser");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);
                PropertyInfo registrationRequest_pi = new PropertyInfo();
                registrationRequest_pi.namespace = "";
                registrationRequest_pi.type = MobileApplicationRegistrationRequest.class;
                registrationRequest_pi.name = "registrationRequest";
                registrationRequest_pi.setValue(mobileApplicationRegistrationRequest);
                request.addProperty(registrationRequest_pi);
                envelope.bodyOut = request;
                return envelope;
            }

            // Both registration processors read the same registrationResponse element into
            // MobileApplicationRegistration.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileApplicationRegistration.class, result, "registrationResponse", envelope);
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the registered-user application registration: portal username, portal password,
     * device id as an integer, then the registration request object, in that order. loginUser
     * calls this after it has settled on a device id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> registerMobileApplicationForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword, final Integer mobileDeviceId, final Response<MobileApplicationRegistration> callback) {
        // The request object is captured when the processor is built, so every envelope from this
        // processor carries the same instance.
        final MobileApplicationRegistrationRequest mobileApplicationRegistrationRequest
                = createMobileApplicationRegistrationRequest();
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "registrationRequest", MobileApplicationRegistrationRequest.class);
                SoapObject request = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "registerMobileApplicationForRegisteredUser");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.name = "portalUsername";
                pi1.setValue(portalUsername);
                request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.type = PropertyInfo.STRING_CLASS;
                pi2.name = "portalPassword";
                pi2.setValue(portalPassword);
                request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "";
                // The device id is typed as an integer parameter; when
                // loginUserRegisterApplication passes an int it is boxed to Integer at the call.
                pi3.type = PropertyInfo.INTEGER_CLASS;
                pi3.name = "mobileDeviceId";
                pi3.setValue(mobileDeviceId);
                request.addProperty(pi3);
                PropertyInfo registrationRequest_pi = new PropertyInfo();
                registrationRequest_pi.namespace = "";
                registrationRequest_pi.type = MobileApplicationRegistrationRequest.class;
                registrationRequest_pi.name = "registrationRequest";
                registrationRequest_pi.setValue(mobileApplicationRegistrationRequest);
                request.addProperty(registrationRequest_pi);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileApplicationRegistration.class, result, "registrationResponse", envelope);
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the device registration request: portal credentials followed by a
     * MobileDeviceRegistrationRequest from createMobileDeviceRegistrationRequest, captured once at
     * processor creation. loginUser calls it when no listed device matches the local serial
     * number.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse> registerMobileDeviceForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword, final Response<MobileDeviceRegistrationResponse> callback) {
        final MobileDeviceRegistrationRequest mobileDeviceRegistrationRequest = createMobileDeviceRegistrationRequest();
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name equals the property name set on the request object below, which
                // lets the serialiser find its class.
                envelope.addMapping("", "mobileDeviceRegistrationRequest", MobileDeviceRegistrationRequest.class);
                SoapObject request
                        = new SoapObject("http://registration.open.mobile.server.dratarel.com/",
                        "registerMobileDeviceForRegisteredUser");
                envelope.setOutputSoapObject(request);
                PropertyInfo portalUsername_pi = new PropertyInfo();
                portalUsername_pi.namespace = "";
                portalUsername_pi.type = PropertyInfo.STRING_CLASS;
                portalUsername_pi.name = "portalUsername";
                portalUsername_pi.setValue(portalUsername);
                request.addProperty(portalUsername_pi);
                PropertyInfo portalPassword_pi = new PropertyInfo();
                portalPassword_pi.namespace = "";
                portalPassword_pi.type = PropertyInfo.STRING_CLASS;
                portalPassword_pi.name = "portalPassword";
                portalPassword_pi.setValue(portalPassword);
                request.addProperty(portalPassword_pi);
                PropertyInfo mdrr_pi = new PropertyInfo();
                mdrr_pi.namespace = "";
                mdrr_pi.type = MobileDeviceRegistrationRequest.class;
                mdrr_pi.name = "mobileDeviceRegistrationRequest";
                mdrr_pi.setValue(mobileDeviceRegistrationRequest);
                request.addProperty(mdrr_pi);
                envelope.bodyOut = request;
                return envelope;
            }

            // Reads mobileDeviceRegistrationResponse into MobileDeviceRegistrationResponse, whose
            // mobile device id loginUser then uses for the application registration.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(MobileDeviceRegistrationResponse.class, result, "mobileDeviceRegistrationResponse", envelope);
            }

            @Override
            public Response<MobileDeviceRegistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Public entry point for the login check; the outcome goes to the callback through
     * executeAsyncRequest.
     */
    public void checkMobileApplicationRegistrationLogin(Response<Void> callback) {
        executeAsyncRequest(checkMobileApplicationRegistrationLoginProcessor(callback),
                "checkMobileApplicationRegistrationLogin");
    }

    /**
     * Public asynchronous device list lookup, using the same processor loginUser runs
     * synchronously.
     */
    public void getMobileDevicesForRegisteredUser(String portalUsername, String portalPassword,
            Response<MobileDevices> callback) {
        executeAsyncRequest(getMobileDevicesForRegisteredUserProcessor(portalUsername,
                portalPassword, callback),
                "getMobileDevicesForRegisteredUser");
    }

    /**
     * Runs the whole login chain in one AsyncTask so the blocking calls stay off the main thread,
     * then delivers a single ServiceResult of LoginResponse. The callback receives null when any
     * step returned null. It receives an error result when a step answered with a non-200 status.
     */
    public void loginUser(final String portalUsername, final String portalPassword,
            final Response<LoginResponse> callback) {
        AsyncTask<Void, Void, ServiceResult<LoginResponse>> task = new AsyncTask<Void, Void, ServiceResult<LoginResponse>>() {
            @Override
            public ServiceResult<LoginResponse> doInBackground(Void... params) {
                /*
                 * 1 - Query device serial number
                 * 2 - Query getMobileDevicesForRegisteredUser with portal credentials
                 * 3 - iterate mobileDevices and check for an entry with the serial number
                 *     If found a matching serial number call registerMobileApplicationForRegisteredUser with
                 *     portal credentials and the id of that device
                 * 4 - if no matching serial number or no mobile devices is found call
                 *     registerMobileDeviceForRegisteredUser with portal credentials.
                 *     On return call registerMobileApplicationForRegisteredUser with
                 *     portal credentials and the new device id
                 */
                String deviceId = DeviceInfo.getSerialNumber(context);
                // A null callback is passed because the result is consumed inline; the step's own
                // callback would never be needed.
                RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices> proc =
                    getMobileDevicesForRegisteredUserProcessor(portalUsername,
                        portalPassword, null);
                // Blocking call on the worker thread; a null result ends the chain at once with a
                // null result for the callback.
                ServiceResult<MobileDevices> serviceResult = (ServiceResult<MobileDevices>) executeSyncRequest(proc,
                        "getMobileDevicesForRegisteredUser");
                if (serviceResult == null) {
                    return null;
                }
                // A failed lookup is converted by getErrorResult, which carries the status and
                // fault details into a LoginResponse-typed result with no payload.
                if (serviceResult.getHttpStatus() != HttpURLConnection.HTTP_OK) {
                    return getErrorResult(serviceResult);
                } else {
                    MobileDevices mobileDevices = serviceResult.getResult();
                    // -1 marks "no matching device yet". For example, with devices {id 7, serial
                    // A} and {id 9, serial B} and a local serial of B, the loop sets the id to 9
                    // and stops. With a local serial of C it stays -1 and a new device is
                    // registered.
                    int mobileDeviceId = -1;
                    // A null device list is treated like an empty one, so the flow goes straight
                    // to device registration.
                    if (mobileDevices != null) {
                        Iterator<MobileDevice> iter = mobileDevices.iterator();
                        while (iter.hasNext()) {
                            MobileDevice mobileDevice = iter.next();
                            String serialNumber = mobileDevice.getSerialNumber();
                            // A null local serial number never matches, so a new device is
                            // registered on every login in that case. The break keeps the first
                            // matching entry when several share the serial number.
                            if ((deviceId != null) && (deviceId.equals(serialNumber))) {
                                mobileDeviceId = mobileDevice.getId();
                                break;
                            }
                        }
                    }
                    if (mobileDeviceId == -1) {
                        // No match was found: register this device first, again synchronously and
                        // with a null callback.
                        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse> pr
                                = registerMobileDeviceForRegisteredUserProcessor(portalUsername, portalPassword, null);
                        ServiceResult<MobileDeviceRegistrationResponse> deviceRegistrationResult
                                = (ServiceResult<MobileDeviceRegistrationResponse>) executeSyncRequest(pr,
                                "registerMobileDeviceForRegisteredUser");
                        if (deviceRegistrationResult == null) {
                            return null;
                        }
                        if (deviceRegistrationResult.getHttpStatus() != HttpURLConnection.HTTP_OK) {
                            return getErrorResult(deviceRegistrationResult);
                        } else {
                            MobileDeviceRegistrationResponse mobileDeviceRegistrationResponse
                                    = deviceRegistrationResult.getResult();
                            // A 200 reply with no payload yields null rather than an error result,
                            // so the callback cannot tell it apart from a missing sync result.
                            if (mobileDeviceRegistrationResponse == null) {
                                return null;
                            }
                            // The id assigned by the server replaces the -1 marker and is used for
                            // the application registration that follows.
                            mobileDeviceId = mobileDeviceRegistrationResponse.getMobileDeviceId();
                            // Now that the mobile device is registered, register
                            // the application for it
                            return loginUserRegisterApplication(portalUsername, portalPassword, mobileDeviceId,
                                    callback);
                        }
                    } else {
                        // Found a matching serial number. Register the application for that device
                        return loginUserRegisterApplication(portalUsername, portalPassword, mobileDeviceId,
                                callback);
                    }
                }
            }

            // Runs on the main thread after doInBackground, so the callback sees the final result
            // of whichever branch ended the chain. A null callback is skipped.
            @Override
            public void onPostExecute(ServiceResult<LoginResponse> serviceResult) {
                if (callback != null) {
                    callback.onFinished(serviceResult);
                }
            }
        };
        // Each call creates and starts a new task, so concurrent logins run independent chains.
        task.execute();
    }

    /**
     * Runs anonymous application registration synchronously through executeBasicAuthRequestSync
     * rather than executeSyncRequest, with no callback. The caller gets that method's return value
     * as a plain Object.
     */
    public <T> Object registerMobileApplicationForAnonymousUserSync() {

        return executeBasicAuthRequestSync(
                registerMobileApplicationForAnonymousUserProcessor(null),
                "registerMobileApplicationForAnonymousUser");
    }

    /**
     * Public asynchronous application registration for a known device id, the same request
     * loginUser sends after choosing or creating a device.
     */
    public void registerMobileApplicationForRegisteredUser(String portalUsername, String portalPassword,
            Integer mobileDeviceId, Response<MobileApplicationRegistration> callback) {
        executeAsyncRequest(registerMobileApplicationForRegisteredUserProcessor(portalUsername, portalPassword,
                        mobileDeviceId, callback),
                "registerMobileApplicationForRegisteredUser");
    }

    /**
     * Public asynchronous device registration; the callback receives the response holding the new
     * mobile device id.
     */
    public void registerMobileDeviceForRegisteredUser(String portalUsername, String portalPassword,
            Response<MobileDeviceRegistrationResponse> callback) {
        executeAsyncRequest(registerMobileDeviceForRegisteredUserProcessor(portalUsername,
                portalPassword, callback),
                "registerMobileDeviceForRegisteredUser");
    }
}
