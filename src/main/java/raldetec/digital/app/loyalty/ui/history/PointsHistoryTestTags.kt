/*
 * Holds test tag strings for the points history screen and its error view.
 */
package raldetec.digital.app.loyalty.ui.history

object PointsHistoryTestTags {

    const val TAG_POINTS_HISTORY_SCREEN = "screen_PointsHistory"
    const val TAG_POINTS_HISTORY_ERROR = "ErrorView"
}
