/*
 * Keeps one user management component for the whole process and builds it from a DataComponent,
 * the current Activity and fresh module instances.
 */
package raldetec.digital.usermanagement.di

import android.app.Activity
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkInfoModule
import kotlin.jvm.JvmStatic

object UserManagementInjector {

    /**
     * Reading this before init() throws UninitializedPropertyAccessException. Calling init() again
     * replaces the component, and objects injected earlier keep their old instances.
     */
    lateinit var userManagementComponent: UserManagementComponent

    @JvmStatic
    fun init(dataComponent: DataComponent, activity: Activity) {
        userManagementComponent = DaggerUserManagementComponent
            .builder().activity(activity)
            .dataComponent(dataComponent)
            .networkInfoModule(NetworkInfoModule())
            .userManagementModule(UserManagementModule())
            .build()
    }
}
