/*
 * Gson TypeAdapter that writes a ListOfInt as a flat JSON array of numbers, such as [1, 2, 3], and
 * reads such an array back. JSON null maps to a null list in both directions.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.ListOfInt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked")
class ListOfIntAdapter extends TypeAdapter<ListOfInt> {
    @Override
    public void write(JsonWriter jsonWriter, ListOfInt intList) throws IOException {
        writeIntList(jsonWriter, intList);
    }

    @Override
    public ListOfInt read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Uses a new default Gson rather than JsonConverter's instance, which is enough for a
        // plain int array; an element that is not an integer makes Gson throw.
        int[] intArray = new Gson().fromJson(reader, int[].class);

        return new ListOfInt(intArray);
    }

    public void writeIntList(JsonWriter jsonWriter, ListOfInt intList) throws IOException {
        if (intList == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginArray();

        for(int element : intList) {
            jsonWriter.value(element);
        }

        jsonWriter.endArray();
    }
}
