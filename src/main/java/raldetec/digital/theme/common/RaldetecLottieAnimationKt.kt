/*
 * Plays a Lottie animation loaded by name from the app's assets and loops it indefinitely.
 */
package raldetec.digital.theme.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun RaldetecLottieAnimation(
    assetName: String,
    modifier: Modifier = Modifier
){
    // The composition loads asynchronously, so its value is null until parsing finishes, and
    // nothing is drawn until then.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset(assetName = assetName))
    val progress by animateLottieCompositionAsState(
        composition = compositionResult.value,
        iterations = Int.MAX_VALUE
    )
        // Progress is passed as a lambda, so the animated state is read when the lambda runs
        // rather than during composition.
        LottieAnimation(
            composition = compositionResult.value,
            progress = { progress },
            modifier = modifier
        )
}
