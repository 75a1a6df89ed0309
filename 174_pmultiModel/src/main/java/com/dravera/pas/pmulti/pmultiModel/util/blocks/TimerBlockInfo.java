/*
 * Returns a timer block's TIME_ELEMENT_TYPE parameter as both its function name and its function
 * type. PT is accepted as its only parameter key.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * TimerBlockInfo class
 *
 */
public class TimerBlockInfo extends BlockInfo {

	private static TimerBlockInfo INSTANCE = null;

	public static TimerBlockInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TimerBlockInfo();
			// Filling the keys here instead of in a constructor still runs only once, on first
			// creation.
			INSTANCE.populateValidParamKeys();
		}
		return INSTANCE;
	}

	public void populateValidParamKeys() {
		_validParamKeys.add("PT");
	}

	public String getFunctionName(AbstractBlock block) {
		return block.getParameters().get("TIME_ELEMENT_TYPE");
	}

	@Override
	public String getFunctionType(AbstractBlock block) {
		return block.getParameters().get("TIME_ELEMENT_TYPE");
	}
}
