/*
 * StandaloneActivity variant that holds back its enter transition on creation. It keeps
 * AppStartedEventService bound while started and releases the binding in onStop before the
 * superclass runs.
 */
package raldetec.digital.app.raldetec2020.ui

import android.content.ServiceConnection
import android.os.Bundle
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.ui.StandaloneActivity

class Raldetec2020StandAloneActivity : StandaloneActivity(){
    private val serviceConnection: ServiceConnection = AppStartedServiceConnection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until startPostponedEnterTransition is called on this
        // activity.
        postponeEnterTransition()

    }

    override fun onStart() {
        super.onStart()
        bindAppStartService(serviceConnection, AppStartedEventService::class.java)
    }

    override fun onStop() {
        unbindService(serviceConnection)
        super.onStop()
    }
}
