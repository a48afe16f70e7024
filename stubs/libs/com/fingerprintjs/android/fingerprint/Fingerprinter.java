// Stand-in for fingerprintjs-android (com.fingerprintjs.android.fingerprint), which no served registry has.
// The fingerprint is a SHA-256 over the device signals; the device id comes from ANDROID_ID.
// Results are delivered synchronously to the listener.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Fingerprinter {

    public enum Version {
        V_1, V_2, V_3, V_4, V_5
    }

    public interface FingerprintListener {
        void onFingerprint(String fingerprint);
    }

    public interface DeviceIdListener {
        void onDeviceId(DeviceIdResult result);
    }

    private final Context context;
    private final FingerprintingSignalsProvider signalsProvider;

    Fingerprinter(Context context) {
        this.context = context;
        this.signalsProvider = new FingerprintingSignalsProvider(context);
    }

    public FingerprintingSignalsProvider getFingerprintingSignalsProvider() {
        return signalsProvider;
    }

    /**
     * Every version reads the same eight signals here and differs only in the version name mixed
     * into the hash, whereas in fingerprintjs-android the version chooses which signals go into
     * the fingerprint.
     */
    public void getFingerprint(Version version, FingerprintListener listener) {
        FingerprintingSignalsProvider s = signalsProvider;
        String joined = version.name()
                + "|" + s.getManufacturerNameSignal().getValue()
                + "|" + s.getModelNameSignal().getValue()
                + "|" + s.getAndroidVersionSignal().getValue()
                + "|" + s.getSdkVersionSignal().getValue()
                + "|" + s.getKernelVersionSignal().getValue()
                + "|" + s.getCoresCountSignal().getValue()
                + "|" + s.getTotalRamSignal().getValue()
                + "|" + s.getTotalInternalStorageSpaceSignal().getValue();
        listener.onFingerprint(sha256Hex(joined));
    }

    public void getDeviceId(Version version, DeviceIdListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        listener.onDeviceId(new DeviceIdResult(sha256Hex(androidId).substring(0, 32), androidId));
    }

    private static String sha256Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 missing", e);
        }
    }
}
