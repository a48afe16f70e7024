/*
 * Turns a JSON string code into a Gender by comparing it exactly with each constant's value. An
 * unknown code falls back to FEMALE instead of failing.
 */
package raldetec.digital.usermanagement.data.sso.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * GSON Adapter um [raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe.Gender] aus JSON zu deserialisieren.
 */
internal class CustomerServiceMeGenderJsonDeserializer : JsonDeserializer<CustomerServiceMe.Gender> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CustomerServiceMe.Gender {
        val values = CustomerServiceMe.Gender.values()
        // For example, "N" gives NEUTRAL, while "m" or "X" gives FEMALE. A non-primitive element
        // makes asJsonPrimitive throw IllegalStateException.
        return values
            .filter { it.value == json.asJsonPrimitive.asString }
            .firstOrNull() ?: CustomerServiceMe.Gender.FEMALE
    }
}
