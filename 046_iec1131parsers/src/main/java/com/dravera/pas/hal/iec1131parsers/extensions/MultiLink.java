/*
 * Link state for an operation with at least two predecessors and at least two successors. Both
 * sets grow in place, and every add returns this same object, so the state never changes class.
 * Both single getters throw, so callers must read the sets.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class MultiLink extends OperationsLink {

	MultiLink(HashSet<PIlOperation> pPrevOperations, HashSet<PIlOperation> pNextOperations) {
		prevOperations = pPrevOperations;
		nextOperations = pNextOperations;
		// Both sets need two or more entries; a successor set of one throws here as well, despite
		// the message.
		if (prevOperations.size() < 2 || nextOperations.size() < 2  ) {
			throw new RuntimeException("Cannot create a MultiLink with less than 2 previous nodes.");
		}
	}

	HashSet<PIlOperation> prevOperations;
	HashSet<PIlOperation> nextOperations;
	
	@Override
	public OperationsLink addNext(PIlOperation pNext) {
		// Null and duplicates leave the set as it was, so neither count drops below two through
		// these methods.
		if (pNext != null) {
			nextOperations.add(pNext);
		}
		return this;
	}

	@Override
	public boolean containsNext(PIlOperation pNext) {
		return nextOperations.contains(pNext);
	}

	@Override
	public OperationsLink addPrev(PIlOperation pPrev) {
		if (pPrev != null) {
			prevOperations.add(pPrev);
		}
		return this;
	}

	@Override
	public boolean containsPrev(PIlOperation pPrev) {
		return prevOperations.contains(pPrev);
	}

	@Override
	public Set<PIlOperation> getPrevSet() { 
		return prevOperations;
	}

	@Override
	public Set<PIlOperation> getNext() {
		return nextOperations;
	}
	
	@Override
	public PIlOperation getSinglePrev() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single prev from a MultiLink, multiple prevs");
	}

	@Override
	public PIlOperation getSingleNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single next from a MultiLink, multiple nexts");
	}

	@Override
	public int getPrevCount() {
		return prevOperations.size();
	}

	@Override
	public int getNextCount() {
		return nextOperations.size();
	}
	
	
}
