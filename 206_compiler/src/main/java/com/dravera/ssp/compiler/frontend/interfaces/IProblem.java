package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;

/**
 * A problem (error or warning) found while compiling, with where in the source it lies.
 */
public interface IProblem extends Serializable {

	public String getName();

	public String getErrorText();

	public ISourceLocation getLocation();

	public void setLocation(ISourceLocation location);
}
