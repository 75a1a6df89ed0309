package com.dravera.ssp.compiler.frontend.interfaces.icr;


/**
 * An intermediate code node that takes operands.
 */
public interface IICRWithOperand extends IICRNode {

	void addOperand(IICROperand operand);
}
