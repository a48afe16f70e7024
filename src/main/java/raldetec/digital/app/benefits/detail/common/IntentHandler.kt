package raldetec.digital.app.benefits.detail.common

/**
 * What an intent does: change the state at once ([StateChange]) or run [block] as a job that ends
 * in a state change. A job is keyed: while a job with the same key runs, the intent is dropped.
 */
sealed interface IntentHandler<S> {

    class Job<S> internal constructor(
        val key: Any,
        val block: suspend () -> StateChange<S>,
    ) : IntentHandler<S>
}
