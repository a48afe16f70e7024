/*
 * Builds per-route navigation animations. enterTransition looks at the route being left and
 * exitTransition at the route being entered; each returns a lambda that picks an animation or
 * null. The helpers give 700 ms horizontal and vertical slides, with each offset a full width or
 * height.
 */
package raldetec.digital.app.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

/**
 *  Directly defines specific transitions from x-to-y.
 *
 *  Note that if we end up providing multiple enter/exit transitions for the same route,
 *  the first matching will be used, leading to non-symmetric behavior.
 */
fun enterTransition(
    successor: String = "",
    predecessor: String = "",
    successors: List<String> = emptyList(),
    predecessors: List<String> = emptyList(),
    enterEffect: EnterTransition = successorSlidesInFromLeft(),
    exitEffect: EnterTransition = predecessorSlidesInFromRight()
) = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->

    when (scope.initialState.destination.route) {
        // If successor equals predecessor, this first branch wins and enterEffect is used.
        successor -> enterEffect
        predecessor -> exitEffect
        // A listed route makes firstOrNull return that same string, which matches the subject. For
        // example, successors = ["b"] with initial route "b" gives enterEffect.
        successors.firstOrNull { it == scope.initialState.destination.route } -> enterEffect
        predecessors.firstOrNull { it == scope.initialState.destination.route } -> exitEffect
        else -> null
    }
}

fun exitTransition(
    successor: String = "",
    predecessor: String = "",
    successors: List<String> = emptyList(),
    predecessors: List<String> = emptyList(),
    enterTransition: ExitTransition = slideOutToRight(),
    exitTransition: ExitTransition = slideOutToLeft()
) = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    when (scope.targetState.destination.route) {
        // Here the route is the screen being entered. Going to the successor plays exitTransition,
        // which by default slides out to the left. Going back to the predecessor plays
        // enterTransition, which slides out to the right.
        successor -> exitTransition
        predecessor -> enterTransition
        successors.firstOrNull { it == scope.targetState.destination.route } -> exitTransition
        predecessors.firstOrNull { it == scope.targetState.destination.route } -> enterTransition
        else -> null
    }
}

/**
 * The offset lambda gets the full width, so a positive value starts the content one width to the
 * right, off screen.
 */
fun predecessorSlidesInFromRight(): EnterTransition =
    slideInHorizontally(tween(700)) { it }

fun slideInFromBottom(): EnterTransition = slideInVertically(tween(700)) { it }

fun slideOutFromTopToBottom(): ExitTransition =
    slideOutVertically(tween(700)) { it }

/**
 * A negative full-width offset moves the content out past the left edge.
 */
fun slideOutToLeft(): ExitTransition =
    slideOutHorizontally(tween(700)) { -it }

fun slideOutToRight(): ExitTransition =
    slideOutHorizontally(tween(700)) { it }

fun successorSlidesInFromLeft(): EnterTransition =
    slideInHorizontally(tween(700)) { -it }
