// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
package com.torroro.devicecheck.sdk;

import com.torroro.devicecheck.sdk.constants.SdkMode;
import com.torroro.devicecheck.sdk.exception.DeviceCheckException;
import com.torroro.devicecheck.sdk.result.DeviceCheckResult;
import com.torroro.devicecheck.sdk.result.SMSVerificationResult;

import java.util.Map;

/** Device check and SMS verification against the device check service. Callbacks run on the main thread. */
public interface DeviceCheckApi {

    interface InitializationCallback {
        void onInitialized(boolean initialized, String errorMessage);
    }

    interface DeviceCheckCallback {
        void onDeviceChecked(DeviceCheckResult result);
    }

    interface SMSSentCallback {
        void onSMSSent(boolean success);
    }

    interface SMSVerificationCallback {
        void onSMSVerified(SMSVerificationResult result);
    }

    void initSdk(String paymentSystem, SdkMode mode, String configurationUrl, String apiKey,
                 InitializationCallback callback);

    /** Sets the service host on this instance and returns it. */
    DeviceCheckApi withHost(String host) throws DeviceCheckException;

    void checkDevice(String deviceApplicationId, Map<String, String> attributes, DeviceCheckCallback callback)
            throws DeviceCheckException;

    void checkDevice(String lastName, String firstName, String gender, String street, String postalCode,
                     String city, String countryCode, Map<String, String> attributes, DeviceCheckCallback callback)
            throws DeviceCheckException;

    void sendVerificationSMS(String link, String phoneNumber, SMSSentCallback callback);

    void verifySMS(String token, String code, SMSVerificationCallback callback);
}
