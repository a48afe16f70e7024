package com.dratarel.wsmodule.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.MobileApplicationRegistrationRequest;
import com.dratarel.wsmodule.models.MobileDeviceRegistrationRequest;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.lang.reflect.Field;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;

/**
 * Base of every web service class. It finds the service's endpoint through service discovery
 * (ServiceUpdater), supplies the install's basic-auth credentials (registering the install
 * anonymously when there are none yet) and runs the SOAP calls through the CommunicationLayer,
 * asynchronously with a Response callback or synchronously.
 */
public abstract class ServiceManager implements ICommunicationLayer {

    private static final String LOG_TAG = "ServiceManager";

    protected Context context;
    private final ServicesConstant service;
    private final CommunicationLayer communicationLayer;
    private final ErrorHandlerLayer errorHandlerLayer;

    /** Receives the endpoint URL (a String) or null from getEndpointUrl. */
    public interface TaskCallback {
        void onResult(Object result);
    }

    public ServiceManager(Context context, ServicesConstant service) {
        this.context = context;
        this.service = service;
        CacheManager.init(context.getApplicationContext());
        this.communicationLayer = new CommunicationLayer(this, context, getClass().getSimpleName());
        this.errorHandlerLayer = new ErrorHandlerLayer(context);
    }

    /** A new SOAP 1.1 envelope for one request. */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        return new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);
    }

    /**
     * Maps a response body to cl: the body's property named elementName, or the body itself when
     * the body element carries that name. Anything else gives null.
     */
    protected Object getResult(Class<?> cl, Object result, String elementName, ExtendedSoapSerializationEnvelope envelope) {
        if (result instanceof SoapObject) {
            SoapObject body = (SoapObject) result;
            if (body.hasProperty(elementName)) {
                return envelope.get(body.getProperty(elementName), cl);
            }
            if (elementName.equals(body.getName())) {
                return envelope.get(body, cl);
            }
        }
        return null;
    }

    /** Called by the CommunicationLayer with new credentials from a registration or login answer. */
    @Override
    public void updateAuthAndMd5(String userHash, String passHash, Integer userId, Integer registrationId) {
        BasicAuthLayer.saveBasicAuth(context, userHash, passHash, userId, registrationId);
    }

    private String getServiceName() {
        return getClass().getSimpleName();
    }

    /** The endpoint URL of this service from service discovery, or null. Blocks on the network. */
    private String resolveEndpoint() {
        return ServiceUpdater.getInstance(context).getEndpoint(service.serviceUpdaterId);
    }

    private ServiceError endpointMissing() {
        return errorHandlerLayer.forServiceUpdater("No endpoint for " + service.serviceUpdaterId, null, 0);
    }

    /**
     * Runs the call in the background: the endpoint and credentials are resolved off the main
     * thread, then the CommunicationLayer sends the request and hands the outcome to the
     * processor's callback on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("unchecked")
    protected <T> void executeAsyncRequest(final RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, final String method) {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... params) {
                String url = resolveEndpoint();
                if (url == null) {
                    return new Object[]{null, endpointMissing()};
                }
                return new Object[]{url, BasicAuthLayer.getBasicAuthentication(context)};
            }

            @Override
            protected void onPostExecute(Object[] resolved) {
                String url = (String) resolved[0];
                Object auth = resolved[1];
                if (url == null || !(auth instanceof MobileApplicationRegistration)) {
                    communicationLayer.sendResultBackViaCallback((T) auth, processor.getCallback(), method);
                    return;
                }
                communicationLayer.executeAsync(getServiceName(), method, url, processor,
                        (MobileApplicationRegistration) auth);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs the call on the calling thread (never the main thread) and returns its ServiceResult.
     */
    protected <T> Object executeSyncRequest(RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, String method) {
        String url = resolveEndpoint();
        if (url == null) {
            return communicationLayer.sendResultBack(endpointMissing(), method);
        }
        Object auth = BasicAuthLayer.getBasicAuthentication(context);
        if (!(auth instanceof MobileApplicationRegistration)) {
            return communicationLayer.sendResultBack(auth, method);
        }
        Object result = communicationLayer.executeSync(getServiceName(), method, url, processor,
                (MobileApplicationRegistration) auth);
        return communicationLayer.sendResultBack(result, method);
    }

    /**
     * Runs a call without stored credentials (the anonymous registration) on the calling thread and
     * returns the raw result: the processed answer, a ServiceError, or null. New credentials in the
     * answer are saved as for every other call.
     */
    protected <T> Object executeBasicAuthRequestSync(RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, String method) {
        String url = resolveEndpoint();
        if (url == null) {
            return endpointMissing();
        }
        Object result = communicationLayer.executeSync(getServiceName(), method, url, processor);
        communicationLayer.sendResultBack(result, method);
        return result;
    }

    /** Wraps a locally produced result in a ServiceResult and hands it to the callback. */
    protected <T> void sendResultBackViaCallback(T result, Response<T> callback, String name) {
        communicationLayer.sendResultBackViaCallback(result, callback, name);
    }

    /** Resolves this service's endpoint in the background and reports it on the main thread. */
    @SuppressLint("StaticFieldLeak")
    protected void getEndpointUrl(final TaskCallback callback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return resolveEndpoint();
            }

            @Override
            protected void onPostExecute(String url) {
                callback.onResult(url);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the download URL of an image from the image downloader servlet:
     * {@code <servlet>?id=..&pool=..&w=..&h=..[&scale=..]&watermark=..}.
     */
    protected void getImageDownloaderEndpoint(final int imageId, final ImagePoolType poolType, final int maxWidth,
                                              final int maxHeight, final Float scale, final boolean watermark,
                                              final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object result) {
                if (!(result instanceof String)) {
                    sendResultBackViaCallback(null, callback, "getImageUrl");
                    return;
                }
                String base = (String) result;
                StringBuilder url = new StringBuilder(base);
                url.append(base.contains("?") ? '&' : '?');
                url.append("id=").append(imageId);
                url.append("&pool=").append(poolType.getValue());
                url.append("&w=").append(maxWidth);
                url.append("&h=").append(maxHeight);
                if (scale != null) {
                    url.append("&scale=").append(scale);
                }
                url.append("&watermark=").append(watermark);
                sendResultBackViaCallback(url.toString(), callback, "getImageUrl");
            }
        });
    }

    // ------------------------------------------------------------------ parameter checks

    /** Reports a missing or wrong parameter to the callback (synchronously). */
    private <T> void wrongParameter(String label, Response<T> callback) {
        if (callback == null) {
            return;
        }
        ServiceResult<T> serviceResult = new ServiceResult<T>();
        String message = String.format(context.getString(R.string.wrong_tag_value), label);
        serviceResult.setSoapFault(message);
        serviceResult.setCompleteServerFaultString(message);
        serviceResult.setUserMessage(message);
        serviceResult.setUpdateLevel(ServiceUpdater.getInstance(context).getUpdateLevel());
        callback.onFinished(serviceResult);
    }

    protected <T> boolean isValidId(String label, Integer id, Response<T> callback) {
        if (id == null || id <= 0) {
            wrongParameter(label, callback);
            return false;
        }
        return true;
    }

    protected <T> boolean isValidShop(String label, RetailerShop shop, Response<T> callback) {
        if (shop == null || shop.getId() == null || shop.getId() <= 0) {
            wrongParameter(label, callback);
            return false;
        }
        return true;
    }

    protected <T> boolean isValidString(String label, String value, Response<T> callback) {
        if (value == null || value.trim().length() == 0) {
            wrongParameter(label, callback);
            return false;
        }
        return true;
    }

    protected <T> boolean isValidPhoneNumber(String label, String phoneNumber, Response<T> callback) {
        if (!CoreUtils.isPhoneNumberValid(phoneNumber)) {
            wrongParameter(label, callback);
            return false;
        }
        return true;
    }

    protected <T> boolean isValidObject(String label, Object value, Response<T> callback) {
        if (value == null) {
            wrongParameter(label, callback);
            return false;
        }
        return true;
    }

    /** At least one country, each with a valid id. */
    protected <T> boolean retailerCountriesAreValid(String label, RetailerCountries retailerCountries, Response<T> callback) {
        if (retailerCountries == null || retailerCountries.isEmpty()) {
            wrongParameter(label, callback);
            return false;
        }
        for (RetailerCountry retailerCountry : retailerCountries) {
            if (retailerCountry == null || retailerCountry.getId() == null || retailerCountry.getId() <= 0) {
                wrongParameter(label, callback);
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Encrypts a PIN for the payment service: AES/ECB with PKCS5 padding (paddingMode PADDING_5),
     * key = the first 16 bytes of SHA-256 over the install's ws pass hash, result Base64 (no
     * line breaks).
     */
    protected String encryptAES(String value) {
        if (value == null) {
            return null;
        }
        try {
            String secret = SDKPreferences.getWsPassHash(context);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((secret == null ? "" : secret).getBytes("UTF-8"));
            byte[] key = new byte[16];
            System.arraycopy(digest, 0, key, 0, key.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(LOG_TAG, "encryptAES failed", e);
            return null;
        }
    }

    /** Sets the (private) field of obj declared in clazz to value. */
    protected void setField(Object obj, Object value, String fieldName, Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setField " + fieldName + " failed", e);
        }
    }

    protected String getBrandType(Context context) {
        return SDKPreferences.getBrandType(context);
    }

    protected ApplicationType getApplicationType(Context context) {
        return SDKPreferences.getApplicationType(context);
    }

    /** The application and device data sent with every application registration. */
    protected MobileApplicationRegistrationRequest createMobileApplicationRegistrationRequest() {
        MobileApplicationRegistrationRequest request = new MobileApplicationRegistrationRequest();
        request.setApplicationVersion(SDKPreferences.getAppVersion(context));
        request.setBrand(SDKPreferences.getBrandType(context));
        request.setCountryAlpha(SDKPreferences.getCountryAlpha2(context));
        request.setLanguageAlpha(SDKPreferences.getLanguageAlpha2(context));
        request.setManufacturer(SDKPreferences.getManufacturer(context));
        request.setMobileApplication(SDKPreferences.getApplicationType(context));
        request.setModel(SDKPreferences.getModel(context));
        request.setPlatform(SDKPreferences.getPlatform(context));
        request.setPlatformVersion(String.valueOf(SDKPreferences.getPlatformVersion(context)));
        request.setSerialNumber(SDKPreferences.getSerialNumber(context));
        return request;
    }

    /** The device data sent with a device registration. */
    protected MobileDeviceRegistrationRequest createMobileDeviceRegistrationRequest() {
        MobileDeviceRegistrationRequest request = new MobileDeviceRegistrationRequest();
        request.setBrand(SDKPreferences.getBrandType(context));
        request.setCountryAlpha2(SDKPreferences.getCountryAlpha2(context));
        request.setPhoneName(SDKPreferences.getPhoneName(context));
        request.setSerialNumber(SDKPreferences.getSerialNumber(context));
        return request;
    }
}
