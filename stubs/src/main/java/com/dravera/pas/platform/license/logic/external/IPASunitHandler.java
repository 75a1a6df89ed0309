// Stand-in for IPASunitHandler, the PAS unit account of the licence dongle runtime (CodeMeter), not served on Maven Central.
package com.dravera.pas.platform.license.logic.external;

/**
 * The PAS unit account held on the licence dongle.
 */
public interface IPASunitHandler {

	/**
	 * Waits until the account on the dongle changes.
	 *
	 * @return the event, 0 when waiting failed
	 */
	int waitForEvent();

	/**
	 * @return the PAS units held on the dongle
	 * @throws WibuException when no dongle holds an account
	 */
	long getPASunits() throws WibuException;

	/**
	 * Takes PAS units from the account on the dongle.
	 *
	 * @throws WibuException when the dongle holds no account or too few units
	 */
	void withdrawPASunits(long units) throws WibuException;

	/**
	 * Checks the licences on the dongle and repairs what the runtime can repair.
	 */
	void validateLicenses();
}
