// Stand-in for WibuTelephoneActivator, the telephone activation of the licence dongle runtime (CodeMeter), not served on Maven Central: it finds no licence container and refuses every request.
package com.dravera.pas.platform.license.logic.external;

/**
 * Telephone activation of a licence: the installation id read from the licence container for a
 * product code, and the activation code the vendor gives back for it. No licence runtime is
 * present, so no container is found: every request is refused.
 */
public class WibuTelephoneActivator {

	static final String NO_RUNTIME = "No CodeMeter licence runtime found: no licence container is available for ";

	/**
	 * @return the installation id of the licence container holding the product
	 * @throws WibuException always here: no licence container exists
	 */
	public String getCmActInstallationID(String productCode) throws WibuException {
		throw new WibuException(NO_RUNTIME + "product code " + productCode);
	}

	/**
	 * @return true when the activation code was written to the licence container; false here, as
	 *         no container exists
	 */
	public boolean setActivationCode(String activationCode) {
		return false;
	}
}
