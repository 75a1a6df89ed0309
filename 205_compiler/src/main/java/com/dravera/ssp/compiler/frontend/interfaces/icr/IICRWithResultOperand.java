package com.dravera.ssp.compiler.frontend.interfaces.icr;


/**
 * An intermediate code node that writes its result to an operand.
 */
public interface IICRWithResultOperand extends IICRNode {

	IICROperand getResultOperand();
}
