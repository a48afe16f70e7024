package raldetec.digital.app.raldetec2020.data

import android.app.Activity
import android.app.Application
import android.os.Bundle
import de.raldetec.app.util.DialogUtil
import de.raldetec.data.rest.ForcedUpdateException
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Use case for showing the update dialog when a forced update error occurs in the Data Layer.
 * As soon as the first forced update error happens - dialog with forced update is shown.
 *
 * The subscription to the error data source ([subscribeToErrors]) is made when [topActivity] is set
 * while it is still null.
 *
 * Set @property [topActivity] every time new Activity resumed.
 */
class ForcedUpdateUseCase @Inject constructor(
        private val errorDataSource: ErrorDataSource
) : Application.ActivityLifecycleCallbacks {

    /**
     * The subscription starts whenever the current value is null, which includes assigning null.
     * Later resumes only replace the activity and do not add another subscription.
     */
    var topActivity: Activity? = null
            set(value) {
                // The subscription starts before field is assigned. Because it subscribes on io
                // and delivers on the main thread, onSuccess runs after this assignment and sees
                // the new activity.
                if (field == null) {
                    subscribeToErrors()
                }
                field = value
            }

    private fun onErrorContainer(container: ErrorDataSource.Container) = showUpdateDialog()

    private fun handleError(throwable: Throwable) = LogUtil.logError(this.javaClass, null, throwable)

    /**
     * Does nothing until an activity has resumed.
     */
    fun showUpdateDialog() = topActivity?.let { DialogUtil.showForcedUpdateDialog(it) }

    fun subscribeToErrors() {
        // firstElement ends the stream after the first forced-update error, so one subscription
        // shows the dialog at most once.
        errorDataSource.observeErrorOccurred()
                .filter(ForcedUpdatePredicate.instance)
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { onErrorContainer(it) })
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Only resume updates topActivity; the other lifecycle callbacks do nothing.
     */
    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}


    /**
     * Shared stateless instance that passes only containers flagged as errors that carry a
     * ForcedUpdateException.
     */
    class ForcedUpdatePredicate private constructor() : Predicate<ErrorDataSource.Container> {

        companion object {
            val instance = ForcedUpdatePredicate()
        }

        override fun test(container: ErrorDataSource.Container): Boolean = isForcedUpdateError(container)

        fun isForcedUpdateError(container: ErrorDataSource.Container) =
                container.isError && container.error is ForcedUpdateException
    }
}
