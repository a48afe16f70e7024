/*
 * Runs a bank-consent and device-registration flow inside one fragment and reports every outcome
 * to the presenter through takeData followed by finishWith. When the view is created, it posts the
 * data given through showPreviousData to fetch a consent, or reuses a cached one for the same
 * bank. Only then does it enable the button that opens the consent page in a WebView. A redirect
 * carrying a code parameter triggers a consent-status query, and its first account is reported.
 * Next come FIDO2 preRegister, the credential intent, register and, last, payment registration
 * confirmation. The steps share consent, paymentRegId and the binding, so each must follow the one
 * before it.
 */
package de.rentavex.mComSDK

import android.app.Activity.RESULT_OK
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions

import de.rentavex.mComSDK.config.Texts
import de.rentavex.mComSDK.databinding.ConsentBinding
import de.rentavex.mComSDK.domain.ConsentStatus
import de.rentavex.mComSDK.domain.JwtPayload
import de.rentavex.mComSDK.domain.authentication.RegisterResponse
import de.rentavex.mComSDK.domain.response.ManualIbanEntryAndAvsSDKResponse
import de.rentavex.mComSDK.domain.response.PaymentRegistrationConfirmationResponse
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.ResolveType
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.CommonViewModel
import de.rentavex.mComSDK.helper.SdkInterface
import de.rentavex.mComSDK.helper.UiTextInjector
import de.rentavex.mComSDK.services.FidoService
import de.rentavex.mComSDK.services.fido2RegisterHandler
import de.rentavex.mComSDK.services.getConsentStatus
import de.rentavex.mComSDK.services.getConsentViaPost
import de.rentavex.mComSDK.services.preRegister
import de.rentavex.mComSDK.services.register
import de.rentavex.mComSDK.services.requestToConfirmPaymentRegistration

import java.nio.charset.Charset

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * presenter receives all results, style is a theme resource applied in onCreateView (null falls
 * back to 0), and texts can override the two button labels.
 */
class Consent(
    val presenter: SdkInterface.IPresenter,
    val style: Int? = 0,

    val texts: Texts.ConsentView? = null
) : Fragment(R.layout.consent), SdkInterface.IView.IConsentView {

    /**
     * The same instance parses the preRegister options and supplies the requestId that register
     * sends, so both calls go through this one object.
     */
    private var fidoService = FidoService()

    /**
     * Non-null only between onCreateView and onDestroyView; the callbacks below dereference it
     * with !!, so they assume the view still exists when they run.
     */
    private var binding: ConsentBinding? = null

    /**
     * Activity-scoped in onCreateView, so its consent list is shared with other fragments of the
     * same activity; it must be set before onViewCreated and applyConsentResult read it.
     */
    private lateinit var viewModel: CommonViewModel
    /**
     * Points at binding.webview; showWebView installs its client, and a code redirect destroys it.
     */
    private var webView: WebView? = null

    /**
     * Assigned in onCreate and handed to fido2RegisterHandler when the credential intent is built.
     */
    private var fido2Client: Fido2ApiClient? = null

    // Fields for data from previous fragment screen
    private var previousDataMap: Map<String, Any>? = null
    /**
     * onCreate parses this into previousDataMap only if showPreviousData ran before onCreate;
     * onViewCreated needs previousDataMap for both the bankName lookup and getConsentViaPost.
     */
    private var previousData: String? = null

    // Last data passed to showData; not read anywhere.
    private var shownData: String? = null

    /**
     * Captured in onCreateView from getContext() and used with !! by UiTextInjector in
     * onViewCreated.
     */
    private var context: Context? = null

    // as JSON object, for simple access
    private var consent: de.rentavex.mComSDK.domain.Consent? = null

    /**
     * Stays empty until handleConsentStatus stores the consent-status ID, so
     * confirmPaymentRegistration depends on that step having run.
     */
    private var paymentRegId: String = ""

    /**
     * Initializing this as a property registers it during construction, before the fragment is
     * created, as the Activity Result API requires; registerDevice launches it and each result
     * lands in handleCredentialResult.
     */
    private val credentialLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultCallback<ActivityResult> { result ->
            this.handleCredentialResult(result)
        })

    // Is called as Callback-Block from credentialLauncher ^.
    private fun handleCredentialResult(activityResult: ActivityResult) {
        // Null when the result has no intent or the intent lacks the FIDO2 credential extra.
        val credentialExtra = activityResult.data?.getByteArrayExtra(
            Fido.FIDO2_KEY_CREDENTIAL_EXTRA)

        // Three outcomes: a non-OK result code shows the cancel toast, OK without credential bytes
        // shows not_valid, and only OK with bytes continues; none of the toast paths calls the
        // presenter.
        if (activityResult.resultCode == RESULT_OK) {
            if (credentialExtra != null) {
                val publicKeyCredential = PublicKeyCredential.deserializeFromBytes(credentialExtra)
                // An authenticator error is only shown as a toast; any other response is cast to
                // an attestation response.
                val errorResponse = publicKeyCredential.response as? AuthenticatorErrorResponse
                if (errorResponse != null) {
                    Toast.makeText(requireContext(), errorResponse.errorMessage, Toast.LENGTH_LONG).show()
                } else {
                    val authenticatorAttestationResponse = publicKeyCredential.response as AuthenticatorAttestationResponse

                    // Extract Customer ID
                    // Pick up merchantServerJWT
                    val jwt: String = MComSDK.merchantServerJWT

                    // The customer ID comes from the merchant JWT: for "aaa.bbb.ccc", split gives
                    // decoded[1] = "bbb", which is base64url-decoded to the JSON payload.
                    var customerId: String?
                    val decoded = jwt.split(".")
                    val jwtPayload: String = Base64.decode(decoded[1].toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE).toString(Charset.forName("UTF-8"))

                    val token = Klaxon().parse<JwtPayload>(jwtPayload)
                    // Null if parsing fails or the payload lacks the field; the register call
                    // below asserts it with !!.
                    customerId = token?.payload?.customerId

                    // Runs the network round trip on an IO thread so the main thread is not
                    // blocked while awaiting register.
                    CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {

                        // Both byte arrays go through toBase64, which gives URL-safe Base64
                        // without padding or line breaks.
                        val attestationObject = authenticatorAttestationResponse.attestationObject.toBase64()
                        val clientDataJSON = authenticatorAttestationResponse.clientDataJSON.toBase64()

                        // register
                        val register = register(
                            MComSDK.applicationId, customerId!!, fidoService.requestId,
                            attestationObject, clientDataJSON
                        )
                        // Suspends until the register request yields its raw response string.
                        val responseData = register.await()
                        try {
                            // A null parse result makes resultModel!! throw, which the catch below
                            // turns into an ERROR result like any other parse failure.
                            val resultModel: RegisterResponse? = Klaxon().parse<RegisterResponse>(responseData)

                            // Only a completed registration moves on to confirmation, using the
                            // device ID and access token from the register response. Any other
                            // register response is passed on and finishes with ERROR.
                            if (resultModel!!.successfullyCompleted) {
                                confirmPaymentRegistration(resultModel.deviceId, resultModel.accessToken)
                            } else {
                                presenter.takeData(responseData)
                                presenter.finishWith(Result.ERROR)
                            }
                        } catch (e: Exception){
                            e.printStackTrace()
                            // The raw register response is embedded inside a quoted, bracketed
                            // errorCodes string, and the responseStatus value keeps its
                            // surrounding spaces.
                            presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCodes\": \"[" + responseData + "]\" }")
                            presenter.finishWith(Result.ERROR)
                        }
                    }
                }
            } else {
                Toast.makeText(requireContext(), R.string.not_valid, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(requireContext(), R.string.cancel, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Order inside: FIDO2 client first, then the back-press handler, then parsing of previousData,
     * which needs showPreviousData to have run already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set FIDO2 API client
        setFido2APiClient(Fido.getFido2ApiClient(requireContext()))

        // This callback will only be called when this fragment is at least Started.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true){
                // Back press reports USER_CANCELLED as a JSON array and finishes with CANCEL
                // instead of popping the fragment; the callback is tied to this fragment's
                // lifecycle.
                override fun handleOnBackPressed() {
                    presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCodes\": [\"" + ErrorCodes.USER_CANCELLED + "\"] }")
                    presenter.finishWith(Result.CANCEL)
                }
            }
        )

        if(previousData != null) {
            // The !! makes onCreate throw if Klaxon returns null for the previous data.
            previousDataMap = Klaxon().parse<Map<String, Any>>(previousData!!)!!
        }
    }

    /**
     * Hides the consent text and buttons, installs the redirect-watching client, then loads
     * consent.location.
     */
    private fun showWebView(consentRefToken: Ref.ObjectRef<String>, view: View) {
        binding!!.authUrl.visibility = View.INVISIBLE
        binding!!.consentInfoText.visibility = View.INVISIBLE
        binding!!.consentBackButton.visibility = View.INVISIBLE
        binding!!.consentInfoHeadline.visibility = View.INVISIBLE
        webView!!.webViewClient = object : WebViewClient() {
            // Every navigation is loaded in this same WebView, and returning true keeps it from
            // being handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                if (request.url != null && view != null) {
                    view.loadUrl(request.url.toString())
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Only a "?code=" match is treated as success: ".../cb?code=abc&state=x" yields
                // code "abc", but ".../cb?state=x&code=abc" contains "&code=" and falls through to
                // the next test.
                if(url.contains("?code=")) {
                    // read the code query parameter
                    binding!!.consentProgressBar.visibility =View.VISIBLE
                    val code = Uri.parse(url).getQueryParameter("code")
                    // Stored in the shared reference that getConsentStatus reads below.
                    consentRefToken.element = code!!
                    // close web view
                    binding!!.webview.visibility = View.INVISIBLE
                    // The WebView is destroyed here and the consent-page button stays hidden, so
                    // this view cannot open the consent page again.
                    webView!!.removeView(view)
                    webView!!.removeAllViews()
                    webView!!.destroy()
                    // Execute getConsentStatus() in a non-ui thread
                    binding!!.consentProgressBar.setProgress(33, true)
                    // wait until data arrives
                    val consentStatusLocalRef: Ref.ObjectRef<String> = Ref.ObjectRef()
                    // Fetches the consent status off the main thread using the paymentRegId from
                    // the parsed consent, the application ID and the redirect code.
                    CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
                        binding!!.consentProgressBar.setProgress(50, true)
                        val getConsentDataDeferred = getConsentStatus(consent?.paymentRegId!!, MComSDK.applicationId, consentRefToken.element)
                        // Wait until Data is present
                        consentStatusLocalRef.element = getConsentDataDeferred.await()
                        // Thread out of the non-ui thread on the main thread to draw screen.
                        activity?.runOnUiThread {
                            // handleConsentStatus updates views, so it runs on the UI thread; if
                            // the fragment has no activity by then, the result is dropped.
                            this@Consent.handleConsentStatus(consentStatusLocalRef)
                        }
                    }
                } else if(url.contains("success=false")){
                    // Send state back to presenter.
                    presenter.next()
                    // close web view again
                    binding!!.webview.visibility = View.INVISIBLE
                    webView!!.removeView(view)
                    webView!!.removeAllViews()
                    binding!!.authUrl.visibility = View.VISIBLE
                    binding!!.consentInfoText.visibility = View.VISIBLE
                    binding!!.consentBackButton.visibility = View.VISIBLE
                }
            }
        }

        // Open Web view

        webView!!.apply {
            // consent is set only by applyConsentResult, which is why the button stays disabled
            // until then.
            loadUrl(consent?.location!!)
            binding!!.webview.visibility = View.VISIBLE
        }
    }

    private fun goBack(view: View) {
        // Back navigation goes through the presenter; no result is reported.
        presenter.previous()
    }

    /**
     * confirm Payment Registration after creation of the keys on the device is completed successfully.
     *
     * @param deviceId the device id from the register response
     * @param accessToken the access token from the register response
     */
    fun confirmPaymentRegistration(deviceId: String, accessToken: String) {
        // Execute confirm request in a non-ui thread
        CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {

            // The merchant JWT goes to the server unchanged, together with the register response's
            // device ID and access token and the paymentRegId stored by handleConsentStatus.
            val jwt: String = MComSDK.merchantServerJWT

            /*
            Send confirmation on registering to the MerchantServer and wait for result.
            */
            val confirmPaymentRegistrationDeferred = requestToConfirmPaymentRegistration(
                jwt,
                deviceId,
                paymentRegId,
                accessToken
            )
            val response = confirmPaymentRegistrationDeferred.await()
            // parse the result and check whether the process is handled successfully or not
            try {
                // Parsing runs before the responseErrors check, so a reply Klaxon cannot parse
                // ends in the catch block even if it contains responseErrors.
                val reponseConfirmationParsed = Klaxon().parse<PaymentRegistrationConfirmationResponse>(response)
                // The SDK's application ID replaces whatever the server sent, so the JSON given to
                // the presenter carries it.
                reponseConfirmationParsed?.applicationId = MComSDK.applicationId

                // A reply with responseErrors finishes with ERROR and ends here. Otherwise a
                // non-empty pspJWT reports SUCCESS with ResolveType.AVS.
                if (response.contains("responseErrors"))  {
                    presenter.takeData(response)
                    presenter.finishWith(Result.ERROR)
                    return@launch
                }
                // An empty pspJWT falls through, and this coroutine then makes no takeData or
                // finishWith call.
                if (reponseConfirmationParsed!!.pspJWT != "") {
                    presenter.takeData(Klaxon().toJsonString(reponseConfirmationParsed))
                    presenter.finishWith(Result.SUCCESS, ResolveType.AVS)
                }
            } catch (e: Exception) {
                // TODO handle individual Error
                presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCode\": \"" + e + "\" }")
                // Unlike the other errors, this uses the key errorCode and embeds the exception's
                // toString().
                presenter.finishWith(Result.ERROR)
            }
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Wrapping the activity in the theme and cloning the inflater makes the style apply to
        // every inflated view.
        val context = ContextThemeWrapper(activity, style ?: 0)
        val localInflater = inflater.cloneInContext(context)
        localInflater.inflate(R.layout.consent, container, false)
        binding = ConsentBinding.inflate(localInflater, container, false)
        // Init webView
        webView = binding!!.webview
        // JavaScript is on for the consent pages loaded in showWebView.
        webView!!.settings.javaScriptEnabled = true

        val activity = requireActivity()
        // Keyed to the activity, so cached consents survive this fragment being recreated.
        viewModel = ViewModelProvider(activity)[CommonViewModel::class.java]

        this.context = getContext()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order: label overrides, injected texts, the cached-consent lookup, the consent fetch,
        // and finally the button wiring with authUrl disabled.
        super.onViewCreated(view, savedInstanceState)

        // Texts
        if (texts != null) {
            // A null text leaves the layout's own label.
            texts?.consentBackButton?.let { binding!!.consentBackButton.setText(it) }
            texts?.consentConfirmButton?.let { binding!!.authUrl.setText(it) }
        }

        // Needs the context stored in onCreateView.
        val uiTextInjector = UiTextInjector("consentText", "consentHeadline", "consentLinks", context!!, binding!!.consentInfoText, presenter)
        binding!!.consentInfoHeadline.text = uiTextInjector.getHeadline()
        binding!!.consentInfoText.text = uiTextInjector.getText()
        uiTextInjector.makeClickableLinks()

        // Check whether current data is present in CList
        val position: Ref.IntRef = Ref.IntRef()
        // -1 means no cached consent for this bank.
        position.element = -1

        // Add consent to viewModel if it is not in viewModel
        val jsonList: ArrayList<String>? = viewModel.getCList().value

        if (jsonList!=null) {
            // Each cached entry is parsed and compared by bankName; the last match wins, so for
            // banks [X, Y, X] and bankName X the position is 2. An entry without bankName makes !!
            // throw.
            for((index, cListElement) in jsonList.withIndex()) {
                val consentJson: de.rentavex.mComSDK.domain.Consent? = Klaxon().parse<de.rentavex.mComSDK.domain.Consent>(cListElement)
                if (consentJson?.bankName!! == previousDataMap!!["bankName"]) {
                    position.element = index
                }
            }
        }

        val consentDataRef: Ref.ObjectRef<String> = Ref.ObjectRef()
        // The consent is fetched even when a cached one was found; applyConsentResult then
        // replaces the fetched data with the cached entry.
        CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
            // Get Consent from Server
            val getConsentDeferred = getConsentViaPost(previousDataMap!!)
            // Wait until Data is present
            val consentData: String = getConsentDeferred.await()
            // Save data to reference
            consentDataRef.element = consentData
            activity?.runOnUiThread {
                // applyConsentResult touches the binding, so it runs on the UI thread.
                applyConsentResult(position, consentDataRef)
            }
        }

        val consentRefToken: Ref.ObjectRef<String> = Ref.ObjectRef()
        // Shared between the click handler and onPageStarted, which stores the redirect code in
        // it.
        consentRefToken.element = ""
        // Stays disabled until applyConsentResult has parsed the consent that showWebView opens.
        binding!!.authUrl.isEnabled = false
        // Each click reinstalls the WebView client and reloads the consent location.
        binding!!.authUrl.setOnClickListener { _ ->
            showWebView(consentRefToken, view)
        }

        binding!!.consentBackButton.setOnClickListener{
            view ->
            goBack(view)
        }
    }

    private fun applyConsentResult(position: Ref.IntRef, consentDataRef: Ref.ObjectRef<String>) {
        // With no cached entry, the fetched string is added under "consent" before the error
        // checks, so an error string is cached too; otherwise the cached entry is read again from
        // the current list.
        if (position.element == -1) {
            viewModel.addNewValue("consent", consentDataRef.element)
        } else {
            consentDataRef.element = viewModel.getCList().value?.get(position.element)!!
        }

        // Error replies are told apart only by these string forms: exactly "TIMEOUT EXCEPTION", or
        // a start of "EXCEPTION THROWN" or "invalid"; any of them finishes with ERROR.
        if (consentDataRef.element == "TIMEOUT EXCEPTION" || consentDataRef.element.startsWith("EXCEPTION THROWN") || consentDataRef.element.startsWith("invalid")) {
            presenter.takeData(consentDataRef.element)
            presenter.finishWith(Result.ERROR)
        } else {
            consent = Klaxon().parse<de.rentavex.mComSDK.domain.Consent>(consentDataRef.element)
            // Safe-call access means nothing is enabled if the view was destroyed while fetching.
            binding?.authUrl?.isEnabled = true
        }
    }

    private fun handleConsentStatus(consentStatusLocalRef: Ref.ObjectRef<String>) {
        // Uses the same error-string tests as applyConsentResult.
        if (consentStatusLocalRef.element == "TIMEOUT EXCEPTION" || consentStatusLocalRef.element.startsWith("EXCEPTION THROWN") || consentStatusLocalRef.element.startsWith("invalid")) {
            presenter.takeData(consentStatusLocalRef.element)
            presenter.finishWith(Result.ERROR)
        } else {
            binding!!.consentProgressBar.setProgress(66, true)
            val consentStatusRef: ConsentStatus? = Klaxon().parse<ConsentStatus>(consentStatusLocalRef.element)

            // No accounts finishes with ERROR, still tagged ResolveType.AVS.
            if (consentStatusRef!!.accounts.size == 0) {
                binding!!.consentProgressBar.setProgress(75, true)
                presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCodes\": \"[" + ErrorCodes.UNEXPECTED_ERROR + "]\" }")
                presenter.finishWith(Result.ERROR, ResolveType.AVS)
            }

            // TODO only one account is expected. Change code if more accounts are expected.
            else {
                // Only accounts[0] is read; the account data goes to the presenter now, and
                // registration and confirmation follow later.
                binding!!.consentProgressBar.setProgress(75, true)
                val resultAvs = ManualIbanEntryAndAvsSDKResponse()
                resultAvs.responseStatus = ValidationResponseStatus.OK
                resultAvs.applicationId = MComSDK.applicationId
                resultAvs.paymentRegId = consentStatusRef.paymentRegId
                resultAvs.maskedIBAN = consentStatusRef.accounts[0].maskedIBAN
                resultAvs.bic = consentStatusRef.accounts[0].bic
                resultAvs.bankName = consentStatusRef.accounts[0].bankName

                // Send state back to result fragment.
                presenter.takeData(Klaxon().toJsonString(resultAvs))

                // Save paymentRegId for the payment registration confirmation.
                paymentRegId = consentStatusRef.paymentRegId

                // Starts the FIDO2 chain that ends in handleCredentialResult and then
                // confirmPaymentRegistration.
                registerDevice()
            }
        }
    }

    fun registerDevice() {
        // The customer ID is decoded from the JWT as in handleCredentialResult; the customer ID
        // and preRegister calls sit outside the try, so only option parsing and launching the
        // inner coroutine are covered.
        CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
            // Extract Customer ID
            // Pick up merchantServerJWT
            val jwt: String = MComSDK.merchantServerJWT

            var customerId: String?
            val decoded = jwt.split(".")
            val jwtPayload: String = Base64.decode(decoded[1].toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE).toString(Charset.forName("UTF-8"))

            val token = Klaxon().parse<JwtPayload>(jwtPayload)
            customerId = token?.payload?.customerId

            // Post a request to get the preRegister data
            val preRegisterDeferred = preRegister(customerId!!, MComSDK.applicationId)
            val preRegisterResponse = preRegisterDeferred.await()

            try {
                val options: PublicKeyCredentialCreationOptions =
                    fidoService.parsePublicKeyCredentialCreationOptions(preRegisterResponse)
                // lifecycleScope runs on the main thread and is cancelled with the fragment;
                // exceptions thrown inside it are not caught by the surrounding try.
                lifecycleScope.launch {
                    val pendingIntent: PendingIntent? = fido2RegisterHandler(
                        options,
                        fido2Client
                    )
                    // A null intent launches nothing, and the presenter gets no result.
                    if (pendingIntent != null) {
                        credentialLauncher.launch(
                            IntentSenderRequest.Builder(pendingIntent).build()
                        )
                    }
                }
            } catch (e: KlaxonException){
                e.printStackTrace()
                presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCodes\": \"[TODO: Code for problem with parsing data for preRegister: " + e + "]\" }")
                presenter.finishWith(Result.ERROR)
            } catch (e: Exception) {
                e.printStackTrace()
                presenter.takeData("{ \"responseStatus\": \" " + ValidationResponseStatus.NO_OK + " \", \"errorCodes\": \"[TODO: Code for problem with parsing data for preRegister: " + e + "]\" }")
                presenter.finishWith(Result.ERROR)
            }
        }
    }

    fun setFido2APiClient(client: Fido2ApiClient?) {
        // onCreate calls this; calling it again replaces the client used by later registrations.
        fido2Client = client
    }

    override fun showData(data: String) {
        StringBuilder().append("Show data - ").append(data)

        shownData = data
    }

    override fun showPreviousData(data: String) {
        // Only takes effect if called before onCreate, which parses it.
        previousData = data
    }

    // Helper function to transform ByteArray to Base64.

    fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
