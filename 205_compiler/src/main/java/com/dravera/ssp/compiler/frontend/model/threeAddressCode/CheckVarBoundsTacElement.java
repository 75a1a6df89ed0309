/*
 * A bounds-check element holding a lower and an upper limit as longs, together with a system error
 * code. Its toString prints the result slot beside both bounds. Both bounds start at 0, and the
 * setters accept any pair without checking that the lower bound is not above the upper.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class CheckVarBoundsTacElement extends ATacElement {

	private long upperBound;
	private long lowerBound;
	
	private ESystemErrorCodeList errorCode;
	
	public CheckVarBoundsTacElement() {

	}

	/**
	 * Sets only the error code; both bounds stay 0 until their setters run.
	 */
	public CheckVarBoundsTacElement(ESystemErrorCodeList errorCode) {
	   this.errorCode = errorCode;
	}
	
	public long getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(long upperBound) {
		this.upperBound = upperBound;
	}

	public long getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(long lowerBound) {
		this.lowerBound = lowerBound;
	}
	
	public ESystemErrorCodeList getErrorCode() {
	    return errorCode;
	}
	
	public void setErrorCode(ESystemErrorCodeList errorCode) {
        this.errorCode = errorCode;
    }

	/**
	 * The printed label reads CheckVariableBoundsTacElement rather than the class name, and the
	 * result must be set before printing.
	 */
	@Override
	public String toString() {
		return String.format("[CheckVariableBoundsTacElement Result: %s LowerBound: %s UpperBound: %s]",
				getResult().toString(), getLowerBound(), getUpperBound());
	}
	
	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseCheckVarBoundsTacElement(this);
		}
	}
}
