package raldetec.digital.app.benefits.detail.common

/**
 * A state transition; without [reduce] the state stays as it is.
 */
class StateChange<S> internal constructor(
    internal val reduce: ((S) -> S)?,
) : IntentHandler<S>
