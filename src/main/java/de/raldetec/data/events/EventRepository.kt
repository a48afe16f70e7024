/*
 * Relays each added event to the current observers through a PublishSubject, with no buffering.
 */
package de.raldetec.data.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class EventRepository<T : Event> : EventDataSource<T> {

    /**
     * Late subscribers miss every event added before they subscribed.
     */
    private val subject = PublishSubject.create<T>()

    override fun addEvent(event: T) {
        subject.onNext(event)
    }

    override fun observeEvents(): Observable<T> = subject
}
