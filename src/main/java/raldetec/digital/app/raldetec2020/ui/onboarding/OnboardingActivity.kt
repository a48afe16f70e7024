/*
 * Hosts the startup screen and is the onboarding presenter's view. onCreate inflates the layout
 * and sets a transparent status bar, and attachBaseContext limits text scaling. onPostCreate looks
 * up the navigation controller once the content view exists. onStart binds the app-start service
 * and starts the presenter, and onStop undoes both, so each visible period has its own
 * subscriptions. Loading errors appear as an indefinite snackbar whose retry action calls the
 * presenter, and a non-error container dismisses it.
 */
package raldetec.digital.app.raldetec2020.ui.onboarding

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.material.snackbar.Snackbar

import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.AppStartedServiceConnection
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.util.setTransparentStatusBar
import de.raldetec.extensions.restrictTextScale

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.mca.bindAppStartService
import raldetec.digital.app.raldetec2020.databinding.ActivityMainBinding

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Activity to start up the app
 *
 */
class OnboardingActivity : AppCompatActivity(), OnBoardingContract.View {

    private val appStartedConnection: ServiceConnection = AppStartedServiceConnection()
    /**
     * The presenter is built on first access, which is onStart, so its dependency injection runs
     * then and not during field initialisation.
     */
    private val presenterLazy = lazy {
        createPresenter()
    }
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private lateinit var binding: ActivityMainBinding

    private var errorSnackbar: Snackbar? = null

    private lateinit var navController: NavController
    private val presenter: OnboardingPresenter by presenterLazy

    private fun createPresenter(): OnboardingPresenter {
        return OnboardingPresenter(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Text scaling is restricted on the base context right after it is attached, before any
        // layout is inflated.
        restrictTextScale(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        setTransparentStatusBar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
        // The controller is looked up by the nav host id in onPostCreate, after setContentView has
        // built the hierarchy that holds it.
        navController = findNavController(R.id.mainNavigationFragment)
        navController.addOnDestinationChangedListener { _, _, _ ->
            // destination changes need no handling here
        }
    }

    override fun onStart() {
        // The service is bound before presenter.init, and onStop unbinds it and shuts the
        // presenter down, so each start pairs one bind with one unbind.
        bindAppStartService(appStartedConnection, AppStartedEventService::class.java)
        presenter.init()
        super.onStart()
    }

    override fun onStop() {
        unbindService(appStartedConnection)
        // Clearing the presenter's subscriptions stops error events from reaching this view while
        // it is stopped; the next onStart resubscribes through init.
        presenter.shutdown()
        compositeDisposable.clear()
        super.onStop()
    }

    override fun showLoadingError(errorContainer: ErrorDataSource.Container) {
        if (errorContainer.isError) {
            // A null message becomes an empty string; LENGTH_INDEFINITE keeps the snackbar up
            // until retry or a later non-error container dismisses it.
            errorSnackbar = BaseSnackBar.createSnackBarError(
                this,
                binding.mainNavigationFragment,
                errorContainer.message ?: "",
                getString(R.string.Button_TryAgain),
                { v: View -> presenter.retryLoadUser() },
                length = Snackbar.LENGTH_INDEFINITE
            )

            errorSnackbar?.show()
        } else {
            // Dismisses only the snackbar last stored; if none was shown, nothing happens.
            errorSnackbar?.dismiss()
        }
    }
}
