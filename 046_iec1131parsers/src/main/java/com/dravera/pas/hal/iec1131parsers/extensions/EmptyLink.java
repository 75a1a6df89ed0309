/*
 * Starting state of an operations link, with neither previous nor next operations. It never
 * changes itself: the first addNext or addPrev returns a SingleStartLink or SingleEndLink to use
 * in its place. Every set or single getter throws InvalidElementCountException.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.Set;

class EmptyLink extends OperationsLink {
	
	/**
	 * No null check happens here, so the argument, even null, is passed straight to
	 * SingleStartLink.
	 */
	public OperationsLink addNext(PIlOperation next) {
		return new SingleStartLink(next);
	}
	
	public boolean containsNext(PIlOperation prev) {
		return false;
	}
	
	public OperationsLink addPrev(PIlOperation prev) {
		return new SingleEndLink(prev);
	}
	
	public boolean containsPrev(PIlOperation prev) {
		return false;
	}
	
	public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a prev set from an EmptyLink, no prevs");
	}

	public Set<PIlOperation> getNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a next set from an EmptyLink, no nexts");
	}
	
	public PIlOperation getSinglePrev() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a prev from an EmptyLink, no prevs");
	}
	
	public PIlOperation getSingleNext() throws InvalidElementCountException {
		throw new InvalidElementCountException("Cannot get a prev from an EmptyLink, no prevs");
	}
	
	public int getPrevCount() {
		return 0;
	}
	
	public int getNextCount() {
		return 0;
	}
	
}
