/*
 * Stores ints in a boxed ArrayList and exposes index access, bulk adds, removal by position or
 * value, searches, reversal and min/max scans.
 */
package CS.System.Collections.Generic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ListOfInt implements Iterable<Integer> {
    ArrayList<Integer> nativeList = new ArrayList<Integer>();

    public ListOfInt() {
        super();
    }

    public ListOfInt(ListOfInt copy) {
        for (int i : copy) {
            nativeList.add(i);
        }
    }

    public ListOfInt(int[] copy) {
        for (int i : copy) {
            nativeList.add(i);
        }
    }

    public void Add(int val) {
        nativeList.add(val);
    }

    /**
     * A null element in the Integer array throws NullPointerException when unboxed into t.
     */
    public void AddRange(Integer[] val) {
        for (int t : val) {
            nativeList.add(t);
        }
    }

    public void AddRange(int[] val) {
        for (int t : val) {
            nativeList.add(t);
        }
    }

    /**
     * The int argument selects ArrayList.remove(int), so this removes by index; Remove below casts
     * to Integer to remove by value instead.
     */
    public void RemoveAt(int val) {
        nativeList.remove(val);
    }

    /**
     * klass is ignored; values are unboxed one by one into a new primitive array.
     */
    public int[] ToArray(Class klass) {
        int[] arr = new int[nativeList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = nativeList.get(i);
        }
        return arr;
    }

    @Override
    public Iterator<Integer> iterator() {
        return nativeList.iterator();
    }

    public int get(int index) {
        return nativeList.get(index);
    }

    public void set(int index, int val) {
        nativeList.set(index, val);
    }

    public int size() {
        return nativeList.size();
    }

    public void clear() {
        nativeList.clear();
    }

    public int Count() {
        return nativeList.size();
    }

    /**
     * Returns 0 for an empty list, so an empty list and [0] look alike; for [4, -2, 7] the scan
     * yields -2.
     */
    public int Min() {
        if (nativeList.size() == 0) { return 0; }
        int r = nativeList.get(0);
        for (int i : nativeList) {
            if (i < r) {r = i;}
        }
        return r;
    }

    public int Max() {
        if (nativeList.size() == 0) { return 0; }
        int r = nativeList.get(0);
        for (int i : nativeList) {
            if (i > r) {r = i;}
        }
        return r;
    }

    public void Reverse() {
        Collections.reverse(nativeList);
    }

    public Boolean contains(int v) {
        return nativeList.contains(v);
    }

    /**
     * True only if an element equal to v existed; just its first occurrence is removed.
     */
    public Boolean Remove(int v) {
        return nativeList.remove((Integer)v);
    }

    public int indexOf(int v) {
        return nativeList.indexOf(v);
    }
}
