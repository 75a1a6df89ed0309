package com.dravera.pas.hal.internal.semantics.decorate;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

/***
 * Structure to track semantic nodes that have decoration entries that are not yet complete.
 */
public class IncompleteDecoration<T> {
    /**
     * Keys are upper-cased type hints, so every lookup by hint is case-insensitive.
     */
    private HashMap<String, HashSet<DecorationHolder<T>>> _decorations;

    public IncompleteDecoration() {
        _decorations = new HashMap<>();
    }

    /**
     * Add a new decoration with a type hint. If a set already exists for the hint, the new one is
     * added to it only when the set holds no decoration equal to it.
     * @param typeHint the object type hint that can be used when the decoration is to be added back to the Ast.
     * @param decoration the decoration to be added
     */
    public void addDecoration(String typeHint, T decoration) {
        // A null type hint throws NullPointerException.
        typeHint = typeHint.toUpperCase();
        HashSet<DecorationHolder<T>> setDec = _decorations.get(typeHint);
        boolean hasSame = false;
        if (setDec != null)
        {
            // The new decoration is added only if no existing holder equals it. Example:
            // {A} plus A stays {A}; adding B gives {A,B}; adding A again stays {A,B},
            // because holders compare by identity and would not collapse on their own.
            for (DecorationHolder<T> it : setDec)
            {
                if (it.getDecoration().equals(decoration))
                {
                    hasSame = true;
                    break;
                }
            }
            if(!hasSame)
            {
                setDec.add(new DecorationHolder<>(decoration));
            }
        } else {
            HashSet<DecorationHolder<T>> temp = new HashSet<>();
            _decorations.put(typeHint, temp);
            temp.add(new DecorationHolder<>(decoration));
        }
    }

    /**
     * Removes all incomplete decoration entries whose id is in the given list, dropping sets that become empty.
     */
    public void clean(Collection<String> idList) {
        // Both levels are removed through their iterators, avoiding
        // ConcurrentModificationException.
        Iterator<HashSet<DecorationHolder<T>>> it = _decorations.values().iterator();
        while (it.hasNext()) {
            HashSet<DecorationHolder<T>> set  = it.next();
            Iterator<DecorationHolder<T>> setIt = set.iterator();
            while (setIt.hasNext()) {
                // Matches against the id captured when each holder was built.
                if (idList.contains(setIt.next().getId()))
                    setIt.remove();
            }
            // Empty sets are dropped so isEmpty and size count only hints that still have entries.
            if (set.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Remove the entry from the incomplete decorations, and return the decorations.
     * @param typeHint the object type hint to retrieve the decorations
     * @return The list of decorations or null if it does not exist (never added or removed previously)
     */
    public Set<T> removeDecoration(String typeHint) {
        typeHint = typeHint.toUpperCase();
        HashSet<DecorationHolder<T>> hashSet = _decorations.get(typeHint);

        if (hashSet == null)
            return null;

        // The entry is removed, so a second call for the same hint returns null.
        _decorations.remove(typeHint);
        Iterator<DecorationHolder<T>> it = hashSet.iterator();
        // Decorations equal by equals collapse into one entry in the returned set.
        HashSet<T> decList = new HashSet<>();

        while (it.hasNext()) {
            decList.add(it.next().getDecoration());
        }
        return decList;
    }

    public Optional<HashSet<DecorationHolder<T>>> getIncompletDecorationsFor(String id) {
        if (_decorations.get(id.toUpperCase()) != null)
            return Optional.ofNullable(_decorations.get(id.toUpperCase()));
        return Optional.empty();
    }

    /**
     * Get the entries of inCompleteDecorations.
     * @return The Set of decorations or an empty set if there are none.
     */
    public Set<DecorationHolder<T>> getIncompletDecorations() {
        // A new set is built on each call, so changing it does not affect the stored entries.
        Set<DecorationHolder<T>> setDec = new HashSet<>();
        for (HashSet<DecorationHolder<T>> entry : _decorations.values()) {
            setDec.addAll(entry);
        }
        return setDec;
    }

    @Override
    public String toString() {
        return  _decorations.toString();
    }

    public boolean isEmpty() {
        return _decorations.isEmpty();
    }

    /**
     * Counts type hints, not individual decorations.
     */
    public int size() {
        return _decorations.size();
    }

    public int entriesSize(String id) {
        if (_decorations.get(id.toUpperCase()) != null)
            return _decorations.get(id.toUpperCase()).size();
        return 0;
    }

    public void reset() {
        _decorations.clear();
    }
}
