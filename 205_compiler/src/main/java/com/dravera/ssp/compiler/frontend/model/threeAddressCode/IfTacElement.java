/*
 * A branch element that points at a LabelTacElement as its destination and prints its result slot
 * along with it. Only ITacBaseWalker walkers are dispatched, to traverseIfTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class IfTacElement extends ATacElement {
	
	/**
	 * Null by default. Printing dereferences both this label and the result, and the label prints
	 * in its own form, for example "[LabelTacElement Label 7]".
	 */
	private LabelTacElement destination = null;

	public LabelTacElement getDestination() {
		return destination;
	}

	public void setDestination(LabelTacElement destination) {
		this.destination = destination;
	}

	@Override
	public String toString() {
		return String.format("[IfTacElement Result: %s Destination: %s]", getResult().toString(),
				destination.toString());
	}

	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker) walker).traverseIfTacElement(this);
		}
	}	
}
