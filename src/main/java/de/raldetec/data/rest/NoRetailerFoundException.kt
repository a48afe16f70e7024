/*
 * Declares a NoSuchElementException subtype whose message defaults to "No Retailer found".
 */
package de.raldetec.data.rest

import java.util.NoSuchElementException

class NoRetailerFoundException(
    message: String = "No Retailer found"
) : NoSuchElementException(message)
