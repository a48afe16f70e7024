/*
 * Contract for publishing events of one type and observing them as a stream.
 */
package de.raldetec.data.events

import io.reactivex.rxjava3.core.Observable

interface EventDataSource<T : Event> {
    fun addEvent(event: T)
    fun observeEvents(): Observable<T>
}
