package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;

/**
 * This class holds all information from a to developer delivered precompiled library.
 * 
 */
public interface IPrecompiledCodeObject {

	/**
	 * Binary listing of the precompiled object named by getObjectName.
	 */
	public IBinaryCodeListing getBinaries();
	
	public String getObjectName();

}
