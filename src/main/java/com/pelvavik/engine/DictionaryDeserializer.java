/*
 * Gson deserializer that turns a JSON object into a Dictionary. It reads the object as a HashMap
 * of the Dictionary's key and value types and places that map in nativeDictionary. JsonConverter
 * calls setGson with the finished Gson, which deserialize needs.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

@SuppressWarnings("unchecked")
class DictionaryDeserializer implements JsonDeserializer<Dictionary> {

    Gson gson;

    @Override
    public Dictionary deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The type must be parameterized; for example, Dictionary<String, Long> gives
        // HashMap<String, Long> below.
        Type[] typeArguments = ((ParameterizedType)type).getActualTypeArguments();
        Type hashMapType = TypeToken.getParameterized(HashMap.class, typeArguments[0], typeArguments[1]).getType();

        HashMap m = gson.fromJson(jsonElement, hashMapType);

        Dictionary map = new Dictionary();
        map.nativeDictionary = m;

        return map;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public DictionaryDeserializer() {}
}
