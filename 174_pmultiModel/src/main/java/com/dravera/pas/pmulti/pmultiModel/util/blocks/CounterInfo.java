/*
 * Describes counter blocks whose function name and type both come from the EVENT_COUNTER_TYPE
 * parameter; PV is the only valid parameter key and is added when the shared instance is first
 * created.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class CounterInfo extends BlockInfo {
	
	private static CounterInfo INSTANCE = null;
	
	public static CounterInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CounterInfo();
			INSTANCE.populateValidParamKeys();
		}
		return INSTANCE;
	}
	

	@Override
	public void populateValidParamKeys() {
		_validParamKeys.add("PV");
		
	}
	
	@Override
	public String getFunctionName(AbstractBlock block) {
		return block.getParameters().get("EVENT_COUNTER_TYPE");
	}
	
	
	@Override
	public String getFunctionType(AbstractBlock block) {
		return block.getParameters().get("EVENT_COUNTER_TYPE");
	}

}
