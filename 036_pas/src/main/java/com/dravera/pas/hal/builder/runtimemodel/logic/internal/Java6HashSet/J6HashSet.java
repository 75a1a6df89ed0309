/*
 * Stores a set's elements as keys of an R6HashMap, each mapped to the shared PRESENT marker, so
 * membership, size, iteration and removal all go through the map's keys. The map field is
 * transient, so writeObject writes the element count and then each element, and readObject
 * rebuilds a new map from them.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.Java6HashSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set implementation backed by an {@link R6HashMap}.
 */
@Deprecated
public class J6HashSet<E>
                extends AbstractSet<E>
                implements Serializable, Cloneable, Set<E>
{
    /**
     * The serialVersionUID
     */
    static final long serialVersionUID = -5024744406713321676L;

    /**
     * the backing map
     */
    private transient R6HashMap<E,Object> backingMap;

    /**
     * dummy object for backingMap
     */
    private static final Object PRESENT = new Object();

	/**
	 * Ctor
	 */
	@Deprecated
    public J6HashSet()
    {
        this.backingMap = new R6HashMap<E,Object>();
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#iterator()
	 */
	@Override
    public Iterator<E> iterator()
    {
        return this.backingMap.keySet().iterator();
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#size()
	 */
	@Override
    public int size()
    {
        return this.backingMap.size();
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#isEmpty()
	 */
	@Override
    public boolean isEmpty()
    {
        return this.backingMap.isEmpty();
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#contains(java.lang.Object)
	 */
	@Override
    public boolean contains(Object o)
    {
        return this.backingMap.containsKey(o);
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#add(java.lang.Object)
	 */
	@Override
	public boolean add(E o)
    {
        // Every stored value is PRESENT, so a null previous value means the element was new; a
        // duplicate returns PRESENT and makes add report false.
        return this.backingMap.put(o, PRESENT) == null;
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#remove(java.lang.Object)
	 */
	@Override
	public boolean remove(Object o)
    {
        // Only a stored element maps to PRESENT, so an absent element gives false.
        return this.backingMap.remove(o) == PRESENT;
    }

	/**
	 * {@inheritDoc}
	 * @see java.util.AbstractCollection#clear()
	 */
	@Override
	public void clear()
    {
        this.backingMap.clear();
    }

    private void writeObject(ObjectOutputStream s) throws IOException
    {
        s.defaultWriteObject();
        // The count goes first so readObject knows how many element objects follow.
        s.writeInt(this.backingMap.size());
        for (E e : this.backingMap.keySet())
        {
            s.writeObject(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
    {
        s.defaultReadObject();
        int size = s.readInt();
        // The transient map is not restored by defaultReadObject, so it must exist before the loop
        // puts elements.
        this.backingMap = new R6HashMap<E,Object>();
        for (int i = 0; i < size; i++)
        {
            // The cast is unchecked, so element types are not verified while reading.
            this.backingMap.put((E) s.readObject(), PRESENT);
        }
    }
}
