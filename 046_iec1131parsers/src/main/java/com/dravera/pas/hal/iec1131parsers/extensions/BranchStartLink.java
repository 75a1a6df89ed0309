/*
 * Link with no previous operation and a set of next operations, built by widening a
 * SingleStartLink with one more next. Adding a non-null previous operation turns it into a
 * BranchLink, whose result the caller keeps in place of this link.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class BranchStartLink extends OperationsLink {
	
	HashSet<PIlOperation> nextOperations;
	
	/**
	 * The set holds the old link's single next plus the new operation. If both are the same
	 * operation, the set ends with one element and getNextCount reports 1.
	 */
	BranchStartLink(SingleStartLink link, PIlOperation ops) {
		nextOperations = new HashSet<PIlOperation>();
		nextOperations.add(link.getSingleNext());
		nextOperations.add(ops);
	}
	
	/**
	 * Null is ignored and duplicates are absorbed by the set; the same link is returned in every
	 * case.
	 */
	public OperationsLink addNext(PIlOperation next) {
		if(next != null)
			nextOperations.add(next);
		return this;
	}
	
	public boolean containsNext(PIlOperation prev) {
		return nextOperations.contains(prev);
	}
	
	public OperationsLink addPrev(PIlOperation prev) {
		if(prev == null) 
			return this;
		// the new link shares this link's set of next operations
		return new BranchLink(prev,nextOperations);
	}
	
	public boolean containsPrev(PIlOperation prev) {
		return false;
	}
	
	public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a next set from an BranchStartLink, no nexts");
	}
	
	public Set<PIlOperation> getNext() {
		return nextOperations;
	}
	
	public PIlOperation getSinglePrev() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single prev from an SingleEndLink, no prevs");
	}
	
	public PIlOperation getSingleNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a next from an EmptyLink, multiple nexts");
	}
	
	public int getPrevCount() {
		return 0;
	}
	
	public int getNextCount() {
		return nextOperations.size();
	}
}
