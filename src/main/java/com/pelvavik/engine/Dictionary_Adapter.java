/*
 * Gson TypeAdapter that reads and writes Dictionary objects through their nativeDictionary map.
 * Reading parses the JSON as a HashMap<Object, Object> with the gson given to setGson. Writing
 * serializes the map with JsonConverter.gson and inserts the resulting text as a raw value.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

@SuppressWarnings("unchecked")
class Dictionary_Adapter extends TypeAdapter<Dictionary> {

    Gson gson;

    @Override
    public void write(JsonWriter jsonWriter, Dictionary map) throws IOException {
        writeDictionary(jsonWriter, map);
    }

    @Override
    public Dictionary read(JsonReader reader) throws IOException {
        // A JSON null has to be consumed with nextNull so the reader moves past it, and it gives a
        // null Dictionary.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // With JsonConverter's LONG_OR_DOUBLE policy, numbers in the map come back as Long or
        // Double; for example, 3 becomes Long and 3.5 becomes Double.
        Type type = new TypeToken<HashMap<Object, Object>>(){}.getType();

        HashMap m = gson.fromJson(reader, type);

        Dictionary map = new Dictionary();
        map.nativeDictionary = m;

        return map;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public void writeDictionary(JsonWriter jsonWriter, Dictionary dictionary) throws IOException {
        if (dictionary == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.jsonValue(JsonConverter.gson.toJson(dictionary.nativeDictionary));
    }

    public Dictionary_Adapter() {}
}
