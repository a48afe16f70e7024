/*
 * Declares an exception whose display text comes from a string resource and ignores its own
 * message.
 */
package de.raldetec.data.rest

import android.content.Context
import de.raldetec.core.R

class ServerErrorException(message: String? = "") : Exception(message) {

    fun getDisplayMessage(context: Context):String = context.getString(R.string.Server_Error_Exception)
}
