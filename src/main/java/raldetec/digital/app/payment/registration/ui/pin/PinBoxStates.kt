package raldetec.digital.app.payment.registration.ui.pin

/**
 * What a PIN box shows about its digit: nothing entered, entered, rejected or accepted.
 */
enum class EditState {
    UNEDITED,
    EDITED,
    INVALID,
    SUCCESS,
}

/**
 * The frame of a PIN box: the active box is focused, the others are not.
 */
enum class FocusState {
    FOCUSED,
    UNFOCUSED,
    ERROR,
    SUCCESS,
}
