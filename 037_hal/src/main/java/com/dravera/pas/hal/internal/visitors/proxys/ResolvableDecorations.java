/*
 * Groups source items under a destination key so they can be handled per destination;
 * FuncCollectorProxy uses it to hold the call references to redecorate. The sources under each key
 * are kept in a HashSet, so duplicates collapse.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Is able to collect a list of dependent decorations.
 */
public class ResolvableDecorations<Destination, Source> {

    private HashMap<Destination, Collection<Source>> decorations = new HashMap<>();

    /**
     * Returns a live view of the keys, which clear() empties.
     */
    public Set<Destination> getDecorationSet() {
        return decorations.keySet();
    }

    @Override
    public String toString() {
        return decorations.toString();
    }

    /**
     * Returns true when the key was new or any source was not already present. E.g. on an empty
     * instance, add(k, [r1]) gives true, repeating it gives false, and add(k, [r1, r2]) gives
     * true. A new key with an empty iterable is still created and returns true.
     */
    public boolean addDecoration(Destination destinationKey, Iterable<Source> src) {
        Collection<Source> list;
        boolean result = false;
        if (decorations.keySet().contains(destinationKey)) {
            list = decorations.get(destinationKey);
        } else {
            list = new HashSet<>();
            decorations.put(destinationKey, list);
            result = true;
        }
        for (Source s : src) {
            result |= list.add(s);
        }
        return result;
    }

    /**
     * Returns null for an unknown key; the returned collection is the stored set itself.
     */
    public Collection<Source> getDecoration(Destination destinationKey) {
        return decorations.get(destinationKey);
    }

    public void clear() {
        this.decorations.clear();
    }
}
