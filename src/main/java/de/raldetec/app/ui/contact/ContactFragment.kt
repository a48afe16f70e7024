/*
 * Hosts a Compose contact screen and answers its callbacks: close finishes the activity, phone
 * starts a call intent, and mail opens a blurred dialog whose checkbox decides whether session and
 * device ids go into the mail body. The mail path runs from onMailClicked through the dialog's
 * accept button into composeMail. composeMail reads the first user emission on the io scheduler
 * and maps it to its shop list. On the main thread it then calls openMailApp, which builds the
 * body and starts a mail intent. The pending subscription lives in mailSubscription and is
 * disposed in onDestroy.
 */
package de.raldetec.app.ui.contact

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.database.entity.ShopList
import de.raldetec.util.CoreUtils
import de.raldetec.util.IntentUtils
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class ContactFragment() : Fragment(), Contact.ViewModel {

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var userDataSource: UserDataSource
    @Inject lateinit var sessionInfoProvider: SessionInfoProvider
    /**
     * Holds the subscription from the latest composeMail call so that onDestroy can dispose it.
     */
    var mailSubscription: Disposable? = null

    init {
        // Injection runs in the constructor, so the @Inject fields are set before any lifecycle
        // callback reads them.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Theme {
                    // Inside apply a plain this would be the ComposeView, so the qualified this
                    // passes the fragment itself as the screen's callback receiver.
                    ContactScreen(this@ContactFragment)
                }
            }
        }
    }

    override fun onCloseClicked() {
        requireActivity().finish()
    }

    override fun onPhoneClicked() {
        callPhone()
    }

    override fun onMailClicked() {
        // The checkbox decides whether session and device ids are added to the mail body
        val dialog = Theme2020CommonDialogFragment.Builder()
            .setTitle(getString(R.string.Dialog_SendSessionIdDeviceId_Title))
            .setMessage(getString(R.string.Dialog_SendSessionIdDeviceId_Message))
            .setCheckboxText(getString(R.string.Dialog_SendSessionIdDeviceId_Checkbox_Text))
            .addAccept(getString(R.string.Button_Next)) { dialogInterface, _, checkboxChecked ->
                composeMail(checkboxChecked)
                // composeMail only subscribes, and the mail app opens later on the main thread, so
                // dismissing here does not wait for it.
                dialogInterface.dismiss()
            }
            .build()

        BlurUtils.blurActivityForDialog(requireActivity(), dialog)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.CONTACT)
    }

    fun callPhone() {
        startActivity(IntentUtils.makeCallIntent(getString(R.string.Contact_Phone)))
    }

    fun composeMail(includeTracingData: Boolean) {
        val recipient = getString(R.string.Contact_Mail_Recipient)
        val subjectTemplate = getString(R.string.Contact_Mail_Subject)
        // The subject template is filled with a single app-name string and formatted with the
        // German locale.
        val subject = String.format(
            Locale.GERMANY,
            subjectTemplate,
            getString(R.string.ReceiptDetails_PaymentMethod_AppName_GenussPlus)
        )
        val appName = getString(R.string.app_name)
        mailSubscription = userDataSource
            .observeUser()
            .firstElement()
            .map(ShopListMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ShopList> {
                override fun accept(shopList: ShopList) {
                    val dbShop = shopList.activeShop
                    var selectedShop: String
                    var zipCode: String
                    // Without an active shop, both the shop field and the zip field get the same
                    // no-shop text.
                    if (dbShop != null) {
                        selectedShop = dbShop.name
                        zipCode = dbShop.zip
                    } else {
                        selectedShop = getString(R.string.Contact_Mail_NoShopSelected)
                        zipCode = getString(R.string.Contact_Mail_NoShopSelected)
                    }
                    openMailApp(recipient, subject, appName, selectedShop, zipCode, includeTracingData)
                }
            })
    }

    fun openMailApp(recipient: String, subject: String, appName: String, selectedShop: String, zipCode: String, includeTracingData: Boolean) {
        // Locale.ENGLISH keeps the digits ASCII; for example, version name 1.2 with code 34 gives
        // "1.2 (34)".
        val appVersion = String.format(
            Locale.ENGLISH,
            "%s (%d)",
            CoreUtils.getAppVersionName(requireContext()), CoreUtils.getAppVersionCode(requireContext())
        )
        val device = String.format(
            Locale.ENGLISH,
            "%s %s with Android %s (API v%d)",
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )

        // The two body resources take the same first five arguments, and the ids variant adds the
        // session id and the device id.
        val messageBody = if (includeTracingData) {
            getString(
            R.string.Contact_Mail_MessageBody_with_ids_Android,
            appName, selectedShop, zipCode,
            appVersion, device,
            sessionInfoProvider.sessionId, sessionInfoProvider.deviceId
        )
        } else {
            getString(
            R.string.Contact_Mail_MessageBody_Android,
            appName, selectedShop, zipCode,
            appVersion, device
            )
        }

        val emailIntent: Intent = IntentUtils.makeMailToIntent(recipient, subject, messageBody)
        startActivity(emailIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // Disposing stops a pending user lookup, so its callback cannot call getString or
        // startActivity after the fragment is destroyed.
        mailSubscription?.dispose()
    }
}
