package raldetec.digital.usermanagement.di

import dagger.Module
import dagger.Provides
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.events.EventRepository
import de.raldetec.ui.ApplicationScope
import raldetec.digital.usermanagement.data.UserManagementEvent
import raldetec.digital.usermanagement.data.registration.UserRegistrationData

@Module
class UserManagementModule {
    /**
     * Provides User Management Event Data Source class with application scope instance
     */
    @ApplicationScope
    @Provides
    fun provideUserManagementEventDataSource(): EventDataSource<UserManagementEvent> {
        // Scoped, so all targets injected by one component share this same EventRepository.
        return EventRepository()
    }

    /**
     * Provides UserRegistrationData class with application scope instance
     */
    @ApplicationScope
    @Provides
    fun provideUserRegistrationData(): UserRegistrationData {
        // Scoped, so every class injected by one component sees the same registration data.
        return UserRegistrationData()
    }


}
