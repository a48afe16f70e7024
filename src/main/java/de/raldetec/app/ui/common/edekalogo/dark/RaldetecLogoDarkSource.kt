/*
 * Holds the one flag that decides whether the dark logo row shows its spacer.
 */
package de.raldetec.app.ui.common.edekalogo.dark

data class RaldetecLogoDarkSource(val spacer: Boolean)
