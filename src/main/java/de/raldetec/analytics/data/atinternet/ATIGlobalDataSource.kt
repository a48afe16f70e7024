/*
 * Supplies CustomVars as a Single and holds two shared constant strings.
 */
package de.raldetec.analytics.data.atinternet

import io.reactivex.rxjava3.core.Single

interface ATIGlobalDataSource {

  fun getCustomVars(): Single<CustomVars>

  companion object {
    const val UNKNOWN = "unbekannt"
    const val DATA_SOURCE = "app"
  }
}
