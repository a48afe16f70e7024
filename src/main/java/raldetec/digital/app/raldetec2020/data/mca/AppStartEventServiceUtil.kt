/*
 * An Activity extension that binds a service of the given class with BIND_AUTO_CREATE, creating
 * the service when it is not running.
 */
package raldetec.digital.app.raldetec2020.data.mca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

fun <T> Activity.bindAppStartService(
        connection: ServiceConnection, serviceClass: Class<T>) {
    this.bindService(Intent(this, serviceClass), connection, Context.BIND_AUTO_CREATE)
}
