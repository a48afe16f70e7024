package raldetec.digital.usermanagement.ui.payback

/**
 * State of connecting payback with the api.
 */
sealed class PaybackConnectState {
    /**
     * Success and Error each carry a required message string.
     */
    class Success(val message: String) : PaybackConnectState()
    class Error(val message: String) : PaybackConnectState()
}
