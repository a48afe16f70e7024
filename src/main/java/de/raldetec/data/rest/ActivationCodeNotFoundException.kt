/*
 * Declares an exception without a message, plus a TAG that holds its simple class name.
 */
package de.raldetec.data.rest

class ActivationCodeNotFoundException : Exception() {
    companion object {
        val TAG:String = ActivationCodeNotFoundException::class.java.simpleName
    }
}
