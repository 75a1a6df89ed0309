/*
 * An assignment element whose toString prints the left operand and the result. acceptWalker hands
 * it to traverseAssignTacElement only when the walker is an ITacBaseWalker and does nothing for
 * any other walker.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class AssignTacElement extends ATacElement {

	/**
	 * toString is called on both the left operand and the result, so both must be set before
	 * printing.
	 */
	@Override
	public String toString() {
		return String.format("[AssignTacElement Left Operand: %s, Result: %s]",
				getLeftOperand().toString(), getResult().toString());
	}
	
	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseAssignTacElement(this);
		}
	}	
}
