/*
 * A comparison element for complex types. Walkers implementing ITacBaseWalker get it through
 * traverseCompareComplexTypeTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class CompareComplexTypeTacElement extends ATacElement {

    /**
     * The value printed after Operator is the right operand, not the operator slot; both the right
     * operand and the result must be set before printing.
     */
    @Override
	public String toString() {
		return String.format("[CompareComplexTypeTac Operator:%s Result: %s]", getRightOperand().toString(),
				getResult().toString());
	}

	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseCompareComplexTypeTacElement(this);
		}
	}
}
