package de.raldetec.app.exception

/**
 * GPS has been spoofed
 */
class GpsFakedException(
  override val message: String = "GpsFakedException"
) : Exception(message)
