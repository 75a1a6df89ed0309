/*
 * A copy element for complex types with a one-way peek flag. toString prints only the result, and
 * ITacBaseWalker walkers get it through traverseCopyComplexTypeTac.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class CopyComplexTypeTac extends ATacElement {

	/**
	 * Starts false; setPeekFlag takes no argument and can only raise the flag, so a flagged
	 * element cannot be unflagged.
	 */
	private boolean peekFlag = false;
	
	public boolean hasPeekFlag() {
		return peekFlag;
	}
	
	public void setPeekFlag() {
		this.peekFlag = true;
	}
	
	@Override
	public String toString() {
		return String.format("[CopyComplexTypeTac Result: %s]", getResult().toString());
	}
	
	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseCopyComplexTypeTac(this);
		}
	}
}
