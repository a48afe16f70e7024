/*
 * Declares an exception whose message is always "No active shop selected".
 */
package de.raldetec.data.rest

class NoActiveShopException: Exception("No active shop selected")
