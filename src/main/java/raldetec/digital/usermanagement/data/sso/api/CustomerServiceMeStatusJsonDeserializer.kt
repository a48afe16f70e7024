/*
 * Turns a JSON string code into a Status by comparing it exactly with each constant's value. An
 * unknown code falls back to HIDDEN instead of failing.
 */
package raldetec.digital.usermanagement.data.sso.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * GSON Adapter um [raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe.Status] aus JSON zu deserialisieren.
 */
internal class CustomerServiceMeStatusJsonDeserializer : JsonDeserializer<CustomerServiceMe.Status> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CustomerServiceMe.Status {
        val values = CustomerServiceMe.Status.values()
        // For example, "a" gives ACTIVE, while "A" or "x" gives HIDDEN. An array or object makes
        // asJsonPrimitive throw IllegalStateException.
        return values
            .filter { it.value == json.asJsonPrimitive.asString }
            .firstOrNull() ?: CustomerServiceMe.Status.HIDDEN
    }
}
