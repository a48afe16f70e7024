// Stand-in for the torroro DeviceCheck SDK (com.torroro.devicecheck.sdk), which no registry serves.
package com.torroro.devicecheck.sdk.exception;

/** Thrown synchronously when a call cannot be started (no host set, malformed host). */
public class DeviceCheckException extends Exception {
    public DeviceCheckException(String message) {
        super(message);
    }

    public DeviceCheckException(String message, Throwable cause) {
        super(message, cause);
    }
}
