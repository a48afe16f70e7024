package raldetec.digital.app.util

/**
 * Where a view's shadow falls (see setupShadow): below it, above it, or evenly behind it.
 */
enum class ShadowPosition {
    ABOVE,
    BELOW,
    BEHIND,
}
