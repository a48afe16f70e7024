package raldetec.digital.privacyconsent.ui.privacycenter

import android.app.Activity
import android.content.Intent
import de.raldetec.app.util.UriGenerator
import raldetec.digital.privacyconsent.R

fun navigateToPrivacyWeb(activity: Activity) {
    Intent(
        Intent.ACTION_VIEW,
        UriGenerator.buildUri(activity, R.string.host_privacy)
    ).also {
        // Limits resolution of the VIEW intent to this app's own handlers.
        it.setPackage(activity.packageName)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(it)
    }
}
