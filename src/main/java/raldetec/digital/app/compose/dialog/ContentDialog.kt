/*
 * Shows caller content in a dialog whose size can be set as fractions of the screen, and blurs the
 * hosting activity while the dialog is in composition. ContentDialog remembers a blur flag and
 * registers a one-time effect that runs blurBackgroundEffect, which blurs on entry and unblurs on
 * disposal. Inside the dialog, a column stacks a PaperCut, the themed ContentDialogBody and a
 * PaperCut with Orientation.BOTTOM.
 */
package raldetec.digital.app.compose.dialog

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme

@Composable
fun ContentDialog(
    onDismissRequest: () -> Unit,
    widthFraction: Float? = null,
    heightFraction: Float? = null,
    showHeader: Boolean = true,
    closeDescription: String? = null,
    content: @Composable () -> Unit,
) {
    // Remembered so the flag survives recomposition; it pairs blur with unblur, so a second blur
    // only happens after an unblur.
    val isBackgroundBlurred = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The Unit key runs the effect once on entry and disposes it only when the dialog leaves
    // composition, so recompositions never blur again.
    DisposableEffect(Unit) {
        blurBackgroundEffect(isBackgroundBlurred, context, this)
    }

    // usePlatformDefaultWidth = false lets the required width below exceed the platform's default
    // dialog width; back press and outside taps both call onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            securePolicy = SecureFlagPolicy.SecureOff,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Zero padding is only a starting chain; with both fractions null the column sizes to its
        // content.
        var dialogModifier: Modifier = Modifier.padding(0.dp)
        // For example, 0.9 on a 400dp-wide screen gives requiredWidth(360dp), which overrides the
        // incoming constraints.
        widthFraction?.let {
            dialogModifier =
                dialogModifier.requiredWidth((LocalConfiguration.current.screenWidthDp * it).dp)
        }
        // Same rule against screenHeightDp: 0.5 of 800dp gives 400dp.
        heightFraction?.let {
            dialogModifier =
                dialogModifier.requiredHeight((LocalConfiguration.current.screenHeightDp * it).dp)
        }

        Column(
            modifier = dialogModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PaperCut()

            HandleStatusBarTransparency(true)
            // The body and close icon take their colors from LocalTheme.current inside this Theme
            // with ThemeData.Secondary.
            Theme(ThemeData.Secondary()) {
                ContentDialogBody(
                    showHeader,
                    onDismissRequest,
                    closeDescription,
                    content
                ).composeBody()
            }

            PaperCut(orientation = Orientation.BOTTOM)
        }
    }
}

@Preview
@Composable
fun ContentDialogPreview() {
    ContentDialog(
        onDismissRequest = {},
        content = {},
    )
}

/**
 * Used as the DisposableEffect body: blurs an Activity context and returns the disposal that
 * undoes it; a context that is not an Activity gets neither blur nor unblur.
 */
private fun blurBackgroundEffect(
    isBackgroundBlurred: MutableState<Boolean>,
    context: Context,
    effect: DisposableEffectScope
): DisposableEffectResult {
    if (!isBackgroundBlurred.value && context is Activity) {
        // The flag is set as soon as the blur is subscribed, without waiting for it to finish.
        BlurUtils.blurActivity(context).subscribe()
        isBackgroundBlurred.value = true
    }
    // Runs when the dialog leaves composition; clearing the flag lets a later effect run blur
    // again.
    return effect.onDispose {
        if (isBackgroundBlurred.value && context is Activity) {
            BlurUtils.unblurActivity(context).subscribe()
            isBackgroundBlurred.value = false
        }
    }
}
