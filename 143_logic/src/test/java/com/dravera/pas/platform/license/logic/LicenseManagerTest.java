/*
 * Checks LicenseManager's static telephone-activation calls on a machine with no licence
 * container. Asking for an installation id throws WibuException, and activating a code returns
 * false. A null product code throws NullPointerException.
 */
package com.dravera.pas.platform.license.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.license.logic.external.WibuException;

import org.junit.Test;

/**
 * Telephone activation goes to the licence dongle runtime; without a licence container it is
 * refused.
 */
public class LicenseManagerTest {

	@Test
	public void installationIdIsRefusedWithoutLicenceContainer() {
		try {
			// The code is padded with spaces, but the test looks only at the outcome: a normal
			// return reaches fail, and any exception other than WibuException escapes as a test
			// error.
			LicenseManager.generateInstallationIDForTelephoneActivation("  1000-2000 ");
			fail("an installation id was given without a licence container");
		} catch (WibuException expected) {
		}
	}

	@Test
	public void activationCodeIsRefusedWithoutLicenceContainer() {
		assertFalse(LicenseManager.activateTelephoneLicense(" ABCD-EFGH "));
	}

	/**
	 * Since the call is declared to throw WibuException, a WibuException here would fail the test;
	 * only a NullPointerException passes.
	 */
	@Test(expected = NullPointerException.class)
	public void nullProductCodeFailsBeforeTheRuntime() throws WibuException {
		LicenseManager.generateInstallationIDForTelephoneActivation(null);
	}
}
