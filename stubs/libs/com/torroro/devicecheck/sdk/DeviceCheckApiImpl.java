// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
// It sends the device data and the SMS steps as JSON to the configured host:
//   POST {host}/device-check   {integrationKey, deviceApplicationId | customer, attributes, device} -> 2xx = DONE
//   POST {host}/sms/send       {integrationKey, phoneNumber, link}                                  -> 2xx {token} = sent
//   POST {host}/sms/verify     {integrationKey, token, code}                                        -> 2xx = VERIFIED, 4xx = NOT_VERIFIED
// A code verified without a token (the app passes none) belongs to the last SMS this client sent.
package com.torroro.devicecheck.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.torroro.devicecheck.sdk.constants.SdkMode;
import com.torroro.devicecheck.sdk.exception.DeviceCheckException;
import com.torroro.devicecheck.sdk.result.DeviceCheckResult;
import com.torroro.devicecheck.sdk.result.SMSVerificationResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceCheckApiImpl implements DeviceCheckApi {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int TIMEOUT_MILLIS = 30_000;

    private final Context context;
    private final String integrationKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile String host;
    private String paymentSystem;
    private SdkMode mode;
    private String apiKey;
    private volatile String smsToken;

    public DeviceCheckApiImpl(Context context, String integrationKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.integrationKey = integrationKey;
    }

    @Override
    public void initSdk(String paymentSystem, SdkMode mode, String configurationUrl, String apiKey,
                        InitializationCallback callback) {
        this.paymentSystem = paymentSystem;
        this.mode = mode;
        this.apiKey = apiKey;
        boolean initialized = integrationKey != null && !integrationKey.isEmpty() && mode != null;
        mainHandler.post(() -> callback.onInitialized(initialized, initialized ? null : "Missing integration key or mode"));
    }

    @Override
    public DeviceCheckApi withHost(String host) throws DeviceCheckException {
        if (host == null || host.isEmpty()) {
            throw new DeviceCheckException("Host is empty");
        }
        try {
            new URL(host);
        } catch (MalformedURLException e) {
            throw new DeviceCheckException("Host is malformed: " + host, e);
        }
        this.host = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return this;
    }

    @Override
    public void checkDevice(String deviceApplicationId, Map<String, String> attributes, DeviceCheckCallback callback)
            throws DeviceCheckException {
        JSONObject body = baseBody();
        try {
            body.put("deviceApplicationId", deviceApplicationId);
        } catch (JSONException e) {
            throw new DeviceCheckException("Request could not be built", e);
        }
        postDeviceCheck(body, attributes, callback);
    }

    @Override
    public void checkDevice(String lastName, String firstName, String gender, String street, String postalCode,
                            String city, String countryCode, Map<String, String> attributes,
                            DeviceCheckCallback callback) throws DeviceCheckException {
        JSONObject body = baseBody();
        try {
            JSONObject customer = new JSONObject();
            customer.put("lastName", lastName);
            customer.put("firstName", firstName);
            customer.put("gender", gender);
            customer.put("street", street);
            customer.put("postalCode", postalCode);
            customer.put("city", city);
            customer.put("countryCode", countryCode);
            body.put("customer", customer);
        } catch (JSONException e) {
            throw new DeviceCheckException("Request could not be built", e);
        }
        postDeviceCheck(body, attributes, callback);
    }

    @Override
    public void sendVerificationSMS(String link, String phoneNumber, SMSSentCallback callback) {
        final String currentHost = host;
        if (currentHost == null) {
            mainHandler.post(() -> callback.onSMSSent(false));
            return;
        }
        JSONObject body = baseBody();
        try {
            body.put("phoneNumber", phoneNumber);
            body.put("link", link);
        } catch (JSONException e) {
            mainHandler.post(() -> callback.onSMSSent(false));
            return;
        }
        EXECUTOR.execute(() -> {
            StringBuilder answer = new StringBuilder();
            int status = post(currentHost + "/sms/send", body, answer);
            boolean sent = status >= 200 && status < 300;
            if (sent) {
                try {
                    smsToken = new JSONObject(answer.toString()).optString("token", null);
                } catch (JSONException e) {
                    smsToken = null; // an answer without a token: the code is checked on its own
                }
            }
            mainHandler.post(() -> callback.onSMSSent(sent));
        });
    }

    @Override
    public void verifySMS(String sentToken, String code, SMSVerificationCallback callback) {
        final String currentHost = host;
        final String token = sentToken != null ? sentToken : smsToken;
        if (currentHost == null || token == null || code == null) {
            mainHandler.post(() -> callback.onSMSVerified(SMSVerificationResult.ERROR));
            return;
        }
        JSONObject body = baseBody();
        try {
            body.put("token", token);
            body.put("code", code);
        } catch (JSONException e) {
            mainHandler.post(() -> callback.onSMSVerified(SMSVerificationResult.ERROR));
            return;
        }
        EXECUTOR.execute(() -> {
            int status = post(currentHost + "/sms/verify", body, new StringBuilder());
            final SMSVerificationResult result;
            if (status >= 200 && status < 300) {
                result = SMSVerificationResult.VERIFIED;
            } else if (status >= 400 && status < 500) {
                result = SMSVerificationResult.NOT_VERIFIED;
            } else {
                result = SMSVerificationResult.ERROR;
            }
            mainHandler.post(() -> callback.onSMSVerified(result));
        });
    }

    private void postDeviceCheck(JSONObject body, Map<String, String> attributes, DeviceCheckCallback callback)
            throws DeviceCheckException {
        final String currentHost = host;
        if (currentHost == null) {
            throw new DeviceCheckException("No host set, call withHost first");
        }
        try {
            body.put("attributes", new JSONObject(attributes != null ? attributes : java.util.Collections.emptyMap()));
            JSONObject device = new JSONObject();
            device.put("platform", "Android");
            device.put("osVersion", Build.VERSION.RELEASE);
            device.put("model", Build.MODEL);
            device.put("packageName", context.getPackageName());
            body.put("device", device);
        } catch (JSONException e) {
            throw new DeviceCheckException("Request could not be built", e);
        }
        EXECUTOR.execute(() -> {
            int status = post(currentHost + "/device-check", body, new StringBuilder());
            DeviceCheckResult result = status >= 200 && status < 300 ? DeviceCheckResult.DONE : DeviceCheckResult.FAILED;
            mainHandler.post(() -> callback.onDeviceChecked(result));
        });
    }

    private JSONObject baseBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("integrationKey", integrationKey);
            if (paymentSystem != null) body.put("paymentSystem", paymentSystem);
            if (mode != null) body.put("mode", mode.name());
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers
        }
        return body;
    }

    /** Returns the HTTP status, or -1 when the service could not be reached; the answer's body goes to [answer]. */
    private int post(String url, JSONObject body, StringBuilder answer) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (apiKey != null) connection.setRequestProperty("apiKey", apiKey);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                answer.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                in.close();
            }
            return status;
        } catch (IOException e) {
            return -1;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
