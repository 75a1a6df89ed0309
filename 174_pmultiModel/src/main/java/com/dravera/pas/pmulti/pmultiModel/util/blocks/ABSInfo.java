/*
 * Describes the absolute-value block as a function that is not logical and takes no parameters,
 * whose name is always ABS; it is shared through one lazily created instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ABSInfo extends BlockInfo {

	private static ABSInfo INSTANCE = null;

	public static ABSInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ABSInfo();
		}
		return INSTANCE;
	}

	@Override
	public void populateValidParamKeys() {
		// NO PARAMS CONTAINED

	}

	@Override
	public boolean isLogical() {
		return false;
	}

	@Override
	public String getFunctionName(AbstractBlock block) {
		return "ABS";
	}

	@Override
	public boolean isFunction() {
		return true;
	}
}
