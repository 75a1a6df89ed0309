/*
 * Shared descriptor whose valid parameter keys depend on the block: AutoReset and MonitoredReset
 * for every block, plus CounterRange and Inverse for blocks that BlockUtils reports as the newer
 * version.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.Set;

public class FSAbsoluteEncoderInfo extends BlockInfo {
	
	private static FSAbsoluteEncoderInfo INSTANCE = null;
	
	public static FSAbsoluteEncoderInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new FSAbsoluteEncoderInfo(); 
		}
		return INSTANCE;
	}

	private FSAbsoluteEncoderInfo() {
		populateValidParamKeys();
	}
	
	public Set<String> getValidParamKeys(AbstractBlock block) {
		
		// Rebuilds the single shared set on every call, so a set returned earlier changes as well
		// and shows only the keys for the most recent block.
		_validParamKeys.clear();
		if(BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
			_validParamKeys.add("CounterRange");
			_validParamKeys.add("Inverse");
			
			String autoReset = block.getParameters().get("AutoReset");
			// A missing or non-true AutoReset parses as false, so Reset_Valid is added only when
			// the parameter reads true.
			boolean bAutoreset = Boolean.parseBoolean(autoReset);
			if(bAutoreset) {
				_validParamKeys.add("Reset_Valid");
			}
			else {
				_validParamKeys.remove("Reset_Valid");
			}
		}
		
		_validParamKeys.add("AutoReset");
		_validParamKeys.add("MonitoredReset");
		return _validParamKeys;
	}

	@Override
	public void populateValidParamKeys() {
		_validParamKeys.add("AutoReset");
		_validParamKeys.add("MonitoredReset");
	}
}
