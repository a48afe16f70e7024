package de.raldetec.util

/**
 * Ignores events that arrive within 300 ms of the previous one.
 */
class MultipleEventsCutter {

    private var lastEventTime: Long = 0

    private fun now(): Long = System.currentTimeMillis()

    /**
     * lastEventTime is updated even for dropped events. A stream arriving faster than every 300 ms
     * therefore fires only its first event. The initial 0 lets the first call through.
     */
    fun processEvent(event: () -> Unit) {
        if (now() - lastEventTime >= 300L)
            event()
        lastEventTime = now()
    }
}
