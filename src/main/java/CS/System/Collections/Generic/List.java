/*
 * Extends ArrayList with capitalised aliases, copy constructors and typed array conversion.
 */
package CS.System.Collections.Generic;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.ArrayList;

public class List<T> extends ArrayList<T> {

    public List() {
        super();
    }

    public List(List<T> copy) {
        for (T entity : copy) {
            add(entity);
        }
    }

    public List(T[] copy) {
        for (T entity : copy) {
            add(entity);
        }
    }

    public void Add(T val) {
        add(val);
    }

    public void AddRange(AbstractCollection<T> val) {
        for (T t : val) {
            add(t);
        }
    }

    public void Remove(T val) {
        remove(val);
    }

    /**
     * An int argument picks ArrayList.remove(int), so this removes by position, while Remove drops
     * the first equal element.
     */
    public void RemoveAt(int val) {
        remove(val);
    }

    public T[] ToArray(Class klass) {
        Class stringArrayClass = klass;
        // klass must be the element class; String.class gives a String[] of exactly size() slots,
        // which toArray fills in place.
        T[] t = (T[])Array.newInstance(stringArrayClass, size());
        return toArray(t);
    }
}
