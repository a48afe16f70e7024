package raldetec.digital.app.benefits.detail.common

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Base of the intent-driven view models: the screen sends intents, each intent's handler changes
 * the view state at once or runs a job that ends in a state change.
 *
 * @param S the view state
 * @param I the intents
 */
abstract class BaseViewModel<S, I : Any>(initialState: S) : ViewModel() {

    private val state = mutableStateOf(initialState)

    val viewState: State<S> = state

    protected val operations = Operations()

    // Intents whose jobs are running, in the order they were sent.
    private val scheduledIntents = mutableListOf<I>()

    private var nextChangeId = 0L

    protected abstract fun I.handle(): IntentHandler<S>

    /**
     * Called after every state change, with the intent that caused it and the intents whose jobs
     * are still running.
     */
    protected abstract fun observeStateChange(
        id: Any,
        sourceIntent: I,
        scheduledIntents: List<I>,
        oldState: S,
        newState: S,
    )

    /**
     * Turns an exception thrown while handling [intent] into a state change.
     */
    protected abstract fun handleException(intent: I, exception: Throwable): StateChange<S>

    fun sendIntent(intent: I) {
        val handler = try {
            intent.handle()
        } catch (exception: Exception) {
            handleException(intent, exception)
        }
        when (handler) {
            is StateChange -> applyChange(intent, handler)
            is IntentHandler.Job -> launchJob(intent, handler)
        }
    }

    /**
     * Runs [block] as a job under [key], unless a job with that key is already running.
     */
    protected fun I.runIfNotRunning(
        key: Any = this,
        block: suspend () -> StateChange<S>,
    ): IntentHandler<S> = IntentHandler.Job(key, block)

    protected fun changeState(reduce: S.(S) -> S): StateChange<S> =
        StateChange { oldState -> oldState.reduce(oldState) }

    protected fun noStateChange(): StateChange<S> = StateChange(null)

    private fun applyChange(intent: I, change: StateChange<S>) {
        val reduce = change.reduce ?: return
        val oldState = state.value
        val newState = reduce(oldState)
        state.value = newState
        observeStateChange(nextChangeId++, intent, scheduledIntents.toList(), oldState, newState)
    }

    private fun launchJob(intent: I, handler: IntentHandler.Job<S>) {
        if (operations.jobMap.containsKey(handler.key)) return
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            scheduledIntents.add(intent)
            try {
                applyChange(intent, handler.block())
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (exception: Throwable) {
                applyChange(intent, handleException(intent, exception))
            } finally {
                scheduledIntents.remove(intent)
                handOver(handler.key, coroutineContext.job)
            }
        }
        operations.jobMap[handler.key] = Jobs(job, null)
        job.start()
    }

    private fun handOver(key: Any, finishedJob: kotlinx.coroutines.Job) {
        val jobs = operations.jobMap[key] ?: return
        if (jobs.job != finishedJob) return
        val next = jobs.nextJob
        if (next != null) {
            operations.jobMap[key] = Jobs(next, null)
            next.start()
        } else {
            operations.jobMap.remove(key)
        }
    }
}
