/*
 * Memberless singleton; within this package it shadows Kotlin's built-in Nothing.
 */
package de.raldetec.app.data.shop

object Nothing
