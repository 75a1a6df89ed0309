/*
 * Shared, lazily created descriptor for the block types that BlockHelper maps here; its private
 * constructor fills seven parameter keys in an order the linked set keeps, and name and type use
 * the base defaults.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class ESTOPInfo extends BlockInfo {

	private static ESTOPInfo INSTANCE = null;

	public static ESTOPInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ESTOPInfo();
		}
		return INSTANCE;
	}
	private ESTOPInfo() {
		populateValidParamKeys();
	}

	@Override
	public void populateValidParamKeys() {
		_validParamKeys.add("SwitchType");
		_validParamKeys.add("SimultaneityTime");
		_validParamKeys.add("DelayTime");
		_validParamKeys.add("AutoReset");
		_validParamKeys.add("MonitoredReset");
		_validParamKeys.add("AutoStart");
		_validParamKeys.add("StartupTest");
		
	}
		
}
