/*
 * Builds Gson instances with a LocalDateTime deserializer and a LocalDate type adapter registered;
 * build() calls create() on that configured builder.
 */
package de.raldetec.app.data.parse

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.time.LocalDate
import java.time.LocalDateTime

class RaldetecGsonBuilder {

    fun build(): Gson {
        return gsonBuilder.create()
    }

    /**
     * Each access creates a new builder, so callers can add settings without changing other
     * callers' results.
     */
    val gsonBuilder: GsonBuilder
        get() {
            return GsonBuilder()
                .registerTypeAdapter(
                    LocalDateTime::class.java,
                    LocalDateTimeJsonDeserializer()
                )
                .registerTypeAdapter(
                    LocalDate::class.java,
                    LocalDateTypeAdapter()
                )
        }
}
