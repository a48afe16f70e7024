/*
 * Reads the bundled ui.json asset once, when the object is constructed, and serves its entries by
 * the keys passed to the constructor. For the consent text only, it also turns two phrases already
 * shown in a TextView into tappable spans. One span opens a privacy-policy URL through an
 * ACTION_VIEW intent, and the other advances the presenter to its "iban" step. The caller must put
 * the text into the TextView before calling makeClickableLinks, because the spans are positioned
 * by searching the text currently displayed. Construction fails if the asset cannot be read or if
 * it has no object under keyLinks.
 */
package de.rentavex.mComSDK.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import de.rentavex.mComSDK.R
import de.rentavex.mComSDK.domain.ConsentTextCustomization
import java.io.IOException
import java.io.StringReader
import org.json.JSONObject

class UiTextInjector(
    private val keyText: String,
    private val keyHeadline:String,
    keyLinks: String,
    private val appContext: Context,
    private val textView: TextView,
    private val presenter: SdkInterface.IPresenter) {
        /**
         * readAssetText returns null on an IOException, so the !! turns a missing or unreadable
         * asset into a NullPointerException during construction.
         */
        private val uiJson: String = readAssetText(appContext, "ui.json") !!
        private val uiObject = JSONObject(uiJson)
        /**
         * getJSONObject throws a JSONException when keyLinks is absent or its value is not an
         * object, so every instance needs a valid links object, even when keyText is not
         * "consentText".
         */
        private val linksObject: JSONObject = uiObject.getJSONObject(keyLinks)

        /**
         * JSONObject.get throws for a missing key, and toString renders a non-string value, such
         * as a nested object, as its JSON text.
         */
        fun getText(): String {
            return uiObject.get(keyText).toString()
        }

        fun getHeadline():String{
            return uiObject.get((keyHeadline)).toString()
        }

    /**
     * Get text from asset file
     *
     * @param [Context] context the current context
     * @param [String] fileName the file name (including file ending)
     * @return Returns string text from file
     */
    private fun readAssetText(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Apply clickable link to textview objects.
     *
     * @param [TextView] textView
     * @param links vararg of type [Pair] of link text and its [View.OnClickListener]
     */
    private fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        // The spans are built over a copy of whatever the view displays now, which is why the text
        // has to be set beforehand.
        val spannableString = SpannableString(textView.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val widgetText = (widget as TextView).text
                    Selection.setSelection((widgetText as Spannable), 0)
                    widget.invalidate()
                    link.second.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ResourcesCompat.getColor(textView.resources, R.color.grey, null)
                    ds.isUnderlineText = true
                }
            }
            // indexOf finds only the first occurrence, and a phrase that is not found is skipped
            // silently. For example, with the text "Read privacy policy" and the phrase "privacy
            // policy", the span covers 5 to 19.
            val start = textView.text.toString().indexOf(link.first)
            if (start != -1) spannableString.setSpan(clickableSpan, start, start + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without this movement method the view never forwards touches to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Builds an ACTION_VIEW intent for the configured link with a "new_window" boolean extra
         * and starts it from the stored context. The view argument is unused.
         */
        private fun openPrivacyPolicy(consentTextCustomization: ConsentTextCustomization, injector: UiTextInjector, view: View) {
            val uri = Uri.parse(consentTextCustomization.privacyPolicyLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val b = Bundle()
            b.putBoolean("new_window", true)
            intent.putExtras(b)
            injector.appContext.startActivity(intent)
        }

        private fun proceedWithIban(injector: UiTextInjector, view: View) {
            injector.presenter.next("iban")
        }
    }

    fun makeClickableLinks() {
        // Links are attached only for the consent text key; any other keyText leaves the view
        // unchanged.
        if (keyText == "consentText") {
            val klaxon = Klaxon()
            // The org.json object is serialized back to a string so that Klaxon can re-parse it
            // into its own JsonObject. The !! on the next line throws if Klaxon cannot map it to
            // ConsentTextCustomization.
            val objRawConsentText = klaxon.parser(ConsentTextCustomization::class).parse(StringReader(linksObject.toString())) as JsonObject
            val consentTextCustomization = (klaxon.fromJsonObject(objRawConsentText, ConsentTextCustomization::class.java, ConsentTextCustomization::class) as ConsentTextCustomization?)!!

            // The companion helpers are static, so the instance is captured to give them access to
            // appContext and presenter.
            val injector = this
            makeLinks(
                textView,
                consentTextCustomization.privacyPolicyText to View.OnClickListener { openPrivacyPolicy(consentTextCustomization, injector, it) },
                consentTextCustomization.centTransferText to View.OnClickListener { proceedWithIban(injector, it) }
            )
        }
    }
}
