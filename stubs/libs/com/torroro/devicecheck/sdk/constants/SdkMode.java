// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
package com.torroro.devicecheck.sdk.constants;

/** Backend environment; the names match the card SDK's CardSdkMode. */
public enum SdkMode {
    STAGING,
    PRODUCTION
}
