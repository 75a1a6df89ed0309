/*
 * A binary-expression element carrying an operator, two operands and a result. Walkers that are
 * ITacBaseWalker get it through traverseBinaryExpressionTacElement, and other walkers are ignored.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class BinaryExpressionTacElement extends ATacElement {

	/**
	 * Prints the operator by the simple name of its class, so the operator, both operands and the
	 * result must all be set before printing.
	 */
	@Override
	public String toString() {
		return String.format("[BinaryExpressionTacElement Operator: %s Left Operand: %s Right Operand: %s Result: %s]",
				getOperator().getClass().getSimpleName(), getLeftOperand().toString(), getRightOperand().toString(), getResult().toString());
	}
	
	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseBinaryExpressionTacElement(this);
		}
	}	
}
