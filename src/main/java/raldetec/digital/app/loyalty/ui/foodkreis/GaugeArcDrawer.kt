/*
 * Draws the gauge ring for a given fraction: first a semi-transparent full track, then a white arc
 * on top whose length is proportional to progress. It is passed as a Canvas onDraw lambda, so each
 * draw uses the current animated progress.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import raldetec.digital.theme.ThemeColors

internal class GaugeArcDrawer(
    private val progress: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Angles run clockwise from 3 o'clock, so starting at 120° and sweeping 300° ends at
            // 60°, leaving a 60° gap centered at the bottom.
            drawArc(
                brush = SolidColor(ThemeColors().white50),
                startAngle = 120f,
                sweepAngle = 300f,
                useCenter = false,
                style = Stroke(width = 30.0f, cap = StrokeCap.Round)
            )

            // Progress 0.25 gives a 75° sweep, and 1.0 covers the whole track.
            val sweep = progress * 300

            drawArc(
                brush = SolidColor(Color.White),
                startAngle = 120f,
                sweepAngle = sweep,
                useCenter = false,
                style = Stroke(width = 30.0f, cap = StrokeCap.Round)
            )
        }
    }
}
