package com.dravera.pas.iec1131.logic.protection;

/**
 * The protection context of IEC 61131 POUs.
 */
public class ProtectionContext1131 implements IProtectionContext {

	@Override
	public boolean isMultiProtection() {
		return false;
	}
}
