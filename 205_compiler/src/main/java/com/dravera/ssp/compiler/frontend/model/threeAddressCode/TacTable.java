/*
 * Ordered, growable list of three-address code elements that a walker visits as a single node.
 * Every operation is delegated to an internal ArrayList, so insertion order is kept, and
 * duplicates and nulls are accepted.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ATacNode;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Repräsentiert eine Zwischencode Tabelle aus {@link ITacElement}en.<br/>
 * Der Datenzugriff auf die Tabelle erfolgt äquivalent zu {@link ArrayList}.
 */
public class TacTable extends ATacNode implements Iterable<ITacElement> {
    /**
     * Liste der enthaltenen Elemente des Typs ITacElement.
     */
    private final ArrayList<ITacElement> elements = new ArrayList<ITacElement>();

	public TacTable() {
	};

	public boolean add(ITacElement e) {
		return elements.add(e);
	}

	/**
	 * Appends the other table's elements in their order. The element objects are shared between
	 * both tables, and the other table is left unchanged.
	 */
	public boolean addAll(TacTable table) {
		return elements.addAll(table.elements);
	}

	public void clear() {
		elements.clear();
	}

	public ITacElement get(int i) {
		return elements.get(i);
	}

    /**
     * Throws IndexOutOfBoundsException on an empty table, because the index size()-1 is then -1.
     */
    public ITacElement lastElement(){
        return elements.get(elements.size()-1);
    }

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	@Override
	public Iterator<ITacElement> iterator() {
		// This is the list's own iterator. Changing the table during iteration other than through
		// the iterator may throw ConcurrentModificationException.
		return elements.iterator();
	}

	public boolean remove(ITacElement o) {
		return elements.remove(o);
	}

	/**
	 * For an int argument Java picks this overload, which removes by position. remove(ITacElement)
	 * instead removes the first equal element.
	 */
	public ITacElement remove(int index) {
		return elements.remove(index);
	}

	public int size() {
		return elements.size();
	}

	@Override
	public void acceptWalker(ITacWalker tacWalker) {
		if (tacWalker instanceof ITacBaseWalker)
			((ITacBaseWalker) tacWalker).traverseTacTable(this);
	}
}
