package de.raldetec.data.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Device id, node id and session id for tracking. A Java interface, so callers can read the ids
 * as properties or through their getters.
 */
public interface SessionInfoProvider {

    // These are parameter names for the ids. They are separate from the SharedPreferences
    // keys.
    String DEVICE_ID_PARAMETER_KEY = "dId";
    String SESSION_ID_PARAMETER_KEY = "sessionId";

    @NonNull
    String getDeviceId();

    @Nullable
    String getNodeId();

    @NonNull
    String getSessionId();

    void storeDeviceId(@NonNull String deviceId);

    void startNewSession();
}
