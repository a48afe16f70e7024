/*
 * Runs each submitted command asynchronously on the main thread by posting it to a main-looper
 * handler, never inline.
 */
package de.raldetec.app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal class MainThreadExecutor : Executor {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}
