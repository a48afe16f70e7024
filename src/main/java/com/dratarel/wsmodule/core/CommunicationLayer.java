package com.dratarel.wsmodule.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.userservice.MigrationTokens;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.kxml2.io.KXmlSerializer;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlSerializer;

/**
 * The Communication Layer.
 */
class CommunicationLayer {
    private static final String LOG_TAG = "CommunicationLayer";

    private Context m_context;
    private ICommunicationLayer m_communicationLayerImpl;
    private ErrorHandlerLayer errorHandlerLayer;
    private String serviceName;

    /**
     * Initializes a new instance of the CommunicationLayer class.
     *
     * @param impl        The implementation of the communication layer used for provisioning the service with
     *                    authentication parameters
     * @param context     The context
     * @param serviceName The service name
     */
    public CommunicationLayer(ICommunicationLayer impl, Context context, String serviceName) {
        this.m_context = context;
        this.m_communicationLayerImpl = impl;
        this.serviceName = serviceName;
        this.errorHandlerLayer = new ErrorHandlerLayer(context);
    }

    /**
     * Performs the SOAP call for the given method through the given transport.
     *
     * @param methodName   Name of the service method
     * @param soapEnvelope The soap envelope
     * @param transport    The transport used for the call
     */
    public static void call(String methodName, ExtendedSoapSerializationEnvelope soapEnvelope, AndroidHttpTransportBasicAuth transport) throws Exception {
        // The parsed response or fault ends up in soapEnvelope.bodyIn. Exceptions go back to
        // executeSync, which maps them to errors.
        transport.call(methodName, soapEnvelope);
    }

    /**
     * Creates a new system exception object from a SoapFault
     *
     * @param soapFault    The SoapFault object
     * @param soapEnvelope The soap envelope
     * @return A system exception object
     */
    public static Exception convertToException(SoapFault soapFault, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Node detail = soapFault.detail;
        if ((detail != null) && (detail.getChildCount() > 0)) {
            // Only the first child of the fault detail is examined.
            Element exceptionElement = (Element) soapFault.detail.getChild(0);
            try {
                SoapObject exceptionDetail = soapEnvelope.getExceptionDetail(exceptionElement);
                String name = exceptionDetail.getName();
                // Only a detail named "serviceFault" becomes a ServiceFault. Any other name, or a
                // failure reading the detail, falls back to a plain Exception carrying the fault
                // string.
                if (name.equals("serviceFault")) { //$NON-NLS-1$
                    return new ServiceFault(exceptionDetail, soapEnvelope);
                }
            } catch (Exception e0) {
                // SoapFaultDetails marshaling failed
            }
        }

        return new Exception(soapFault.faultstring);
    }

    /**
     * Serializes a SOAP envelope to a string.
     *
     * @param soapEnvelope The SOAP Envelope
     * @return The serialized request
     */
    private static String getRequest(SoapEnvelope soapEnvelope) {
        byte[] envelopeRequest = serializeSoapRequest(soapEnvelope);
        // The string is part of the cache key for both lookup and store, so the same envelope must
        // serialize identically each time.
        return new String(envelopeRequest);
    }

    /**
     * Wraps a raw result for the caller. A null result or a ServiceError carries no payload. For
     * getMigrationTokens, the user is logged out unless a result with both tokens arrives.
     */
    private <T> ServiceResult<T> getServiceResult(T result, String serviceMethodName) {
        ServiceResult<T> serviceResult = new ServiceResult<T>();
        if (result == null) {
            serviceResult.setUpdateLevel(ServiceUpdater.getInstance(m_context).getUpdateLevel());
            if ("getMigrationTokens".equals(serviceMethodName)){
                SDKPreferences.logoutUser(m_context);
            }
            return serviceResult;
        }

        serviceResult.setUpdateLevel(ServiceUpdater.getInstance(m_context).getUpdateLevel());

        if (result instanceof ServiceError) {
            ServiceError serviceError = (ServiceError) result;
            serviceResult.setHttpStatus(serviceError.getHttpStatus());
            serviceResult.setSoapFault(serviceError.getSoapFault());
            serviceResult.setCompleteServerFaultString(serviceError.getCompleteServerFaultString());
            serviceResult.setUserMessage(serviceError.getUserMessage());
            if ("getMigrationTokens".equals(serviceMethodName)){
                SDKPreferences.logoutUser(m_context);
            }
        } else {
            serviceResult.setResult(result);
            // Every result that is not an error is reported as 200, including cache hits.
            serviceResult.setHttpStatus(HttpURLConnection.HTTP_OK);
            MobileApplicationRegistration mobileApplicationRegistration = null;
            // Switching on a null method name throws NullPointerException. This is reached only
            // for non-null, non-error results.
            switch (serviceMethodName){
                // registerUser copies the hashes and ids into a new registration object. The other
                // cases take the registration straight from the response.
                case "registerUser":
                    if (result instanceof RegistrationResponse) {
                        RegistrationResponse registrationResponse = (RegistrationResponse) result;
                        if (registrationResponse.getMobileRegistration() != null) {
                            mobileApplicationRegistration = new MobileApplicationRegistration();
                            mobileApplicationRegistration.setUserHash(
                                    registrationResponse.getMobileRegistration().getUserHash());
                            mobileApplicationRegistration.setPassHash(
                                    registrationResponse.getMobileRegistration().getPassHash());
                            mobileApplicationRegistration.setUserId(
                                    registrationResponse.getMobileRegistration().getUserId());
                            mobileApplicationRegistration.setRegistrationId(
                                    registrationResponse.getMobileRegistration().getId());
                        }
                    }
                    break;

                case "registerMobileApplicationForAnonymousUser":
                case "registerMobileApplicationForRegisteredUser":
                    if (result instanceof MobileApplicationRegistration) {
                        mobileApplicationRegistration = (MobileApplicationRegistration) result;
                    }
                    break;

                case "getMigrationTokens":
                    // Log out unless both tokens were returned
                    if (!(result instanceof MigrationTokens)
                            || TextUtils.isEmpty(((MigrationTokens) result).getAccessToken())
                            || TextUtils.isEmpty(((MigrationTokens) result).getResetToken())){
                        SDKPreferences.logoutUser(m_context);
                    }
                    break;

                case "login":
                    if (result instanceof LoginResponse) {
                        mobileApplicationRegistration = ((LoginResponse) result).getMobileApplicationRegistration();
                    }
                    break;
            }
            // The new credentials go to the implementation so that later requests authenticate
            // with them.
            if (mobileApplicationRegistration != null) {
                updateMobileApplicationRegistration(mobileApplicationRegistration);
            }
        }

        return serviceResult;
    }

    private static byte[] serializeSoapRequest(SoapEnvelope soapEnvelope) {
        // The initial capacity is 1024 * 256 = 262144 bytes. The buffer still grows past that if
        // needed.
        ByteArrayOutputStream bufferBos = new ByteArrayOutputStream(1024 * 256);
        byte[] ba = null;
        try {
            bufferBos.write("".getBytes());
            XmlSerializer serializer = new KXmlSerializer();
            serializer.setOutput(bufferBos, "UTF-8"); //$NON-NLS-1$
            soapEnvelope.write(serializer);
            serializer.flush();

            // Trailing CRLF
            bufferBos.write('\r');
            bufferBos.write('\n');
            bufferBos.flush();

            ba = bufferBos.toByteArray();

        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return ba;
    }

    private void updateMobileApplicationRegistration(MobileApplicationRegistration mobileApplicationRegistration) {
        if (mobileApplicationRegistration != null) {
            String userHash = mobileApplicationRegistration.getUserHash();
            String passHash = mobileApplicationRegistration.getPassHash();
            Integer userId = mobileApplicationRegistration.getUserId();
            Integer registrationId = mobileApplicationRegistration.getRegistrationId();
            m_communicationLayerImpl.updateAuthAndMd5(userHash, passHash, userId, registrationId);
        }
    }

    /**
     * Creates a new transport object used for performing the web server requests.
     *
     * @param coreServiceUrl      URL of the service
     * @param serviceMethod       Name of the method within the service
     * @param serviceName         Name of the web service
     * @param userHash            User Hash.
     * @param passHash            Pass Hash.
     * @return A transport object for the underlying SOAP call
     */
    public AndroidHttpTransportBasicAuth createTransport(String coreServiceUrl, String serviceMethod, String serviceName, String userHash, String passHash) {
        // The same preference value is passed for both timeout arguments.
        int httpRequestTimeout = SDKPreferences.getTimeoutMilliseconds(m_context);
        AndroidHttpTransportBasicAuth ht = new AndroidHttpTransportBasicAuth(m_context, coreServiceUrl, serviceMethod, serviceName, userHash, passHash, httpRequestTimeout, httpRequestTimeout);
        // Enable to capture the actual xml req / resp
        ht.debug = true;
        return ht;
    }

    /**
     * Executes Synchronously.
     *
     * @param serviceName            Name of the web service
     * @param serviceMethod          Name of the service method in that web service
     * @param coreServiceUrl         URL of the service
     * @param requestProcessor       Processor for the request
     * @return A system object which can be used for the actual invocation of the request
     */
    public <T> Object executeSync(String serviceName, String serviceMethod,
      String coreServiceUrl, RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor) {
        // Without a registration, the transport is built with null user and pass hashes.
        return executeSync(serviceName, serviceMethod, coreServiceUrl, requestProcessor, null);
    }

    /**
     * Executes Synchronously.
     *
     * @param serviceName            Name of the web service
     * @param serviceMethod          Name of the service method in that web service
     * @param coreServiceUrl         URL of the service
     * @param requestProcessor       Processor for the request
     * @param mobileApplicationRegistration Mobile Application Registration
     * @return A system object which can be used for the actual invocation of the request
     */
    public <T> Object executeSync(String serviceName, String serviceMethod,
      String coreServiceUrl, RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor,
      MobileApplicationRegistration mobileApplicationRegistration) {

        ExtendedSoapSerializationEnvelope soapEnvelope = requestProcessor.getSoapEnvelope();

        // The cache is checked before any network call. It is keyed by service, method, URL and
        // the serialized request.
        SoapObject response = (SoapObject) CacheManager.getResponseFromCache(serviceName, serviceMethod, coreServiceUrl, getRequest
          (soapEnvelope));
        // getWishlistDetails always goes to the network, even on a cache hit. A fresh response for
        // it is still stored below.
        if (response != null && !serviceMethod.equals("getWishlistDetails")) {
            return requestProcessor.processResult(soapEnvelope, response);
        }

        AndroidHttpTransportBasicAuth transport;

        if (mobileApplicationRegistration != null) {
            transport = createTransport(coreServiceUrl, serviceMethod, serviceName, mobileApplicationRegistration.getUserHash(), mobileApplicationRegistration.getPassHash());
        } else {
            transport = createTransport(coreServiceUrl, serviceMethod, serviceName, null, null);
        }

        try {
            call(serviceMethod, soapEnvelope, transport);
        } catch (Exception e) {
            // Transport exceptions return whatever errorHandlerLayer builds. The finally block
            // still logs the response code and dump sizes.
            return errorHandlerLayer.forException(e);
        } finally {
            int responseCode = transport.getResponseCode();
            Log.d("responseCode", Integer.toString(responseCode));
            if (transport.requestDump != null) {
                Log.d("requestDump", "length " + transport.requestDump.length());
            }
            if (transport.responseDump != null) {
                Log.d("responseDump", "length " + transport.responseDump.length());
            }

        }

        Object result = soapEnvelope.bodyIn;
        // Any status other than 200 is an error, even if a body was parsed.
        if (transport.getResponseCode() != HttpURLConnection.HTTP_OK) {
            ServiceError serviceError;
            if (result instanceof SoapFault) {
                serviceError = errorHandlerLayer.forSoapFault((SoapFault) result, serviceMethod, serviceName,
                  transport.getResponseCode());
            } else {
                // A body that is not a fault still goes through forSoapFault with an empty
                // SoapFault, so this branch always returns a ServiceError.
                serviceError = errorHandlerLayer.forSoapFault(new SoapFault(), serviceMethod, serviceName,
                  transport.getResponseCode());
            }
            // The raw response text is attached. It is present only because debug was enabled on
            // the transport.
            serviceError.setCompleteServerFaultString(transport.responseDump);
            return serviceError;
        } else {
            if (soapEnvelope.bodyIn instanceof SoapObject) {
                // Only 200 responses with a SoapObject body are cached, under the same request
                // serialization used for the lookup.
                CacheManager.setResponseToCache(serviceName, serviceMethod, coreServiceUrl, getRequest(soapEnvelope),
                        (SoapObject) soapEnvelope.bodyIn);
                return requestProcessor.processResult(soapEnvelope, soapEnvelope.bodyIn);
            } else {
                // A 200 response with any other body type gives null, which getServiceResult
                // treats as no result.
                return null;
            }
        }
    }

    /**
     * Synchronous counterpart of sendResultBackViaCallback: the same wrapping and side effects,
     * returned directly.
     */
    public <T> Object sendResultBack(T result, String method) {
        return getServiceResult(result, method);
    }

    /**
     * Executes the request asynchronously on the thread pool executor and delivers the result to the
     * request processor's callback on the UI thread.
     *
     * @param serviceName                   Name of the web service
     * @param serviceMethod                 Name of the service method in that web service
     * @param coreServiceUrl                URL of the service
     * @param requestProcessor              Processor for the request
     * @param mobileApplicationRegistration Mobile Application Registration
     * @return An asynchronous task object
     */
    @SuppressLint("NewApi")
    public <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(
      final String serviceName, final String serviceMethod,
      final String coreServiceUrl, final RequestProcessor<ExtendedSoapSerializationEnvelope, T> requestProcessor, final
    MobileApplicationRegistration mobileApplicationRegistration) {
        AsyncTask<Void, Void, OperationResult<T>> task = new AsyncTask<Void, Void, OperationResult<T>>() {
            @Override
            public OperationResult<T> doInBackground(Void... params) {
                // executeSync runs on a pool thread here, while onPostExecute delivers the
                // callback on the UI thread.
                final OperationResult<T> mdtr = new OperationResult<T>();
                mdtr.Result = (T) executeSync(serviceName, serviceMethod,
                  coreServiceUrl, requestProcessor, mobileApplicationRegistration);
                return mdtr;
            }

            @Override
            public void onPostExecute(OperationResult<T> opresult) {

                // serviceMethod is passed as the method name that getServiceResult switches on.
                sendResultBackViaCallback(opresult.Result, requestProcessor.getCallback(), serviceMethod);
            }
        };
        // The thread pool executor lets several requests run at once instead of queuing one after
        // another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return task;
    }

    public <T> void sendResultBackViaCallback(T result, Response<T> callback, String serviceName) {
        // Without a callback the result is dropped. The getServiceResult side effects, namely
        // logout and the credential update, are skipped too.
        if (callback != null) {
            ServiceResult<T> operationResult = getServiceResult(result, serviceName);
            callback.onFinished(operationResult);
        }
    }
}
