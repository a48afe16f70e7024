// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
package com.torroro.devicecheck.sdk.result;

public enum DeviceCheckResult {
    /** The device data was accepted by the device check service. */
    DONE,
    /** The service refused the data or could not be reached. */
    FAILED
}
