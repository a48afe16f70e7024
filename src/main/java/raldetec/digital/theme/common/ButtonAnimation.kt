/*
 * Passes the asset name button_anim.json and the caller's modifier to RaldetecLottieAnimation.
 */
package raldetec.digital.theme.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ButtonAnimation(modifier: Modifier = Modifier) {
    RaldetecLottieAnimation("button_anim.json",modifier)
}
