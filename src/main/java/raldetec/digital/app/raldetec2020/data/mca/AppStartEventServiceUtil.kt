package raldetec.digital.app.raldetec2020.data.mca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

/**
 * BIND_AUTO_CREATE creates the service if needed. Unbind later with the same connection.
 */
fun <T> Activity.bindAppStartService(
        appStartedEventService: ServiceConnection, java: Class<T>) {
    this.bindService(Intent(this, java), appStartedEventService, Context.BIND_AUTO_CREATE)
}
