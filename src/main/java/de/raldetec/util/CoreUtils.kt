/*
 * Collects app-wide helpers. They read package and signing info, restart the app, open the dialer,
 * compare the build flavor resource, format points, and fetch the Firebase push token as an RxJava
 * Single. The keyboard helpers share the counter pendingKeyboardOps. showKeyboard increments it, a
 * delayed hideKeyboard decrements it, and the delayed hide only runs when the counter is not
 * positive at the moment it fires. setFocusListener connects these helpers to an EditText's focus
 * changes.
 */
package de.raldetec.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.messaging.FirebaseMessaging
import de.raldetec.core.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object CoreUtils {

    /**
     * Balance of delayed show requests against delayed hide requests. It is changed when a request
     * is posted, not when it runs, and nothing resets it.
     */
    private val pendingKeyboardOps = AtomicInteger(0)

    fun getAppVersionCode(context: Context): Int {
        // -1 and "none" below stand in when the package lookup fails.
        return getPackageInfoOrNull(context)?.versionCode ?: -1
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        return getPackageInfoOrNull(context)?.versionName ?: "none"
    }

    /**
     * Manually forces a new application start
     */
    fun hardRestartApp(context: Context, hardExit: Boolean) {
        val packageManager: PackageManager = context.packageManager

        val intent: Intent?  = packageManager.getLaunchIntentForPackage(context.packageName)

        // Builds an intent that clears the existing task and starts the launcher activity in a new
        // one.
        val restartIntent: Intent? = Intent.makeRestartActivityTask(intent?.component)

        context.startActivity(restartIntent)

        if (hardExit) {
            // Kills the process right after the start request, so the new activity comes up in a
            // fresh process.
            Runtime.getRuntime().exit(0)
        }
    }


    /**
     * Öffnet den System-Wähldialog mit der angegebenen Telefonnummer.
     */
    fun startCall(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${normalizePhoneNumber(phoneNumber)}")
        }
        context.startActivity(intent)
    }
    /**
     * "+49 (0)30 123" becomes "+4930123". Only spaces and the literal "(0)" are removed.
     */
    private fun normalizePhoneNumber(phoneNumber: String) = phoneNumber
        .replace(" ", "")
        .replace("(0)", "")

    /**
     * prüft ob die aktuelle Version ein Android Test ist
     */
    @JvmStatic
    fun isAndroidTest(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_testing)
    }

    @JvmStatic
    fun isTest(context: Context): Boolean {
        // The flavor checks compare the string resource R.string.flavor against fixed names:
        // "test", "live" and "beta".
        return TextUtils.equals("test", getFlavor(context))
    }

    /**
     * Fetches the flavor that the app was built with.
     */
    fun getFlavor(context: Context): String {
        return context.getString(R.string.flavor)
    }

    /**
     * Whether the app is running a production build.
     */
    fun isProduction(context: Context): Boolean {
        return TextUtils.equals("live", getFlavor(context))
    }

    fun isBeta(context: Context): Boolean {
        return TextUtils.equals("beta", getFlavor(context))
    }

    /**
     * prüft ob die aktuelle Version mit dem Debug Zertifikat verifiziert wurde
     */
    @JvmStatic
    fun isDebugOrTestVersion(pContext: Context): Boolean {
        var result = false
        try {
            val info =
                pContext.packageManager.getPackageInfo(pContext.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures
            val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
            // Returns true on the first certificate whose subject contains the debug common name.
            // A failed lookup or parse leaves result false.
            for (signature in signatures) {
                val stream: InputStream = ByteArrayInputStream(signature.toByteArray())
                val cert = cf.generateCertificate(stream) as X509Certificate
                val subject = cert.subjectX500Principal.name
                result = subject.contains("CN=Android Debug")
                if (result) {
                    // nicht weiter suchen
                    break
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: CertificateException) {
        }
        // The is_testing resource flag makes the result true even for a release-signed build.
        return result || isAndroidTest(pContext)
    }

    @JvmStatic
    fun setFocusListener(editText: EditText?, focusChangeListener: View.OnFocusChangeListener?) {
        if (editText != null) {
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                handleFocusChange(editText, focusChangeListener, view, hasFocus)
            }
        }
    }

    /**
     * The caller's listener is always notified last, even when no context is available for the
     * keyboard work.
     */
    private fun handleFocusChange(editText: EditText, focusChangeListener: View.OnFocusChangeListener?, view: View, hasFocus: Boolean) {
        val context = editText.context
        if (context != null) {
            if (!hasFocus) {
                hideKeyboard(editText, context)
            } else {
                // Move cursor to the end
                editText.setSelection(editText.text.length)
                showKeyboard(editText, context)
            }
        }
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    fun setFocusListener(editText: EditText?) {
        setFocusListener(editText, null)
    }

    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(view: View?, context: Context?, withDelay: Boolean = true) {
        if (view != null && context != null) {
            if (withDelay) {
                view.postDelayed({ hideKeyboardIfIdle(context, view) }, 50)
                // Decremented immediately, so a later showKeyboard can raise the count back above
                // zero before this hide runs. For example, after two shows and one hide the count
                // is 1 and the hide is skipped.
                pendingKeyboardOps.decrementAndGet()
            } else {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The immediate path bypasses the counter entirely.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    @Suppress("kotlin:S6610")
    private fun hideKeyboardIfIdle(context: Context, view: View) {
        // Only hide the keyboard if no show request is pending.
        if (pendingKeyboardOps.get() <= 0) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun formatGenussPoints(points: Int): String {
        // Uses German grouping, so 12345 becomes "12.345".
        return NumberFormat.getInstance(Locale.GERMANY).format(points.toLong())
    }

    @JvmStatic
    val pushToken: Single<String>
        get() = Single.create<String> {
            requestPushToken(it)
        }

    private fun requestPushToken(singleEmitter: SingleEmitter<String>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onPushTokenComplete(singleEmitter, it)
        }
    }

    private fun onPushTokenComplete(singleEmitter: SingleEmitter<String>, task: Task<String>) {
        if (task.isSuccessful) {
            singleEmitter.onSuccess(task.result)
        } else {
            // The task's own exception is not passed on; callers always see this network
            // exception.
            singleEmitter.onError(FirebaseNetworkException("Could not load  push token!"))
        }
    }

    fun showKeyboard(view: View?, context: Context?) {
        if (view != null && context != null) {
            view.postDelayed({ showKeyboardNow(context, view) }, 50)
            pendingKeyboardOps.incrementAndGet()
        }
    }

    private fun showKeyboardNow(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun getPackageInfoOrNull(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
