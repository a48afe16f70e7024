/*
 * Builds the intents used to hand text, a phone number, a web address, a mail or a route to other
 * apps. The four make functions only build an intent and leave starting it to the caller.
 * startRouteIntent starts its intent itself and logs, instead of throwing, when no app can take
 * it. Null strings are replaced by empty ones, so a null phone number still gives a "tel:" intent.
 */
package de.raldetec.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Builds the intents the app hands to other apps: share, phone, browser, mail and route.
 */
object IntentUtils {

    @JvmStatic
    fun makeShareIntent(text: String, subject: String?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            // The subject extra is added only when a subject is given, while the text extra is
            // always set.
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }

    @JvmStatic
    fun makeCallIntent(phoneNumber: String?): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.orEmpty()}"))

    @JvmStatic
    fun makeWwwIntent(url: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))

    @JvmStatic
    fun makeMailToIntent(recipient: String?, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one;
            // a null recipient still gives a one-element array.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient.orEmpty()))
            putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
            putExtra(Intent.EXTRA_TEXT, body.orEmpty())
        }

    /**
     * Opens a navigation app with the route to the given position, labelled with the name.
     */
    @JvmStatic
    fun startRouteIntent(activity: Activity?, latitude: Double, longitude: Double, name: String?) {
        // Without an activity nothing is started and nothing is logged.
        if (activity == null) return
        // The name is encoded so that spaces in it don't break the query; latitude 52.5, longitude
        // 13.4 and "Markt Nord" give "geo:0,0?q=52.5,13.4(Markt%20Nord)".
        val label = Uri.encode(name.orEmpty())
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:0,0?q=$latitude,$longitude($label)")
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.logError(IntentUtils::class, "No app for route intent", e)
        }
    }
}
