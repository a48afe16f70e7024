package de.raldetec.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A default scheduler that uses the IO-pool for background work.
 */
val defaultWorkerThread: Scheduler = Schedulers.io()

/**
 * A default scheduler that uses the main UI-thread for subscriptions.
 */
val defaultSubscriberThread: Scheduler = AndroidSchedulers.mainThread()

/**
 * A default error handler that simply prints the exceptions stacktrace.
 */
val defaultOnError: (Throwable) -> Unit = { error: Throwable ->
    printError(error)
}

/**
 * Default implementation for [defaultOnError].
 * We can also re-use this method, if we just want to print the stacktrace.
 */
private fun printError(error: Throwable) {
    // Prints to standard error only and does not rethrow. With this handler a failing use case
    // ends with just the log output.
    error.printStackTrace()
}
