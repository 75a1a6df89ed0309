package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

/**
 * Frontend output holding the C code generated for one POU.
 */
public interface ICcodeObject extends IFrontendOutput {

	public ICCodeListing getCCodeListing();
}
