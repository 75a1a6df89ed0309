/*
 * Abstract state of an operation's control-flow neighbours. Each subclass stands for one
 * combination of predecessor and successor counts. The add methods return the link the caller must
 * store in place of this one. The single and set getters throw InvalidElementCountException when
 * the current state cannot supply them.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.Set;

abstract class OperationsLink {
	public abstract OperationsLink addNext(PIlOperation pNext); // returns this link or a new link object replacing it
	public abstract boolean containsNext(PIlOperation pNext);
	public abstract OperationsLink addPrev(PIlOperation pPrev);
	public abstract boolean containsPrev(PIlOperation pPrev);
	public abstract int getPrevCount();
	public abstract int getNextCount();
	public abstract Set<PIlOperation> getPrevSet() throws InvalidElementCountException;
	public abstract Set<PIlOperation> getNext() throws InvalidElementCountException;
	public abstract PIlOperation getSinglePrev() throws InvalidElementCountException;
	public abstract PIlOperation getSingleNext() throws InvalidElementCountException;
}
