/*
 * Link with one previous operation and a set of next operations. Adding a different previous
 * operation leaves this object unchanged and returns a MultiLink with both previous operations, so
 * callers replace their reference with the returned link.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class BranchLink extends OperationsLink {
	/**
	 * The single previous operation; containsPrev compares it by reference.
	 */
	PIlOperation prevOperation;
	HashSet<PIlOperation> nextOperations;
	
	BranchLink(PIlOperation prev, HashSet<PIlOperation> next) {
		prevOperation = prev;
		nextOperations = next;
	}
	
	public OperationsLink addNext(PIlOperation next) {
		if(next != null)
			nextOperations.add(next);
		return this;
	}
	
	public boolean containsNext(PIlOperation prev) {
		return nextOperations.contains(prev);
	}
	
	public OperationsLink addPrev(PIlOperation prev) {
		if((prev != null)) {
			if(!containsPrev(prev)) {
					// Example: prev P1 with nexts {N1, N2} plus P2 yields a MultiLink with prevs
					// {P1, P2} that shares the set {N1, N2}. Adding P1 again returns this link
					// unchanged.
					HashSet<PIlOperation> prevs = new HashSet<PIlOperation>();
					prevs.add(prevOperation);
					prevs.add(prev);
					return new MultiLink(prevs,nextOperations);
			}
		}
		return this;
	}
	
	public boolean containsPrev(PIlOperation prev) {
		if(prevOperation==prev)
			return true;
		else
			return false;
	}
	
	public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a next set from an BranchLink, only one next");
	}

	public Set<PIlOperation> getNext() {
		return nextOperations;
	}

	public PIlOperation getSinglePrev() {
		return prevOperation;
	}
	
	public PIlOperation getSingleNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single next from an BranchLink, multiple prevs");
	}
	
	public int getPrevCount() {
		return 1;
	}
	
	public int getNextCount() {
		return nextOperations.size();
	}
}
