package com.synotor.sdk.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Queue backed by a LinkedList that keeps at most limit elements by discarding from the head when
 * offer is called at capacity; the other methods delegate to the list.
 */
public class LimitQueue<E> implements Queue<E> {
    private int limit;

    private Queue<E> delegate = new LinkedList<E>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    /**
     * Only this method and offerSafe lock the instance; offer's size check and drop run before it
     * takes the lock.
     */
    public synchronized E pollNext() {
        return delegate.poll();
    }

    /**
     * Bypasses the limit, as addAll does, so the queue can grow past limit through these two.
     */
    @Override
    public boolean add(E element) {
        return delegate.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate.addAll(collection);
    }

    public synchronized boolean offerSafe(E element) {
        return delegate.offer(element);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public E element() {
        return delegate.element();
    }

    @Override
    public boolean isEmpty() {
        return delegate.size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    // drops the oldest element once the limit is reached
    @Override
    public boolean offer(E element) {
        // With limit 3 holding a, b, c, offering d drops a and leaves b, c, d; with limit 0 the
        // queue still keeps the single newest element.
        if (delegate.size() >= limit) {
            delegate.poll();

        }
        return offerSafe(element);
    }

    @Override
    public E peek() {
        return delegate.peek();
    }

    @Override
    public E poll() {
        // An empty queue gives null here, while remove() and element() throw
        // NoSuchElementException.
        if (null == delegate || delegate.size() == 0) {
            return null;
        }

        return pollNext();
    }

    @Override
    public E remove() {
        return delegate.remove();
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate.toArray(array);
    }
}
