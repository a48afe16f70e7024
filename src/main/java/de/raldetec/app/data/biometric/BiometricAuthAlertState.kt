package de.raldetec.app.data.biometric

/**
 * Whether the hint to set up biometric login is still to be shown. [id] is the stored value.
 */
enum class BiometricAuthAlertState(val id: Int) {
    INITIAL(0),
    SHOULD_SHOW(1),
    NEVER_SHOW(2)
}
