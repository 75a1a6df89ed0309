package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;

/**
 * Frontend output for a precompiled POU: its binary code listing with the access ids set.
 */
public interface IBCodeObject extends IFrontendOutput {

	public IBinaryCodeListing getBCodeListing();
}
