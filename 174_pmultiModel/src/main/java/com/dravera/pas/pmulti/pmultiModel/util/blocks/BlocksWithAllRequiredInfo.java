/*
 * Lazily created shared descriptor that marks blocks as functions with no valid parameter keys and
 * keeps the base name and type defaults.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class BlocksWithAllRequiredInfo extends BlockInfo {
	
	private static BlocksWithAllRequiredInfo INSTANCE = null;

	public static BlocksWithAllRequiredInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new BlocksWithAllRequiredInfo();
		}
		return INSTANCE;
	}

	@Override
	public void populateValidParamKeys() {
		
	}

	@Override
	public boolean isFunction() {
		return true;
	}
	
}
