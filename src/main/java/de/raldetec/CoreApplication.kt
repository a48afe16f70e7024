/*
 * Base Application that builds the Dagger AppComponent in onCreate and publishes it through a
 * static lateinit field. Subclasses must call super.onCreate, and reading appComponent before that
 * throws because the field is still unset.
 */
package de.raldetec

import android.app.Application
import de.raldetec.database.DatabaseManager
import de.raldetec.di.AppComponent
import de.raldetec.di.DaggerAppComponent
import javax.inject.Inject

abstract class CoreApplication : Application() {

    @Inject
    open lateinit var dbManager: DatabaseManager

    companion object {

        lateinit var appComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent
            .builder()
            .application(this)
            .build()
    }
}
