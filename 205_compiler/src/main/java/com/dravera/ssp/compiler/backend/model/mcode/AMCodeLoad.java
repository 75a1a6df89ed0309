package com.dravera.ssp.compiler.backend.model.mcode;

/**
 * Parent class for all MCode classes which load something
 */
public abstract class AMCodeLoad
		extends AMCode
{

	/**
	 * Adds no members and serves only as a common parent type.
	 */
	private static final long	serialVersionUID	= -882934244950717156L;
}
