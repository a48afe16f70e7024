package de.raldetec.util

/**
 * Used to determine that an shake event needs to be fired.
 */
class Shake
