/*
 * A shift or rotate element that adds the inline function to apply. By its toString labels, the
 * left operand is the value and the right operand is the number of bits to shift or rotate.
 * Dispatch goes to traverseBitShiftRotateTacElement, and only for ITacBaseWalker walkers.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

public class BitShiftRotateTacElement extends ATacElement {

  /**
   * Package-private and null until set; toString reads its function name, so it must be set before
   * printing.
   */
  InlineFuctionEnum inlineFunction = null;

    public InlineFuctionEnum getInlineFunction() {
        return inlineFunction;
    }

    public void setInlineFunction(InlineFuctionEnum inlineFunction) {
        this.inlineFunction = inlineFunction;
    }

	/**
	 * The two operands are passed to %s directly, so an unset operand prints as null, but the
	 * result is dereferenced and must be set.
	 */
	@Override
	public String toString() {
		return String.format("[BitShiftRotateTacElement Function: %s Left Operand: %s Bits to Shift/Rotate: %s "
				       + "Result: %s]", inlineFunction.getFunctionName(), getLeftOperand(), getRightOperand(), 
				       getResult().toString());
	}

	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseBitShiftRotateTacElement(this);
		}
	}
}
