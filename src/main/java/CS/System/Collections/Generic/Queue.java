/*
 * FIFO queue over an ArrayList whose enqueue, dequeue and count lock the queue instance; iteration
 * visits elements oldest first.
 */
package CS.System.Collections.Generic;

import java.util.ArrayList;
import java.util.Iterator;

public class Queue<T> implements Iterable<T> {
    ArrayList<T> nativeQueue = new ArrayList<T>();

    public synchronized void Enqueue(T val) {
        nativeQueue.add(val);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty queue; removing index 0 shifts the remaining
     * elements left.
     */
    public synchronized T Dequeue() {
        T t = nativeQueue.get(0);
        nativeQueue.remove(0);
        return t;
    }

    public synchronized int Count() {
        return nativeQueue.size();
    }

    @Override
    public Iterator<T> iterator() {
        return nativeQueue.iterator();
    }
}
