/*
 * These SharedPreferences keys must stay the same for both the session provider and the tracker.
 */
package de.raldetec.data.session

const val DEVICE_ID_KEY = "DEVICE_ID"
const val SESSION_ID_KEY = "SESSION_ID"
const val SESSION_TIMESTAMP_KEY = "SESSION_TIMESTAMP"
const val NODE_ID_KEY = "key_session_id_v2"
