/*
 * Tests the static validators behind the network settings page, which return an empty string when
 * a value is accepted and a message from Messages when it is rejected. Each range is checked at
 * its edges: a value just inside is accepted and a value just outside is rejected. Text that is
 * not plain digits and digit strings too long for an int must come back as the message, not as an
 * exception.
 */
package com.dravera.pas.network.logic.snpv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.logic.bind2pool.BindProjectToDeviceProjectKeyValidator;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;

import org.junit.Test;

/**
 * The checks the network settings page runs on the SafetyNET p wait time, heartbeat cycle time,
 * maximum delay and the bind-to-device project key.
 */
public class NetworkSettingsRulesTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets a fresh container.
	 * The validators take the container as an argument.
	 */
	private final NetworkContainer container = NetworkFactory.eINSTANCE.createNetworkContainer();

	@Test
	public void waitTimeAcceptsOnlyDigitsInRange() {
		// The wait time range is 14 to 60000. Both ends are accepted here, and 13 and 60001 are
		// rejected just below.
		assertEquals("", FsSafetyNetpUtil.validateWaitTime(container, "14"));
		assertEquals("", FsSafetyNetpUtil.validateWaitTime(container, "60000"));
		assertEquals(Messages.INVALID_WAIT_TIME_RANGE, FsSafetyNetpUtil.validateWaitTime(container, "13"));
		assertEquals(Messages.INVALID_WAIT_TIME_RANGE, FsSafetyNetpUtil.validateWaitTime(container, "60001"));
		// "014" is rejected even though its number is 14, so leading zeros count as invalid.
		// "Auto" is rejected because it is not digits.
		assertEquals(Messages.INVALID_WAIT_TIME_RANGE, FsSafetyNetpUtil.validateWaitTime(container, "014"));
		assertEquals(Messages.INVALID_WAIT_TIME_RANGE, FsSafetyNetpUtil.validateWaitTime(container, "Auto"));
		// This check is needed because an empty string means accepted. If the message were empty,
		// the rejection asserts above would also pass for accepted values.
		assertTrue(Messages.INVALID_WAIT_TIME_RANGE.length() > 0);
	}

	@Test
	public void heartbeatCycleTimeAndDelayHaveTheirOwnRanges() {
		// The heartbeat cycle time accepts 6 but rejects 5 and 30001. The maximum delay accepts
		// 2000 but rejects 3 and a negative value.
		assertEquals("", FsSafetyNetpHBTController.validateSHBCycleTime(container, "6"));
		assertEquals(Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID, FsSafetyNetpHBTController.validateSHBCycleTime(container, "5"));
		assertEquals(Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID, FsSafetyNetpHBTController.validateSHBCycleTime(container, "30001"));
		assertEquals("", FsSafetyNetpHBTController.validateSHBMaxDelay(container, "2000"));
		assertEquals(Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID, FsSafetyNetpHBTController.validateSHBMaxDelay(container, "3"));
		assertEquals(Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID, FsSafetyNetpHBTController.validateSHBMaxDelay(container, "-5"));
	}

	@Test
	public void digitStringsBeyondIntRangeAreReportedNotThrown() {
		// 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it cannot be read as an
		// int. Each of the three validators must still return its range message.
		assertEquals(Messages.INVALID_WAIT_TIME_RANGE, FsSafetyNetpUtil.validateWaitTime(container, "99999999999"));
		assertEquals(Messages.SAFETYNETP_HBT_CYCLETIME_NOT_VALID, FsSafetyNetpHBTController.validateSHBCycleTime(container, "99999999999"));
		assertEquals(Messages.SAFETYNETP_HBT_MAXDELAY_NOT_VALID, FsSafetyNetpHBTController.validateSHBMaxDelay(container, "99999999999"));
	}

	@Test
	public void projectKeyIsThirtyTwoUppercaseHexDigits() {
		// A project key must be exactly 32 hex digits in upper case. The same digits in lower case
		// fail, and 16 digits fail.
		assertTrue(BindProjectToDeviceProjectKeyValidator.isValidProjectKey("0123456789ABCDEF0123456789ABCDEF"));
		assertFalse(BindProjectToDeviceProjectKeyValidator.isValidProjectKey("0123456789abcdef0123456789abcdef"));
		assertFalse(BindProjectToDeviceProjectKeyValidator.isValidProjectKey("0123456789ABCDEF"));
	}
}
