package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts.snaputils

/**
 * When the snap listener reports a new position: while scrolling, or once scrolling has stopped.
 */
enum class SnapBehavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE,
}
