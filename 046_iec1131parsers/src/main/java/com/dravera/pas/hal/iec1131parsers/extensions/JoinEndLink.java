/*
 * Link state for an operation with two or more predecessors and no successor. It is built from a
 * SingleEndLink plus one further predecessor. addPrev grows the set in place. Adding a successor
 * instead returns a JoinLink that takes over this same predecessor set.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class JoinEndLink extends OperationsLink {

	JoinEndLink(PIlOperation pOperation,SingleEndLink link) {
		prevOperations.add(link.getSinglePrev());
		prevOperations.add(pOperation);
		// The HashSet drops duplicates, so passing the predecessor the single link already holds
		// leaves one element and throws here.
		if (prevOperations.size() < 2) {
			throw new RuntimeException("Cannot create a JoinEndLink with less than 2 previous nodes.");
		}
	}

	HashSet<PIlOperation> prevOperations = new HashSet<PIlOperation>();
	
	@Override
	public OperationsLink addNext(PIlOperation pNext) {
		if (pNext == null)  {
			return this;
		} else {
			// The set is passed by reference, not copied, so the JoinLink shares it from here on.
			return new JoinLink(prevOperations, pNext);
		}
	}

	@Override
	public boolean containsNext(PIlOperation pNext) {
		// Always false, since this state has no successor.
		return false;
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
		throw new InvalidElementCountException("Cannot get a next from an SingleStartLink, no nexts");
	}

	@Override
	public PIlOperation getSinglePrev() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a single prev from an SingleEndLink, multiple prevs");
	}

	@Override
	public PIlOperation getSingleNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a prev from an EmptyLink, no prevs");
	}

	@Override
	public int getPrevCount() {
		return prevOperations.size();
	}

	@Override
	public int getNextCount() {
		return 0;
	}

}
