/*
 * Converts between LocalDate and JSON for Gson, in both directions.
 */
package de.raldetec.app.data.parse

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Reads and writes a [LocalDate] as an ISO date string ("2024-05-31"); JSON null stays null.
 */
class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }

    override fun read(reader: JsonReader): LocalDate? {
        // The null token has to be consumed with nextNull, or the reader would stay on it and the
        // next read would fail.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Strings that are not ISO dates throw a DateTimeParseException. For example, "31.05.2024"
        // is rejected, while "2024-05-31" parses.
        return LocalDate.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
