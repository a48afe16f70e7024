package raldetec.digital.app.loyalty.ui.history

/**
 * Collection of the test tags used in the points history empty composable.
 */
internal object PointsHistoryEmptyTestTags {
    /**
     * UI tests find the empty view by this value.
     */
    const val TAG_POINTS_HISTORY_EMPTY_VIEW = "EmptyView"
}
