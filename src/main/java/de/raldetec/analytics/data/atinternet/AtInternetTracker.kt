package de.raldetec.analytics.data.atinternet

import android.content.Context
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.Tracker
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension

/**
 * Sends screens and events to AT Internet. Dimensions that hold an AT Internet custom variable are
 * sent in their slot; other dimensions are not part of an AT Internet hit.
 */
class AtInternetTracker(val context: Context) : AbstractTracker<AtInternetTracker.Type> {

    enum class Type { EVENT, SCREEN }

    val tracker: Tracker = Tracker(context).apply { setOptOut(true) }

    override fun enableTracking(enable: Boolean) {
        tracker.setOptOut(!enable)
    }

    override fun trackEvent(parameter: String, type: Type, dimensions: List<Dimension>?) {
        val customVars = dimensions.orEmpty().mapNotNull { toCustomVar(it.content) }
        when (type) {
            Type.SCREEN -> tracker.createScreen(parameter).apply {
                ScreenExtras.addChapterAndLevels(parameter, this)
                customVars.forEach { addCustomVar(it) }
            }.sendView()
            Type.EVENT -> tracker.createGesture(parameter).apply {
                customVars.forEach { addCustomVar(it) }
            }.sendTouch()
        }
    }

    private fun toCustomVar(content: Dimension.ContentType): CustomVar? = when (content) {
        is Dimension.ContentType.GenericContent -> (content.value as? Dimension.ContentType)?.let { toCustomVar(it) }
        is ATINumericCustomVar -> CustomVar(content.id, content.value.toString(), content.customVarType)
        is ATIStringCustomVar -> CustomVar(content.id, content.value, content.customVarType)
        is ATIObjectCustomVar -> CustomVar(OBJECT_VAR_ID, content.value, CustomVar.CustomVarType.App)
        else -> null
    }

    private companion object {
        /** Slot for JSON objects such as the Adjust attribution. */
        const val OBJECT_VAR_ID = 20
    }
}
