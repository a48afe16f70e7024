// Stand-in for fingerprintjs-android (com.fingerprintjs.android.fingerprint), which no served registry has.
package com.fingerprintjs.android.fingerprint;

/** Device identifiers; deviceId is the one to use, the others are its sources. */
public final class DeviceIdResult {
    private final String deviceId;
    private final String androidId;

    public DeviceIdResult(String deviceId, String androidId) {
        this.deviceId = deviceId;
        this.androidId = androidId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAndroidId() {
        return androidId;
    }
}
