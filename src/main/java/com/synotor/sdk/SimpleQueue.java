package com.synotor.sdk;

import java.util.LinkedList;

/**
 * First-in first-out list; first() reads the oldest element.
 */
public class SimpleQueue<T> extends LinkedList<T> {

    public T first() {
        // getFirst throws NoSuchElementException on an empty queue; it never returns null for
        // empty.
        return getFirst();
    }
}
