package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * An intermediate code node that expands into generated code of its own.
 */
public interface IICRCodeContainer extends IICRNode {

	/**
	 * The code this node expands into.
	 */
	IICRNode getContainedCode();
}
