/*
 * Describes a remote string config: fetching and activating new values, either suspending or as a
 * Task, and reading them by key.
 */
package de.raldetec.data.settings.remote

import com.google.android.gms.tasks.Task

interface RemoteDataSource {

    suspend fun fetchAndActivate(): Boolean

    @Deprecated(
        message = "Use fetchAndActivate suspending function instead.",
        replaceWith = ReplaceWith("fetchAndActivate()")
    )
    fun fetchAndActivateTask(): Task<Boolean>

    fun getKey(key: String): String
}
