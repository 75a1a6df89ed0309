// Stand-in for the PAS unit account of the licence dongle runtime (CodeMeter), not served on Maven Central: no dongle is found, so it holds no account and refuses every request.
package com.dravera.pas.platform.license.logic.external;

/**
 * The account on the licence dongle. No licence runtime is present: waiting fails at once, no
 * account is found and validation finds nothing to repair.
 */
public class WibuPASunitHandler implements IPASunitHandler {

	@Override
	public int waitForEvent() {
		return 0;
	}

	@Override
	public long getPASunits() throws WibuException {
		throw new WibuException(WibuTelephoneActivator.NO_RUNTIME + "the PAS unit account");
	}

	@Override
	public void withdrawPASunits(long units) throws WibuException {
		throw new WibuException(WibuTelephoneActivator.NO_RUNTIME + "the PAS unit account");
	}

	@Override
	public void validateLicenses() {
	}
}
