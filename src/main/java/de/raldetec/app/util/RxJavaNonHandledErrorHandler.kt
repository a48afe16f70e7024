/*
 * Installs a global RxJava error handler that logs each error the filter does not class as
 * non-fatal; each call replaces any previously installed handler.
 */
package de.raldetec.app.util

import de.raldetec.util.LogUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object RxJavaNonHandledErrorHandler {

    @JvmStatic
    fun handleNonHandledErrors() {
        val filter = NonFatalExceptionFilter()
        RxJavaPlugins.setErrorHandler { throwable ->
            filter.filterThrowable(throwable)
                .forEach(::logError)
        }
    }

    private fun logError(error: Throwable) {
        LogUtil.logError(RxJavaNonHandledErrorHandler::class, null, error)
    }

}
