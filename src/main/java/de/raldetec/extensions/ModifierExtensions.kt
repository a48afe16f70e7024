package de.raldetec.extensions

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import de.raldetec.util.MultipleEventsCutter
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a given gradient to match the given [angle]. You do can draw the gradient for the whole
 * screen or your component, depending of the given [DrawScope].
 *
 * @param angle to draw the given [colors] along.
 * @param colors to draw, along the given [angle].
 * @param scope in which to draw the gradient.
 */
private fun drawAngledGradient(
    angle: Float,
    colors: List<Color>,
    scope: DrawScope
) {
    val radians = angle / 180f * Math.PI
    val x = cos(radians).toFloat()
    val y = sin(radians).toFloat()
    val r = (sqrt(
        scope.size.width.toDouble().pow(2).toFloat() +
            scope.size.height.toDouble().pow(2).toFloat()
    ) / 2f)

    // For the above radius, get the point on the circle at the chosen angle
    // Use the center of the canvas as the center of the circle
    val circlePoint = scope.center + (Offset(x, y) * r)

    // End the gradient on the circle's boundaries, but keep it bound by the canvas size
    // Then, start the gradient on the opposite boundaries
    val end =
        Offset(
            min(
                circlePoint
                    .x
                    .coerceAtLeast(0f),
                scope.size.width
            ),
            scope.size.height - min(
                circlePoint
                    .y
                    .coerceAtLeast(0f),
                scope.size.height
            )
        )

    scope.drawRect(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(scope.size.width, scope.size.height) - end,
            end = end
        ),
        size = scope.size
    )
}

/**
 * Draws a gradient background behind the content of this modifier.
 *
 * @param colors to draw for the gradient.
 * @param angle in degrees to draw the given [colors] along.
 */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float): Modifier =
    then(
        Modifier
            .drawBehind {
                // Draw a new gradient for every draw.
                drawAngledGradient(
                    angle = angle,
                    colors = colors,
                    scope = this
                )
            }
    )

/**
 * "Just a click" in compose.
 *
 * With this extension, you can use a clickable that will only be processed once on multiple
 * clicks. This should avoid the crash due to double-clicking buttons.
 *
 * @param enabled to be clicked.
 * @param onClickLabel semantic / accessibility label for the [onClick] action.
 * @param role of this node. Used for accessibility purpose.
 * @param interactionSource [MutableInteractionSource] for the interactions of this clickable; a
 * remembered one is used if null.
 * @param onClick will be called when user clicks on the element.
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val multipleEventsCutter = remember { MultipleEventsCutter() }

        Modifier.clickable(
            indication = LocalIndication.current,
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = { multipleEventsCutter.processEvent { onClick() } }
        )
    }
)
