/*
 * Dagger component that assembles the user management object graph from UserManagementModule and
 * NetworkInfoModule, and takes the bindings it exposes from DataComponent. It injects dependencies
 * into the activity, the nav controller and the registration and profile view models. The builder
 * binds the Activity as an instance, so any provision in the graph can ask for it.
 */
package raldetec.digital.usermanagement.di

import android.app.Activity
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkInfoModule
import de.raldetec.ui.ApplicationScope
import raldetec.digital.usermanagement.MainUserManagementActivity
import raldetec.digital.usermanagement.ui.UserManagementNavController
import raldetec.digital.usermanagement.ui.profile.ProfileViewModel
import raldetec.digital.usermanagement.ui.registration.RegistrationViewModel

/**
 * ApplicationScope ties the scoped provisions in UserManagementModule to one built component, so
 * every target injected from it shares the same instances.
 */
@ApplicationScope
@Component(modules = [UserManagementModule::class, NetworkInfoModule::class], dependencies = [DataComponent::class])
interface UserManagementComponent {
    fun inject(activity: MainUserManagementActivity)
    fun inject(navController: UserManagementNavController)
    fun inject(regViewModel: RegistrationViewModel)

    fun inject(profileViewModel: ProfileViewModel)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: Activity): Builder

        // DataComponent is a declared component dependency, so Dagger's build() throws if this
        // setter was not called first.
        fun dataComponent(dataComponent: DataComponent): Builder

        fun networkInfoModule(networkInfoModule: NetworkInfoModule): Builder

        /**
         * For building the component
         */
        fun build(): UserManagementComponent

        /**
         * To set the module for dependency injection.
         */
        fun userManagementModule(userManagementModule: UserManagementModule): Builder
    }

}
