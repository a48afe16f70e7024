/*
 * Exposes one shared Gson instance, built with pretty printing on first access.
 */
package com.torroro.card.core.internal.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider {
    val gson: Gson by lazy {
        GsonBuilder()
            .setPrettyPrinting()
            .create()
    }
}
