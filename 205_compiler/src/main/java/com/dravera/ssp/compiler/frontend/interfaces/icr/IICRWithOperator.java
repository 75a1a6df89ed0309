package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * An intermediate code node that holds an operator.
 */
public interface IICRWithOperator extends IICRNode {

	void setOperator(IICROperator operator);
}
