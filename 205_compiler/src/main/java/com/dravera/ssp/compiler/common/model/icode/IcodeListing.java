/*
 * Keeps intermediate code instructions in one ordered linked list, and each listing operation
 * passes straight to it. getIcodes and iterator hand out that live list, so changes made through
 * them change the listing itself.
 */
package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ListIterator;

public class IcodeListing extends CodeListingBase implements IICodeListing {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -4642563576469846389L;

    /**
     * List order is instruction order; duplicates and null entries are kept, as LinkedList allows.
     */
    private final LinkedList<IIcode> icodes = new LinkedList<IIcode>();

    /**
     * Default constructor.
     */
    public IcodeListing() {

    }

    @Override
    public boolean add(IIcode e) {
        return this.icodes.add(e);
    }

    @Override
    public void clear() {
        this.icodes.clear();
    }

    @Override
    public IIcode get(int index) {
        return this.icodes.get(index);
    }

    @Override
    public boolean isEmpty() {
        return this.icodes.isEmpty();
    }

    @Override
    public boolean remove(IIcode o) {
        // Removes only the first entry equal to o and returns false when none matches.
        return this.icodes.remove(o);
    }

    @Override
    public IIcode remove(int index) {
        // Later instructions shift down by one; an out-of-range index throws
        // IndexOutOfBoundsException.
        return this.icodes.remove(index);
    }

    @Override
    public int size() {
        return this.icodes.size();
    }

    @Override
    public ListIterator<IIcode> iterator() {
        return this.icodes.listIterator();
    }

    @Override
    public boolean addAll(Collection<? extends IIcode> c) {
        return this.icodes.addAll(c);
    }

    @Override
    public LinkedList<IIcode> getIcodes() {
        return this.icodes;
    }

    @Override
    public void add(int index, IIcode element) {
        // An index equal to size appends at the end.
        this.icodes.add(index, element);
    }

}
