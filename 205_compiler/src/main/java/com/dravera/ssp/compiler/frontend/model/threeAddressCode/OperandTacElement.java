/*
 * Three-address code element subclass with no fields or behaviour of its own beyond ATacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;

public class OperandTacElement extends ATacElement {

	@Override
	public void acceptWalker(ITacWalker tacWalker) {

	}
}
