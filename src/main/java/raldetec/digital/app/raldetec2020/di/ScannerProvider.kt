/*
 * Supplies a scanner object: provideScanner returns null for every context, so callers must handle
 * the nullable Any? result.
 */
package raldetec.digital.app.raldetec2020.di

import android.content.Context

object ScannerProvider {

    fun provideScanner(context: Context): Any? = null
}
