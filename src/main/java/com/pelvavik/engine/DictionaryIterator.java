/*
 * Walks a Dictionary by position, fetching each entry with ElementAt from 0 up to the current
 * Count, which is read again on every call.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.Dictionary;
import CS.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;

public class DictionaryIterator implements Iterator
{
    Dictionary dictionary = null;
    int index = 0;

    @Override
    public boolean hasNext()
    {

        int count = dictionary.Count();
        if (count == 0)
        {
            return false;
        }

        return index < count;
    }

    @Override
    public KeyValuePair next()
    {
        // Once past the end it returns null rather than throwing NoSuchElementException.
        if (!hasNext())
        {
            return null;
        }

        KeyValuePair result = dictionary.ElementAt(index);

        this.index++;

        return result;
    }

    public DictionaryIterator(Dictionary dictionary)
    {
        this.dictionary = dictionary;
    }
}
