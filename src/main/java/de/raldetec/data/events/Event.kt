package de.raldetec.data.events

/**
 * Marker interface for events published through an [EventDataSource].
 */
interface Event
