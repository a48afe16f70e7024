/*
 * Dagger component whose builder takes a Context instance and exposes it again through
 * provideApplication.
 */
package de.raldetec.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component

@Component
interface AppComponent {
    fun provideApplication(): Context

    @Component.Builder
    interface Builder {
        @BindsInstance fun application(application: Context): Builder
        fun build(): AppComponent
    }
}
