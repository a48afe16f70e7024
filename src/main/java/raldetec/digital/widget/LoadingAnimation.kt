/*
 * Shows a full-size box holding a Lottie animation whose name comes from the Loading_Primary
 * string resource; the caller's modifier is applied to both the box and the animation.
 */
package raldetec.digital.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.theme.common.RaldetecLottieAnimation

@Composable
fun LoadingAnimation(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize()) {
        RaldetecLottieAnimation(
            LocalContext.current.getString(R.string.Loading_Primary),
            modifier = modifier
        )
    }
}
