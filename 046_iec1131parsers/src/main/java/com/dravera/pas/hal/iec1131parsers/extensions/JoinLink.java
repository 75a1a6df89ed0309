/*
 * Link state for an operation with two or more predecessors and exactly one successor.
 * Predecessors are added in place. A second, different successor returns a MultiLink that takes
 * over the predecessor set and a new two-element successor set.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class JoinLink extends OperationsLink {

	JoinLink(HashSet<PIlOperation> pPrevOperations,PIlOperation pNextOperation) {
		prevOperations = pPrevOperations;
		nextOperation = pNextOperation;
		// The passed set is kept, not copied. Fewer than two predecessors is rejected because that
		// case belongs to another link state.
		if (prevOperations.size() < 2) {
			throw new RuntimeException("Cannot create a JoinLink with less than 2 previous nodes.");
		}
	}

	HashSet<PIlOperation> prevOperations;
	PIlOperation nextOperation;
	
	@Override
	public OperationsLink addNext(PIlOperation pNext) {
		// Null or the current successor leaves this link unchanged, so repeating an edge never
		// creates a MultiLink.
		if (pNext == null || containsNext(pNext))  {
			return this;
		} else {
			HashSet<PIlOperation> nextOperations = new HashSet<PIlOperation>();
			nextOperations.add(nextOperation);
			nextOperations.add(pNext);
			return new MultiLink(prevOperations, nextOperations);
		}
	}

	@Override
	public boolean containsNext(PIlOperation pNext) {
		// Compares by identity, while the predecessor checks go through HashSet equality.
		if (nextOperation == pNext) {
			return true;
		} else {
			return false;
		}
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
	public Set<PIlOperation> getNext() throws InvalidElementCountException {
		// Only the single getter serves here; iterateNext reaches getSingleNext through its
		// count-of-one case.
		throw new InvalidElementCountException("Cannot get a next set from an JoinLink, only one next");
	}

	@Override
	public PIlOperation getSinglePrev() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single prev from an JoinLink, multiple prevs");
	}

	@Override
	public PIlOperation getSingleNext() {
		return nextOperation;
	}

	@Override
	public int getPrevCount() {
		return prevOperations.size();
	}

	@Override
	public int getNextCount() {
		return 1;
	}

}
