/*
 * Blurs the hosting activity while BackgroundBlur stays in composition and unblurs it on leaving.
 * A remembered flag pairs each blur with exactly one unblur, and the activity is looked up from
 * the composition context.
 */
package raldetec.digital.app.compose.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import de.raldetec.extensions.getActivity
import raldetec.digital.app.util.BlurUtils

/**
 * Blur the background behind this activity
 */
@Composable
fun BackgroundBlur() {
    val isBackgroundBlurred = remember { mutableStateOf(false) }
    val activity = LocalContext.current.getActivity()
    // With key Unit, the effect starts once on entering composition and is not restarted by
    // recomposition.
    DisposableEffect(Unit) {
        startBackgroundBlur(isBackgroundBlurred, activity)
    }
}

private fun DisposableEffectScope.startBackgroundBlur(
    isBackgroundBlurred: MutableState<Boolean>,
    activity: AppCompatActivity?
): DisposableEffectResult {
    // When no activity is found, neither blur nor unblur is run.
    if (!isBackgroundBlurred.value && activity != null) {
        BlurUtils.blurActivity(activity).subscribe()
        isBackgroundBlurred.value = true
    }
    // Runs when BackgroundBlur leaves composition. The flag ensures unblur follows only a blur
    // that actually happened.
    return onDispose {
        if (isBackgroundBlurred.value && activity != null) {
            BlurUtils.unblurActivity(activity).subscribe()
            isBackgroundBlurred.value = false
        }
    }
}
