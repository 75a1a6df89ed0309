package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * A statement of the intermediate code representation.
 */
public interface IICRStatement extends IICRNode {

	/**
	 * The code number (source line) the statement was generated for; statement lists print a
	 * header each time it increases.
	 */
	long getCodeNumber();
}
