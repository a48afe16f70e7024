/*
 * Reads the device, node and session ids from SharedPreferences. The first read of the device or
 * session id creates a new upper-case UUID, stores it and returns it. It uses the same keys as
 * PersistentSessionTracker, which replaces the session on process start. startNewSession always
 * overwrites the session id and its timestamp.
 */
package de.raldetec.data.session

import android.content.SharedPreferences

import androidx.core.content.edit

class PersistentSessionInfoProvider(private val preferences: SharedPreferences) : SessionInfoProvider {

    override val deviceId: String
        get() {
            // Once a value is stored, every later read returns that same id until storeDeviceId
            // replaces it.
            return (preferences.getString(DEVICE_ID_KEY, null)
                    ?: generateUUID().also {
                        preferences.edit {
                            putString(DEVICE_ID_KEY, it)
                        }
                    })
                .also { "tracing get deviceId $it".debug()  }
        }

    override val nodeId: String?
        get() {
            // Returns null when nothing is stored under NODE_ID_KEY, because no fallback value is
            // generated here.
            return preferences.getString(NODE_ID_KEY, null)
        }

    override val sessionId: String
        get() = (preferences.getString(SESSION_ID_KEY, null) ?: generateUUID().also {
            // The generated id is both stored and returned
            preferences.edit {
                putString(SESSION_ID_KEY, it)
                // The timestamp is written together with the id, so the tracker's expiry check
                // counts from when this session was created.
                putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        })
            .also { "tracing get sessionId $it".debug()  }

    override fun startNewSession() {
        generateUUID().also {
            "tracing new session $it".debug()
            preferences.edit {
                    putString(SESSION_ID_KEY, it)
                    putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        }
    }



    /**
     * Overwrites any stored device id without checking it.
     */
    override fun storeDeviceId(deviceId: String) =
        "tracing store deviceId $deviceId".debug().let {
            preferences.edit {
                putString(DEVICE_ID_KEY, deviceId)
            }
        }


}
