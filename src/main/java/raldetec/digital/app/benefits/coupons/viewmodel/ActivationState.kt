package raldetec.digital.app.benefits.coupons.viewmodel

/**
 * The activation state of a coupon or certificate as its button shows it.
 */
enum class ActivationState {
    ACTIVATABLE,
    ACTIVATABLE_IN_FUTURE,
    ACTIVATED,
    ACTIVATION_IN_PROGRESS,
    DEACTIVATION_IN_PROGRESS,
    NOT_ACTIVATABLE,
}
