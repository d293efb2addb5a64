/*
 * A Gson adapter that reads a danmaku from a positional JSON array rather than an object. Index 0
 * holds the time, index 2 the color and index 4 the content. Position and username are always
 * fixed defaults.
 */
package com.live.shuoqiudi.entity

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DanmakuItemDeserializer : JsonDeserializer<DanmakuItem> {
    private fun JsonArray.getIntOrDefault(index: Int, default: Int = 0): Int {
        return try {
            // An index past the end, a JSON null, or a value Gson cannot convert all return the
            // default instead of throwing.
            if (this.size() > index && !this[index].isJsonNull) this[index].asInt else default
        } catch (e: Exception) { default }
    }

    private fun JsonArray.getStringOrDefault(index: Int, default: String = ""): String {
        return try {
            if (this.size() > index && !this[index].isJsonNull) this[index].asString else default
        } catch (e: Exception) { default }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DanmakuItem {
        // A non-array element throws here, because this call sits outside the guarded helpers.
        val jsonArray = json.asJsonArray

        val time = jsonArray.getIntOrDefault(0)
        val color = jsonArray.getStringOrDefault(2, "#ffffff")
        val content = jsonArray.getStringOrDefault(4)

        return DanmakuItem(
            timeSec = time,
            position = 0,
            color = color,
            username = "",
            content = content
        )
    }

}
