/*
 * Tests the IPv4 address and subnet mask validators with accepted and rejected strings, including
 * an out-of-range byte, a missing part, an empty part and null.
 */
package com.dravera.pas.device.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The address checks the PAS API runs before it adds or changes a device. */
public class IPAddressesValidationUtilsTest {

	@Test
	public void addressesAreFourBytes() {
		assertTrue(IPAddressesValidationUtils.validateIPAddress("192.168.0.1"));
		// 256 is one past the largest byte value.
		assertFalse(IPAddressesValidationUtils.validateIPAddress("192.168.0.256"));
		assertFalse(IPAddressesValidationUtils.validateIPAddress("192.168.0"));
		assertFalse(IPAddressesValidationUtils.validateIPAddress("192.168..1"));
		assertFalse(IPAddressesValidationUtils.validateIPAddress(null));
	}

	@Test
	public void subnetMasksAreLeadingOnes() {
		assertTrue(IPAddressesValidationUtils.validateSubnetMask("255.255.255.0"));
		assertTrue(IPAddressesValidationUtils.validateSubnetMask("255.255.255.255"));
		// The bits are 255, 0, 255, 0, so a one follows a zero and the ones are not all leading.
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.0.255.0"));
		// All zeros is rejected, so a mask needs at least one leading one.
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("0.0.0.0"));
	}
}
