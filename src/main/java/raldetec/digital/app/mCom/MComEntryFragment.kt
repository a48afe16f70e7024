/*
 * Sets up the MCom SDK and hands it this fragment's container, then fetches a JWT and uses it to
 * register a payment token. The fragment is its own CoroutineScope, running on whatever context
 * its creator supplies. Control runs from onViewCreated to setupSdkFlow and on to fetchJwt, whose
 * token callback stores the JWT in the shared view model and launches registerPaymentToken. Each
 * SDK listener callback puts this same fragment back into the container, and setupDone keeps that
 * re-display from repeating setup.
 */
package raldetec.digital.app.mCom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope

import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.domain.config.MComConfig
import de.rentavex.mComSDK.domain.config.ZWConfig
import de.rentavex.mComSDK.helper.SdkResultListener

import raldetec.digital.app.payment.registration.R

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import android.content.res.Configuration as AndroidConfiguration

internal class MComEntryFragment(
    override val coroutineContext: CoroutineContext,
    val viewModel: MComViewModel,
    private val fragmentManager: FragmentManager
) : Fragment(), CoroutineScope {

    /**
     * Lives only in this instance and is not saved to a Bundle, so a fragment rebuilt by the
     * activity's factory starts again at false.
     */
    var setupDone = false
    /**
     * Lets the anonymous listener below reach the fragment, since inside the listener `this` means
     * the listener.
     */
    private val fragment = this;
    private var theme = "light"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.mcom_entry_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the listener re-adds this fragment and its view is created again, so
        // the SDK is not configured or started twice.
        if (setupDone) return

        val userInterfaceCustomization: Configuration = viewModel.userInterfaceCustomization


        if (fragment.isDarkMode) {
            theme = "dark"
        }

        // Error, cancel and success each log and then replace the container's content with this
        // fragment, which returns the user to the entry screen.
        val sdkListener: SdkResultListener = object : SdkResultListener {
            override fun onError(error: String) {
                println("error happened: ${error}")
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_container_view, fragment)
                    .commitAllowingStateLoss()
            }

            override fun onCancel(result: String) {
                println("cancel clicked")
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_container_view, fragment)
                    .commitAllowingStateLoss()
            }

            override fun onSuccess(result: String) {
                System.out.println("exit, done")
                System.out.println(result)
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_container_view, fragment)
                    .commitAllowingStateLoss()
            }
        }

        // Both configurations are applied before setupSdkFlow, on the first view creation.
        MComSDK.configure(
            ZWConfig(
                getString(R.string.mcom_server_url),
                ZWConfig.ZWEnvironment.STAGING,
                ZWConfig.ZWLanguage.de
            )
        )

        // insert your integration data here:
        MComSDK.configureMCom(
            MComConfig(
                getString(R.string.mcom_server_url),
                MComConfig.MComIntegrationType.STAGING,
                "1.0.0",
                "DE"
            )
        )

        /* setup sdk flow  */
        MComSDK.setupSdkFlow(
            fragmentManager,
            R.id.fragment_container_view,
            userInterfaceCustomization,
            sdkListener,
            this,
            this
        )
        // Set only after setupSdkFlow returns, so if setup throws the flag stays false and the
        // next view creation tries again.
        setupDone = true;

        fetchJwt(
            customerId = viewModel.user.customerId,
            integrationId = "INTEGRATION_ID_PLACEHOLDER"
        )
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call; nothing is cached between
     * calls.
     */
    fun fetchJwt(customerId: String, integrationId: String) {
        val okHttpClient = OkHttpClient.Builder().build()
        // Scalars is registered before Gson, so the String response is read as raw text, while
        // MComTokenDto, which Scalars does not handle, falls through to Gson and is sent as JSON.
        val retrofit = Retrofit.Builder()
            .baseUrl(getString(R.string.mcom_api_url))
            .client(okHttpClient)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val mComApi = retrofit.create(MComApi::class.java)

        // On success the token is stored in viewModel.jwt before registration starts, so
        // registerPaymentToken reads it back from there; failures reach the error consumer in
        // subscribe, which prints them.
        mComApi.getToken(MComTokenDto(integrationId, customerId))
            .doOnSuccess { mComToken ->
                viewModel.jwt = mComToken
                viewModel.viewModelScope.launch {
                    // registerPaymentToken calls requireContext, which throws once the fragment is
                    // detached, so the launch is skipped in that case.
                    if (!isAdded) return@launch
                    // Suspends until the SDK's Deferred completes; its value is discarded.
                    registerPaymentToken(viewModel.jwt, viewModel.user.customerId).await()
                }
            }
            .doOnError { }
            .doFinally {
                doNothing()
            }.subscribe({ }, { error -> println("error happened: ${error}") })
    }

    /**
     * Returns the SDK's Deferred. UUID.fromString throws IllegalArgumentException when customerId
     * is not a UUID, and the !! throws when customerDetails is null.
     */
    suspend fun registerPaymentToken(jwt: String, customerId: String): Deferred<*> {
        return MComSDK.paymentTokenRegistration(jwt = jwt, customerId = UUID.fromString(customerId), viewModel.customerDetails!!, requireContext())
    }

    companion object {

        fun doNothing() {
        }

        /**
         * Masks uiMode with UI_MODE_NIGHT_MASK, and only UI_MODE_NIGHT_YES gives true; for example
         * 0x21 (night yes, type normal) & 0x30 = 0x20 gives true, while 0x11 gives 0x10, which is
         * false.
         */
        val MComEntryFragment.isDarkMode: Boolean
            get() {
                return when (resources.configuration.uiMode and AndroidConfiguration.UI_MODE_NIGHT_MASK) {
                    AndroidConfiguration.UI_MODE_NIGHT_YES -> true
                    AndroidConfiguration.UI_MODE_NIGHT_NO -> false
                    AndroidConfiguration.UI_MODE_NIGHT_UNDEFINED -> false
                    else -> false
                }
            }
    }
}
