/*
 * Declares an exception without a message, plus a TAG set to its simple class name.
 */
package de.raldetec.data.rest

class VoucherForActivationCodeNotFoundException : Exception() {
    companion object {
        val TAG:String = VoucherForActivationCodeNotFoundException::class.java.simpleName
    }
}
