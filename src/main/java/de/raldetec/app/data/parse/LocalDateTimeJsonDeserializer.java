/*
 * Reads Gson date-time strings that carry a zone or offset into LocalDateTime values.
 */
package de.raldetec.app.data.parse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

public class LocalDateTimeJsonDeserializer implements JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // Keeps the wall-clock time as written and drops the zone without converting it, so 10:15
        // at +01:00 stays 10:15. A string without an offset makes ZonedDateTime.parse throw
        // DateTimeParseException.
        return ZonedDateTime.parse(json.getAsJsonPrimitive().getAsString()).toLocalDateTime();
    }

}
