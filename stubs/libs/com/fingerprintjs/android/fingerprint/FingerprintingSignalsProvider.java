// Stand-in for fingerprintjs-android (com.fingerprintjs.android.fingerprint), which no served registry has.
// Reads the same kinds of device properties from the platform APIs.
package com.fingerprintjs.android.fingerprint;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public final class FingerprintingSignalsProvider {
    private final Context context;

    FingerprintingSignalsProvider(Context context) {
        this.context = context;
    }

    public Signal<String> getSdkVersionSignal() {
        return new Signal<>(String.valueOf(Build.VERSION.SDK_INT));
    }

    public Signal<String> getManufacturerNameSignal() {
        return new Signal<>(nonNull(Build.MANUFACTURER));
    }

    public Signal<String> getAndroidVersionSignal() {
        return new Signal<>(nonNull(Build.VERSION.RELEASE));
    }

    public Signal<String> getModelNameSignal() {
        return new Signal<>(nonNull(Build.MODEL));
    }

    public Signal<Long> getTotalInternalStorageSpaceSignal() {
        long total;
        try {
            total = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getTotalBytes();
        } catch (RuntimeException e) {
            total = 0L;
        }
        return new Signal<>(total);
    }

    public Signal<Long> getTotalRamSignal() {
        long total = 0L;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            total = memoryInfo.totalMem;
        }
        return new Signal<>(total);
    }

    public Signal<String> getKernelVersionSignal() {
        return new Signal<>(nonNull(System.getProperty("os.version")));
    }

    public Signal<Integer> getCoresCountSignal() {
        return new Signal<>(Runtime.getRuntime().availableProcessors());
    }

    public Signal<String> getBatteryHealthSignal() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int health = battery != null
                ? battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                : BatteryManager.BATTERY_HEALTH_UNKNOWN;
        final String name;
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD: name = "good"; break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: name = "overheat"; break;
            case BatteryManager.BATTERY_HEALTH_DEAD: name = "dead"; break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: name = "over voltage"; break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: name = "unspecified failure"; break;
            case BatteryManager.BATTERY_HEALTH_COLD: name = "cold"; break;
            default: name = "unknown";
        }
        return new Signal<>(name);
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }
}
