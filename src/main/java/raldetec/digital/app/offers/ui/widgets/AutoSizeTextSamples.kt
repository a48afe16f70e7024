/*
 * Ten composable content lambdas: five call objects that each render AutoSizeText with a fixed
 * string, and five call objects that each wrap one of those text fields in a Surface of a theme
 * color.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.runtime.Composable

/** Composable content lambdas shared by the AutoSizeText samples. */
internal object AutoSizeTextSamples {
    internal val sampleTextCenterStart: @Composable () -> Unit = { SampleTextCenterStartLambda() }

    /**
     * The surface objects read the text fields only when invoked, after this object has finished
     * initializing, so the order of fields here does not matter.
     */
    internal val surfacePrimaryColor: @Composable () -> Unit = { SurfacePrimaryColorLambda() }

    internal val sampleTextEllipsis: @Composable () -> Unit = { SampleTextEllipsisLambda() }

    internal val surfaceSecondaryColor: @Composable () -> Unit = { SurfaceSecondaryColorLambda() }

    internal val sampleTextCenter: @Composable () -> Unit = { SampleTextCenterLambda() }

    internal val surfaceSecondary: @Composable () -> Unit = { SurfaceSecondaryLambda() }

    internal val sampleTextM: @Composable () -> Unit = { SampleTextMLambda() }

    internal val surfaceError: @Composable () -> Unit = { SurfaceErrorLambda() }

    internal val sampleTextY: @Composable () -> Unit = { SampleTextYLambda() }

    internal val surfaceErrorColor: @Composable () -> Unit = { SurfaceErrorColorLambda() }
}
