/*
 * Hosts the payment registration flow: the activity injects its view model while it is being
 * constructed, configures the MCom SDK, and puts the entry fragment in its container. The view
 * model is injected in the instance initializer, so it is ready before onCreate needs it. The
 * fragment factory and the first-launch transaction both build the entry fragment from the view
 * model's coroutine context and this activity's fragment manager.
 */
package raldetec.digital.app.mCom

import android.os.Bundle
import android.os.StrictMode

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewModelScope

import de.raldetec.app.BaseApplication
import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.domain.config.MComConfig

import raldetec.digital.app.mCom.data.di.PaymentMcomRegistrationInjector
import raldetec.digital.app.payment.registration.R

import javax.inject.Inject

internal class MComActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: MComViewModel

    /**
     * Runs before config and mCom because Kotlin runs initializers in declaration order; viewModel
     * must be injected before onCreate, since reading a lateinit that is not yet set throws.
     */
    init {
        val injector = BaseApplication.getInjectorFor("PaymentmComRegistration") as PaymentMcomRegistrationInjector
        injector.init(dataComponent = BaseApplication.getDataComponent(), mComActivity = this)
        injector.paymentRegistrationComponent.inject(this)
    }

    val config = MComConfig(
        BaseApplication.instance.getString(R.string.mcom_server_url),
        MComConfig.MComIntegrationType.STAGING,
        "DE",
        "0.0.1"
    )

    /**
     * Runs each time an instance is constructed, including when the system recreates the activity.
     */
    val mCom = MComSDK.configureMCom(config)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_RALDETEC2020_OnWhite)

        // The entry fragment takes constructor arguments, so the fragment manager rebuilds it
        // through this factory when it restores the activity (rotation, process restore).
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == MComEntryFragment::class.java.name) MComEntryFragment(viewModel.viewModelScope.coroutineContext, viewModel, supportFragmentManager)
                else super.instantiate(classLoader, className)
        }

        // The factory is set first because super.onCreate restores saved fragments, and it must
        // already be able to rebuild MComEntryFragment.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mcom_activity)

        /* allows network calls on the main thread */
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitAll().build()
        )

        // Only on a fresh start; on restore the fragment manager re-adds the saved fragment
        // itself, so adding here as well would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment_container_view, MComEntryFragment(viewModel.viewModelScope.coroutineContext, viewModel, supportFragmentManager))
                .commitAllowingStateLoss()
        }
    }

}
