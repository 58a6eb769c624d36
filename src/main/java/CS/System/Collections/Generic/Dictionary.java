/*
 * Wraps a HashMap in a dictionary API with lookup, insertion, removal, index access in hash order
 * and three sorted snapshot views. Every method reads or writes the public nativeDictionary field,
 * so code that touches that map directly shares state with them.
 */
package CS.System.Collections.Generic;

import holder.ValueHolder;

import com.pelvavik.engine.DictionaryIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Dictionary<T, T1> implements Iterable<KeyValuePair<T, T1>> {
    public HashMap<T, T1> nativeDictionary = new HashMap<T, T1>();
    /**
     * Casts keys to a raw Comparable, so OrderByKey needs non-null, mutually comparable keys;
     * otherwise sorting throws ClassCastException or NullPointerException.
     */
    Comparator<KeyValuePair<T, T1>> keyComparator = new Comparator<KeyValuePair<T, T1>>() {
        @Override
        public int compare(KeyValuePair<T, T1> lhs, KeyValuePair<T, T1> rhs) {
            return ((Comparable)lhs.Key).compareTo(rhs.Key);
        }
    };
    Comparator<KeyValuePair<T, T1>> valueComparator = new Comparator<KeyValuePair<T, T1>>() {
        @Override
        public int compare(KeyValuePair<T, T1> lhs, KeyValuePair<T, T1> rhs) {
            return ((Comparable)lhs.Value).compareTo(rhs.Value);
        }
    };
    Comparator<KeyValuePair<T, T1>> valueComparatorDescending = new Comparator<KeyValuePair<T, T1>>() {
        @Override
        public int compare(KeyValuePair<T, T1> lhs, KeyValuePair<T, T1> rhs) {
            return ((Comparable)rhs.Value).compareTo(lhs.Value);
        }
    };

    public Dictionary() {
    }

    public T1 get(T property) {
        return nativeDictionary.get(property);
    }

    /**
     * Returns false and leaves val untouched for an absent key; a key mapped to null still returns
     * true and stores null, which get alone cannot tell apart from absence.
     */
    public boolean TryGetValue(T key, ValueHolder val) {
        if (!nativeDictionary.containsKey(key)) {
            return false;
        }
        val.set(nativeDictionary.get(key));
        return true;
    }

    public void set(T key, T1 val) {
        nativeDictionary.put(key, val);
    }

    public void Add(T key, T1 val) {
        nativeDictionary.put(key, val);
    }

    public boolean ContainsKey(T key) {
        return nativeDictionary.containsKey(key);
    }

    public int Count() {
        return nativeDictionary.size();
    }

    /**
     * Indexes an array copy of the key set, in HashMap iteration order, which is unspecified and
     * can shift after inserts or removals; an index outside 0..Count()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public KeyValuePair<T, T1> ElementAt(int index) {
        T key = (T)(nativeDictionary.keySet().toArray()[index]);
        T1 value = nativeDictionary.get(key);
        return new KeyValuePair(key, value);
    }

    /**
     * Returns the live key-set view, so removing a key through it removes the entry too.
     */
    public Set<T> getKeys() {
        return nativeDictionary.keySet();
    }

    public Iterable<KeyValuePair<T, T1>> OrderByKey() {
        java.util.List<KeyValuePair<T, T1>> list = new ArrayList<KeyValuePair<T, T1>>();

        for (Map.Entry<T, T1> entry : nativeDictionary.entrySet()) {
            list.add(new KeyValuePair(entry.getKey(), entry.getValue()));
        }

        // Collections.sort is stable, so equal keys keep their hash iteration order.
        Collections.sort(list, keyComparator);

        return list;
    }

    /**
     * Sorts a separate list of copied pairs, so later map changes do not affect it; for {a=3, b=1,
     * c=3} it yields b, then a and c.
     */
    public Iterable<KeyValuePair<T, T1>> OrderByValue() {
        java.util.List<KeyValuePair<T, T1>> list = new ArrayList<KeyValuePair<T, T1>>();

        for (Map.Entry<T, T1> entry : nativeDictionary.entrySet()) {
            list.add(new KeyValuePair(entry.getKey(), entry.getValue()));
        }

        Collections.sort(list, valueComparator);

        return list;
    }

    public Iterable<KeyValuePair<T, T1>> OrderByValueDescending() {
        java.util.List<KeyValuePair<T, T1>> list = new ArrayList<KeyValuePair<T, T1>>();

        for (Map.Entry<T, T1> entry : nativeDictionary.entrySet()) {
            list.add(new KeyValuePair(entry.getKey(), entry.getValue()));
        }

        Collections.sort(list, valueComparatorDescending);

        return list;
    }

    public void Remove(T key) {
        nativeDictionary.remove(key);
    }

    @Override
     public Iterator<KeyValuePair<T, T1>> iterator()
    {
        return new DictionaryIterator(this);
    }
}
