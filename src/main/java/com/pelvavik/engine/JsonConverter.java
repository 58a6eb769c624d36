/*
 * Holds one shared Gson instance, built once in the static initializer, and exposes static helpers
 * that parse JSON and turn objects into JSON text or UTF-8 bytes. The instance carries the custom
 * adapters for ListOfInt and Dictionary, and each Dictionary adapter gets a reference back to it
 * after creation.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;
import CS.System.Collections.Generic.ListOfInt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

@SuppressWarnings("all")
public class JsonConverter {

    static Gson gson;

    static {
        Dictionary_Adapter dictionaryTypeAdapter = new Dictionary_Adapter();
        DictionaryDeserializer deserializer = new DictionaryDeserializer();
        DictionarySerializer serializer = new DictionarySerializer();

        // Integers read into Object slots become Long and other numbers become Double. The raw
        // Dictionary class and Dictionary<Object, Object> each get several registrations here, and
        // Gson's own precedence decides which one is used, so reordering these lines can change
        // the handler.
        gson = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapter(ListOfInt.class, new ListOfIntAdapter())
                .registerTypeAdapter(new Dictionary().getClass(), serializer)
                .registerTypeAdapter(new TypeToken<Dictionary<Object, Object>>(){}.getType(), serializer)
                .registerTypeAdapter(new Dictionary().getClass(), deserializer)
                .registerTypeAdapter(new TypeToken<Dictionary<Object, Object>>(){}.getType(), dictionaryTypeAdapter)
                .registerTypeAdapter(new Dictionary().getClass(), dictionaryTypeAdapter)
                .registerTypeAdapter(new TypeToken<Dictionary<Object, Object>>(){}.getType(), deserializer)
                .create();

        // The adapters can only receive the Gson after create() returns; until then their gson
        // field is null.
        dictionaryTypeAdapter.setGson(gson);
        deserializer.setGson(gson);
        serializer.setGson(gson);
    }

    public static <T> T FromString(Class<T> classOfT, String jsonString) {
        return gson.fromJson(jsonString, classOfT);
    }

    public static <T> T FromString(Type type, String jsonString) {
        return gson.fromJson(jsonString, type);
    }

    public static byte[] ToBytes(Object obj) {
        try {
            // Every Java platform must support UTF-8, so the catch branch is not expected to run.
            return ToString(obj).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            return null;
        }
    }

    public static String ToString(Object object) {
        return gson.toJson(object);
    }
}
