// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
package com.torroro.devicecheck.sdk.result;

public enum SMSVerificationResult {
    /** The service confirmed the code for the token. */
    VERIFIED,
    /** The service refused the code. */
    NOT_VERIFIED,
    /** The service could not be reached or answered with an error. */
    ERROR
}
