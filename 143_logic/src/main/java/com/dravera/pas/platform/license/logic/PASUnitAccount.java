package com.dravera.pas.platform.license.logic;

/**
 * The PAS unit account read from the licence dongle.
 */
public class PASUnitAccount {

	private final long _pasUnits;

	public PASUnitAccount(long pasUnits) {
		_pasUnits = pasUnits;
	}

	public long getPASunits() {
		return _pasUnits;
	}
}
