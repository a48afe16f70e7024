/*
 * Turns a JSON string into a CustomerShop.Application by comparing it with each constant's value
 * string, for use as a Gson deserializer.
 */
package raldetec.digital.usermanagement.data.sso.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Matching is exact and case-sensitive, so "trinkgutApp" gives TrinkgutApp, but "TrinkgutApp"
 * matches nothing and becomes RaldetecApp.
 */
class CustomerServiceShopApplicationJsonDeserializer : JsonDeserializer<CustomerShop.Application> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CustomerShop.Application {
        // An unmatched or unknown string becomes RaldetecApp instead of failing. A non-primitive
        // element makes asJsonPrimitive throw.
        return CustomerShop.Application.values()
            .filter { it.value == json.asJsonPrimitive.asString }
            .let { application -> application.firstOrNull() ?: CustomerShop.Application.RaldetecApp }
    }
}
