/*
 * Gson helpers that append mapped collection or map entries and return the receiver for chaining,
 * plus setters that add a property only when its value is non-null.
 */
package net.welteria.mwtab.warcrimes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun <TYPE> JsonArray.addAllMapped(list: Collection<TYPE>, map: (TYPE) -> JsonElement): JsonArray {
    list.forEach { add(map(it)) }
    return this
}

fun <TYPE> JsonObject.addStringMapMapped(map: Map<String, TYPE>, mapFunc: (TYPE) -> JsonElement): JsonObject {
    map.forEach {
        // Gson's add replaces an existing key, so a later value wins.
        add(it.key, mapFunc(it.value))
    }

    return this
}

fun JsonObject.addPropertyIfNonNull(key: String, v: Number?) {
    v?.let { addProperty(key, it) }
}

fun JsonObject.addPropertyIfNonNull(key: String, v: String?) {
    v?.let { addProperty(key, it) }
}

fun JsonObject.addPropertyIfNonNull(key: String, v: Boolean?) {
    v?.let { addProperty(key, it) }
}

fun JsonObject.addPropertyIfNonNull(key: String, v: Char?) {
    v?.let { addProperty(key, it) }
}
