/*
 * Contract for the self-scanning user status: the current value, a setter, and an Observable of
 * statuses.
 */
package de.raldetec.data.preferences

import io.reactivex.rxjava3.core.Observable

interface SelfscanningPreferencesDataSource {
    fun observeSelfscanningUserStatus(): Observable<SelfscanningUserStatus>
    val selfscanningUserStatus: SelfscanningUserStatus
    fun setSelfscanningUserStatus(status: SelfscanningUserStatus)
}
