/*
 * Gson serializer that writes a Dictionary as a JSON object with one member per entry of its
 * nativeDictionary map; a null Dictionary yields null.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

@SuppressWarnings("unchecked")
class DictionarySerializer implements JsonSerializer<Dictionary> {
    Gson gson;

    @Override
    public JsonElement serialize(Dictionary dictionary, Type type, JsonSerializationContext context) {

        if (dictionary == null) {
            return null;
        }

        JsonObject o = new JsonObject();

        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>)dictionary.nativeDictionary).entrySet()) {
            JsonElement key = context.serialize(entry.getKey());
            JsonElement value = context.serialize(entry.getValue());

            // Each key is serialized and read back as a string, so it must serialize to a JSON
            // primitive. The Long 5 becomes member name 5, and keys that give the same string keep
            // only the last value added.
            o.add(key.getAsString(), value);
        }

        return o;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }
}
