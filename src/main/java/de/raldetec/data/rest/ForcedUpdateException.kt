package de.raldetec.data.rest

/**
 * This exception indicates an application update.
 */
class ForcedUpdateException : Exception() {

}
