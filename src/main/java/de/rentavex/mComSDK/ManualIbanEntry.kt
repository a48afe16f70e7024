/*
 * Runs the second step of manual IBAN entry: it validates the typed IBAN, shows a matching error
 * label, and after a successful validation registers the device with FIDO2 before confirming the
 * payment registration. Control runs onRegisterClick, then showValidationResult, registerDevice,
 * credentialLauncher, handleCredentialResult and finally confirmPaymentRegistration, with network
 * calls on the IO dispatcher and view changes on the main thread. The customer id comes from the
 * payload segment of MComSDK.merchantServerJWT, and paymentRegId is stored during validation for
 * the later confirmation call. Outcomes are reported by passing a JSON string to
 * presenter.takeData and then calling presenter.finishWith.
 */
package de.rentavex.mComSDK

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

import de.rentavex.mComSDK.config.Texts
import de.rentavex.mComSDK.databinding.ManualIbanEntryBinding
import de.rentavex.mComSDK.domain.JwtPayload
import de.rentavex.mComSDK.domain.authentication.RegisterResponse
import de.rentavex.mComSDK.domain.response.ManualIbanEntryAndAvsSDKResponse
import de.rentavex.mComSDK.domain.response.ManualIbanEntryErrorResponse
import de.rentavex.mComSDK.domain.response.ManualIbanEntryResponse
import de.rentavex.mComSDK.domain.response.PaymentRegistrationConfirmationResponse
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.ManualIbanEntryErrorCodes
import de.rentavex.mComSDK.enums.ManualIbanEntryErrorCodesForUser
import de.rentavex.mComSDK.enums.ResolveType
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.SdkInterface
import de.rentavex.mComSDK.helper.ZWEncryptionHandler
import de.rentavex.mComSDK.services.FidoService
import de.rentavex.mComSDK.services.fido2RegisterHandler
import de.rentavex.mComSDK.services.preRegister
import de.rentavex.mComSDK.services.register
import de.rentavex.mComSDK.services.requestToConfirmPaymentRegistration

import java.io.StringReader

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *
 * Is responsible to show second step dialog for manual IBAN entry
 * @property presenter is responsible to react on errors or user inputs and react properly
 * @property style is for passed style of the mComSDK
 * @property texts is for passed text of the mComSDK
 *
 */
class ManualIbanEntry(
    /** presenter is responsible to react on errors or user inputs and react properly */
    private val presenter: SdkInterface.IPresenter,
    /** style is for passed style of the mComSDK */
    private val style: Int? = 0,
    /** text is for passed text of the mComSDK */
    private val texts: Texts.ManualIbanEntryView? = null
) :

    Fragment(R.layout.manual_iban_entry), SdkInterface.IView.IManualIbanEntryView {
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Outside that window the
     * binding getter throws, and this includes showValidationResult when it is posted back from a
     * background coroutine.
     */
    private var _binding: ManualIbanEntryBinding? = null
    private var appContext: Context? = null
    private var uuid: String = presenter.uuid
    /**
     * Counts consecutive validation errors. A successful validation resets it to 0, and the fifth
     * error in a row ends the flow with Result.ERROR.
     */
    private var failedAttempts = 0
    /**
     * Parent job for the CoroutineScope(coroutineContext) launches in this fragment.
     */
    private var job: Job = Job()
    /**
     * Combines the main dispatcher with job. The launches add Dispatchers.IO, which replaces the
     * dispatcher, so their bodies run on IO while job stays their parent.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * @property fidoService defines class FidoService that contains fido fun
     * @property paymentRegId is for paymentRegId
     */
    private var fidoService = FidoService()
    /**
     * Stays empty until showValidationResult stores the validated id, so
     * confirmPaymentRegistration depends on a successful validation having run first.
     */
    private var paymentRegId: String = ""

    /**
     * Created in onCreate and handed to fido2RegisterHandler in registerDevice.
     */
    var fido2APiClient: Fido2ApiClient? = null

    /** Launches the FIDO2 credential creation and hands its result to [handleCredentialResult] */
    private val credentialLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            handleCredentialResult(activityResult)
        }

    //get the result after register to use credential
    /**
     * Handles the result of credential creation and registration.
     * @param activityResult is the result of credential creation and registration.
     * It can be an error, cancel, or successfully completed registration
     */
    private fun handleCredentialResult(
        activityResult: ActivityResult
    ) {

        val data: Intent? = activityResult.data
        // Null when the result carries no data Intent or no credential extra under that key.
        val credBytes: ByteArray? = data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)

        // The result code is checked first, so a cancelled flow shows the cancel toast whatever
        // the extras hold. The first two branches only show a toast, and the fragment stays open.
        when {
            activityResult.resultCode != Activity.RESULT_OK -> {
                Toast.makeText(requireContext(), R.string.cancel, Toast.LENGTH_LONG).show()
            }
            credBytes == null -> {
                Toast.makeText(requireContext(), R.string.not_valid, Toast.LENGTH_LONG).show()
            }
            else -> {
                val cred = PublicKeyCredential.deserializeFromBytes(credBytes)
                val response = cred.response
                // The authenticator reports failures as an error response that carries a readable
                // message, which is shown as a toast.
                if (response is AuthenticatorErrorResponse) {
                    Toast.makeText(requireContext(), response.errorMessage, Toast.LENGTH_LONG)
                        .show()
                } else {
                    // Any response that is not an error response is treated as an attestation
                    // response.
                    val registerData: AuthenticatorAttestationResponse =
                        response as AuthenticatorAttestationResponse
                    // This scope is built from GlobalScope's context, so the registration call is
                    // not tied to the fragment's job or lifecycle.
                    val coroutineScope = CoroutineScope(GlobalScope.coroutineContext)
                    // A JWT has the form header.payload.signature, so for "h.p.s" chunks[1] is
                    // "p", the payload segment.
                    val chunks = MComSDK.merchantServerJWT.split(".")
                    // The payload is Base64url-encoded, so it is decoded with the URL_SAFE flag
                    // before being read as UTF-8 JSON.
                    val payloadBytes = Base64.decode(chunks[1].toByteArray(charset("UTF-8")), Base64.URL_SAFE)
                    val merchantServerJWTPayloadJsonString = String(payloadBytes, charset("UTF-8"))
                    val merchantServerJWTPayload =
                        Klaxon().parser(JwtPayload::class).parse(StringReader(merchantServerJWTPayloadJsonString)) as JsonObject
                    // Read from the nested payload object. It is null when the JWT payload has no
                    // customerId.
                    val customerId: String? =
                        (Klaxon().fromJsonObject(
                            merchantServerJWTPayload,
                            JwtPayload::class.java,
                            JwtPayload::class
                        ) as JwtPayload?)?.payload?.customerId

                    coroutineScope.launch(Dispatchers.IO) {
                        // Sends the attestation to the server together with the request id from
                        // fidoService. Both binary fields use toBase64, so they are URL-safe and
                        // unpadded. The call requires a non-null customerId.
                        val res = register(
                            MComSDK.applicationId,
                            customerId!!,
                            fidoService.requestId,
                            registerData.attestationObject.toBase64(),
                            registerData.clientDataJSON.toBase64(),
                        ).await()
                        // A parse failure or a null result falls into the catch block, which
                        // embeds the raw response text in errorCodes and ends with ERROR.
                        try {
                            val response = Klaxon().parser(RegisterResponse::class)
                                .parse(StringReader(res)) as JsonObject
                            val result = (Klaxon().fromJsonObject(
                                response,
                                RegisterResponse::class.java,
                                RegisterResponse::class
                            ) as RegisterResponse?)
                            // Only a successfully completed registration goes on to the second
                            // call, which uses the device id and access token the server returned.
                            if (result!!.successfullyCompleted) {
                                confirmPaymentRegistration(
                                    result.deviceId,
                                    result.accessToken
                                )

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            presenter.takeData(
                                "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCodes\": \"[$res]\" }"
                            )
                            presenter.finishWith(Result.ERROR)

                        }
                    }
                }
            }
        }
    }



    /**
     *
     * Is responsible to handle cancel action and take user back to checkout domain
     * @param view of the manual IBAN entry
     *
     */
    private fun onCancelClick(view: View) {
        // Reports the cancel with ErrorCodes.USER_CANCELLED. The back-press handler in onCreate
        // uses ManualIbanEntryErrorCodes.USER_CANCELLED instead.
        presenter.takeData(
            "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCodes\": [\"${ErrorCodes.USER_CANCELLED}\"] }"
        )
        presenter.finishWith(Result.CANCEL)
    }

    /**
     *
     * Is responsible to handle register action through SDK
     * @property inputData is Iban passed by the user
     *
     */
    private fun onRegisterClick(view: View) {
        // Only an empty field or a single newline is ignored. Other whitespace-only input is still
        // sent for validation.
        val inputData: String = binding.textInputEditTextIban.text.toString()
        if (inputData != "" && inputData != "\n") {
            val chunks = MComSDK.merchantServerJWT.split(".")
            val payloadBytes = Base64.decode(chunks[1].toByteArray(charset("UTF-8")), Base64.URL_SAFE)
            val merchantServerJWTPayloadJsonString = String(payloadBytes, charset("UTF-8"))
            val merchantServerJWTPayload =
                Klaxon().parser(JwtPayload::class).parse(StringReader(merchantServerJWTPayloadJsonString)) as JsonObject
            // The whole decoded JWT payload is passed to validateManualIban along with the IBAN
            // JSON.
            var merchantServerJWTPayloadJson: JwtPayload? =
                (Klaxon().fromJsonObject(merchantServerJWTPayload, JwtPayload::class.java, JwtPayload::class) as JwtPayload?)
            // quotes and backslashes are escaped so the input stays inside the JSON string
            val escapedInput = inputData.replace("\\", "\\\\").replace("\"", "\\\"")
            // For example, the input ab"c becomes { "iban": "ab\"c" }.
            val iban = "{ \"iban\": \"$escapedInput\" }"
            // Validation runs on IO under job. The result is posted back to the UI thread because
            // showValidationResult changes views.
            CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
                val result: String = ZWEncryptionHandler.validateManualIban(merchantServerJWTPayloadJson!!, iban)
                // When the fragment is no longer attached, activity is null and the validation
                // result is dropped.
                activity?.runOnUiThread {
                    showValidationResult(result)
                }
            }
        }


    }

    /**
     *
     * Is responsible to confirm payment registration through SDK (second call)
     * @property deviceId is id of the device
     * @property accessToken is the token to access to mcom
     *
     */
    fun confirmPaymentRegistration(deviceId: String, accessToken: String) {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            val merchantJwt = MComSDK.merchantServerJWT
            // Uses the deviceId and accessToken returned by register, plus the paymentRegId stored
            // by showValidationResult.
            val res = requestToConfirmPaymentRegistration(merchantJwt, deviceId, paymentRegId, accessToken).await()

            try {
                val response = Klaxon().parser(PaymentRegistrationConfirmationResponse::class)
                    .parse(StringReader(res)) as JsonObject
                var result = (Klaxon().fromJsonObject(
                    response, PaymentRegistrationConfirmationResponse::class.java,
                    PaymentRegistrationConfirmationResponse::class
                ) as PaymentRegistrationConfirmationResponse?)

                // Set before serializing so that the JSON sent to the presenter includes the
                // application id.
                result?.applicationId = MComSDK.applicationId

                // This text check runs only after parsing succeeded. A body that cannot be parsed
                // goes to the catch block instead, and when responseErrors is present the raw body
                // is forwarded as is.
                if (res.contains("responseErrors")) {
                    presenter.takeData(res)
                    presenter.finishWith(Result.ERROR)
                    return@launch
                }
                // Success is reported only when pspJWT is non-empty. The presenter is called here
                // from the IO coroutine.
                if (result!!.pspJWT!="") {
                    presenter.takeData(Klaxon().toJsonString(result))
                    presenter.finishWith(Result.SUCCESS, ResolveType.IBAN)
                }

            } catch (e: Exception) {
                // The exception's text is placed under errorCode.
                presenter.takeData(
                    "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCode\": \"$e\" }"
                )
                presenter.finishWith(Result.ERROR)
            }

        }
    }

    /** Non-null access to the view binding between onCreateView and onDestroyView */
    private val binding get() = _binding!!

    /**
     *
     * Is responsible to handle result of manual Iban entry
     * @property res is the final result(no error/success)
     *
     */
    private fun showValidationResult(res: String) {
        // Every message view is hidden first, so only the message for the latest attempt is
        // visible.
        binding.errorMessage.visibility = View.INVISIBLE
        binding.errorMessageBankCode.visibility = View.INVISIBLE
        binding.errorMessageCheckDigit.visibility = View.INVISIBLE
        binding.errorMessageCountryCode.visibility = View.INVISIBLE
        binding.successMessage.visibility = View.INVISIBLE
        binding.duplicateMessage.visibility = View.INVISIBLE
        val manualIbanEntryAndAvs = ManualIbanEntryAndAvsSDKResponse();
        // The application id is set up front, so both the error and success payloads carry it.
        manualIbanEntryAndAvs.applicationId=MComSDK.applicationId
        // Any response text containing "errorCode", including "errorCodes", is handled as a
        // validation error.
        if (res.contains("errorCode")) {
            // The counter is raised before the limit check. For example, four errors show labels,
            // and a fifth error with INVALID_BANK_CODE ends the flow instead.
            failedAttempts++
            val errorResponse = Klaxon().parser(ManualIbanEntryErrorResponse::class)
                .parse(StringReader(res)) as JsonObject
            val result = (Klaxon().fromJsonObject(
                errorResponse, ManualIbanEntryErrorResponse::class.java,
                ManualIbanEntryErrorResponse::class
            ) as ManualIbanEntryErrorResponse?)
            if (failedAttempts == 5) {
                manualIbanEntryAndAvs.responseStatus = ValidationResponseStatus.NO_OK
                // All four IBAN validation codes map to REGISTRATION_DECLINED, and
                // UNEXPECTED_ERROR maps to its own code. Any other code adds nothing to the list.
                when (result!!.errorCode) {
                    ManualIbanEntryErrorCodesForUser.INVALID_IBAN.toString() -> {
                        // errorCodes must already be a list on a freshly constructed
                        // ManualIbanEntryAndAvsSDKResponse.
                        manualIbanEntryAndAvs.errorCodes!!.add(ManualIbanEntryErrorCodes.REGISTRATION_DECLINED.toString())
                    }
                    ManualIbanEntryErrorCodesForUser.INVALID_IBAN_CHECK_DIGIT.toString() -> {
                        manualIbanEntryAndAvs.errorCodes!!.add(ManualIbanEntryErrorCodes.REGISTRATION_DECLINED.toString())
                    }
                    ManualIbanEntryErrorCodesForUser.INVALID_IBAN_COUNTRY_CODE.toString() -> {
                        manualIbanEntryAndAvs.errorCodes!!.add(ManualIbanEntryErrorCodes.REGISTRATION_DECLINED.toString())
                    }
                    ManualIbanEntryErrorCodesForUser.INVALID_BANK_CODE.toString() -> {
                        manualIbanEntryAndAvs.errorCodes!!.add(ManualIbanEntryErrorCodes.REGISTRATION_DECLINED.toString())
                    }
                    ManualIbanEntryErrorCodesForUser.UNEXPECTED_ERROR.toString() -> {
                        manualIbanEntryAndAvs.errorCodes!!.add(ManualIbanEntryErrorCodes.UNEXPECTED_ERROR.toString())
                    }
                }
                presenter.takeData(Klaxon().toJsonString(manualIbanEntryAndAvs))
                presenter.finishWith(Result.ERROR)
                return
            }
            // Below the limit, the label matching the code is shown. Unknown codes fall back to
            // the generic errorMessage label.
            when (result!!.errorCode) {
                ManualIbanEntryErrorCodesForUser.INVALID_IBAN.toString() -> {
                    binding.errorMessage.visibility = View.VISIBLE
                }
                ManualIbanEntryErrorCodesForUser.INVALID_IBAN_CHECK_DIGIT.toString() -> {
                    binding.errorMessageCheckDigit.visibility = View.VISIBLE
                }
                ManualIbanEntryErrorCodesForUser.INVALID_IBAN_COUNTRY_CODE.toString() -> {
                    binding.errorMessageCountryCode.visibility = View.VISIBLE
                }
                ManualIbanEntryErrorCodesForUser.INVALID_BANK_CODE.toString() -> {
                    binding.errorMessageBankCode.visibility = View.VISIBLE
                }
                else -> binding.errorMessage.visibility = View.VISIBLE
            }
        } else {
            // A successful validation resets the streak of failed attempts.
            failedAttempts = 0
            try {
                val manual = Klaxon().parser(ManualIbanEntryResponse::class)
                    .parse(StringReader(res)) as JsonObject

                val result = (Klaxon().fromJsonObject(
                    manual, ManualIbanEntryResponse::class.java,
                    ManualIbanEntryResponse::class
                ) as ManualIbanEntryResponse?)

                // Copies the validated fields into the SDK response. The field maskedIban is
                // written to maskedIBAN.
                manualIbanEntryAndAvs.paymentRegId=result!!.paymentRegId
                manualIbanEntryAndAvs.bic=result.bic
                manualIbanEntryAndAvs.bankName=result.bankName
                manualIbanEntryAndAvs.maskedIBAN=result.maskedIban
                manualIbanEntryAndAvs.responseStatus = ValidationResponseStatus.OK

                // Serializes the filled response and parses it back into the same class, producing
                // result2 for the presenter.
                val response2 = Klaxon().parser(ManualIbanEntryAndAvsSDKResponse::class)
                    .parse(StringReader(Klaxon().toJsonString(manualIbanEntryAndAvs))) as JsonObject

                val result2 = (Klaxon().fromJsonObject(
                    response2, ManualIbanEntryAndAvsSDKResponse::class.java,
                    ManualIbanEntryAndAvsSDKResponse::class
                ) as ManualIbanEntryAndAvsSDKResponse?)

                // The data is handed to the presenter without finishing. finishWith comes later,
                // from the registration steps.
                presenter.takeData(Klaxon().toJsonString(result2!!))
                // Must be stored before registerDevice, because confirmPaymentRegistration reads
                // it at the end of that chain.
                paymentRegId=result2.paymentRegId
                registerDevice()
            } catch (e: Exception) {
                // Any failure while reading the success response reports
                // ErrorCodes.UNEXPECTED_ERROR and ends the flow.
                manualIbanEntryAndAvs.responseStatus = ValidationResponseStatus.NO_OK
                manualIbanEntryAndAvs.errorCodes!!.add(ErrorCodes.UNEXPECTED_ERROR.toString())
                binding.errorMessage.visibility = View.VISIBLE
                presenter.takeData(Klaxon().toJsonString(manualIbanEntryAndAvs))
                presenter.finishWith(Result.ERROR)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FIDO2 client needs a context, so it is created once the fragment is attached.
        fido2APiClient = Fido.getFido2ApiClient(requireContext())

        // The fragment is passed as lifecycle owner, so the callback is active only while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.takeData(
                    "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCodes\": [\"${ManualIbanEntryErrorCodes.USER_CANCELLED}\"] }"
                )
                presenter.finishWith(Result.CANCEL)
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        appContext = context
        // Applies the passed style as a theme, using 0 when style is null.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            activity,
            style ?: 0
        )
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        localInflater.inflate(R.layout.manual_iban_entry, container, false)
        // The binding is inflated with the themed inflater, so the style applies to its views.
        _binding = ManualIbanEntryBinding.inflate(
            localInflater, container, false
        )

        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is replaced only when a text is provided. Null entries keep the layout's
        // default text.
        texts?.let { texts ->
            texts.manualIbanTitleLabel?.let { binding.secondFragmentHeader.setText(it) }
            texts.cancelButton?.let { binding.buttonSecond.setText(it) }
            texts.manualIbanInputLabel?.let { binding.textInputEditTextIban.setHint(it) }
            texts.addButton?.let { binding.buttonRegister.setText(it) }
            texts.manualIbanDescriptionLabel?.let { binding.secondFragmentIntro.setText(it) }
            texts.manualIbanBankCodeLabel?.let { binding.errorMessageBankCode.setText(it) }
            texts.manualIbanNotValidLabel?.let { binding.errorMessage.setText(it) }
            texts.manualIbanDigitCheckLabel?.let { binding.errorMessageCheckDigit.setText(it) }
            texts.manualIbanCountryCodeLabel?.let { binding.errorMessageCountryCode.setText(it) }
        }
        binding.buttonSecond.setOnClickListener { view -> onCancelClick(view) }
        binding.textInputEditTextIban.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The register button is enabled only while the field has content. Its state
                // before the first edit comes from the layout.
                binding.buttonRegister.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.buttonRegister.setOnClickListener { view -> onRegisterClick(view) }
    }

    /**
     *
     * Is responsible to call preregister part of fido2 and pass response to the fido2
     *
     */
    fun registerDevice() {
        // This scope uses GlobalScope's context, so the pre-registration request is not tied to
        // the fragment's job.
        val coroutineScope = CoroutineScope(GlobalScope.coroutineContext)
        var customerId: String? = ""
        coroutineScope.launch(Dispatchers.IO) {
            val chunks = MComSDK.merchantServerJWT.split(".")
            val payloadBytes = Base64.decode(chunks[1].toByteArray(charset("UTF-8")), Base64.URL_SAFE)
            val merchantServerJWTPayloadJsonString = String(payloadBytes, charset("UTF-8"))
            val merchantServerJWTPayload =
                Klaxon().parser(JwtPayload::class).parse(StringReader(merchantServerJWTPayloadJsonString)) as JsonObject
            customerId =
                (Klaxon().fromJsonObject(
                    merchantServerJWTPayload,
                    JwtPayload::class.java,
                    JwtPayload::class
                ) as JwtPayload?)?.payload?.customerId

            // Requests the FIDO2 creation options for this customer. The call requires a non-null
            // customerId.
            val data =
                preRegister(customerId!!, MComSDK.applicationId).await()

            try {
                // Klaxon parse errors and any other exception are reported the same way, each
                // followed by ERROR.
                val options = fidoService.parsePublicKeyCredentialCreationOptions(data)

                // lifecycleScope runs on the main thread, where the activity-result launcher has
                // to be started.
                lifecycleScope.launch {
                    val intent = fido2RegisterHandler(options, fido2APiClient)

                    // When fido2RegisterHandler returns null, nothing is launched and nothing is
                    // reported.
                    intent?.let {
                        credentialLauncher.launch(IntentSenderRequest.Builder(it).build())
                    }
                }
            } catch (e: KlaxonException) {
                e.printStackTrace()
                presenter.takeData(
                    "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCodes\": \"[TODO: Code for problem with parsing data for preRegister: $e]\" }"
                )
                presenter.finishWith(Result.ERROR)
            } catch (e: Exception) {
                e.printStackTrace()
                presenter.takeData(
                    "{ \"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", \"errorCodes\": \"[TODO: Code for problem with parsing data for preRegister: $e]\" }"
                )
                presenter.finishWith(Result.ERROR)
            }
        }
    }

    /**
     * Encodes with the URL-safe alphabet ('-' and '_'), no '=' padding and no line breaks. For
     * example, 3 bytes give 4 characters, and 1 byte gives 2 characters instead of 4.
     */
    fun ByteArray.toBase64(): String =
        Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

}
