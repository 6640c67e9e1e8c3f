/*
 * Lets Gson read a boolean from either a JSON boolean or a number.
 */
package app.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads the server's booleans, which come as true/false or as 1/0. */
class BooleanDeserializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        val value = json.asJsonPrimitive
        // Any non-zero number is true, e.g. 2 gives true. A string such as "yes" makes asInt throw
        // NumberFormatException.
        return if (value.isBoolean) value.asBoolean else value.asInt != 0
    }
}
