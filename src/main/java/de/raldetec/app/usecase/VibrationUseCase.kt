/*
 * Plays a context-click haptic on the given view, with flags that ignore both the view's and the
 * global haptic feedback settings.
 */
package de.raldetec.app.usecase

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View

import javax.inject.Inject

class VibrationUseCase @Inject constructor(
  val context: Context
) {
  fun vibrate(view: View, flashTime: Long) {
    view.performHapticFeedback(
      HapticFeedbackConstants.CONTEXT_CLICK,
      HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
  }
}
