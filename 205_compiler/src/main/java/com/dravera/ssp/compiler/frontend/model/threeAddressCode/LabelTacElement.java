/*
 * A jump target identified by a number. IfTacElement, IfNotTacElement and JmpTacElement each hold
 * a reference to one as their destination.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class LabelTacElement extends ATacElement {

	/**
	 * Starts at -1 until setIdentifier runs, and toString prints it with %d, for example
	 * "[LabelTacElement Label -1]".
	 */
	private long identifier = -1;

	public long getIdentifier() {
		return identifier;
	}

	public void setIdentifier(long identifier) {
		this.identifier = identifier;
	}
	
	@Override
	public String toString() {
		return  String.format("[LabelTacElement Label %d]", this.identifier);
	}

	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseLabelTacElement(this);
		}
	}
}
