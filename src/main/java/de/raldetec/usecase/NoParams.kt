package de.raldetec.usecase

/**
 * A use case param implementation for when no params are needed.
 */
object NoParams
