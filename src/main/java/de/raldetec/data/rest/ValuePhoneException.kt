/*
 * Declares an empty marker interface that several exceptions here implement alongside Exception.
 */
package de.raldetec.data.rest

interface ValuePhoneException {

}
