/*
 * Builds an intent for another app by package name: its launch intent when the package manager has
 * one, else a VIEW intent for a link string resource, flagged to start a new task; the install
 * check uses the same lookup.
 */
package de.raldetec.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import de.raldetec.core.R
import de.raldetec.util.IntentUtils
import de.raldetec.util.LogUtil

open class IntentUseCase(val context: Context) {
    companion object {
        private const val RALDETECApp = "com.dratarel.vpedeka"
    }

    open fun getRaldetecAppIntent(): Intent? {
        var intent: Intent? = null
        try {
            intent = context.packageManager.getLaunchIntentForPackage(RALDETECApp)
            // Null when the package is absent or has no launcher activity.
            if (intent == null) {
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(context.getString(R.string.Link_AppStoreLinkRALDETECApp))
            }
            // Lets a non-activity context start the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } catch (exc: ActivityNotFoundException) {
            LogUtil.logError(IntentUtils::class, message = null, throwable = exc)
        }
        return intent
    }

    open fun isRaldetecAppInstalled(): Boolean {
        // Uses the same package lookup as getRaldetecAppIntent; true only when a launch intent
        // exists.
        return context.packageManager.getLaunchIntentForPackage(RALDETECApp) != null
    }
}
