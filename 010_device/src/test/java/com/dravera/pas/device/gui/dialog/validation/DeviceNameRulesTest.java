/*
 * Tests the name, PC name and serial number validation rules, mostly through the messages of the
 * statuses they return.
 */
package com.dravera.pas.device.gui.dialog.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.internal.resources.Messages;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

/**
 * The name rules of the New Device and Rename Device dialogs.
 */
public class DeviceNameRulesTest {

	@Test
	public void lengthRuleAcceptsFiftyFiveCharactersAndRejectsMore() {
		CommonValidationRule rule = new CommonValidationRule();
		// One letter plus 54 more makes 55 characters, the longest name accepted; one more
		// character exceeds the limit.
		String name55 = "D" + "x".repeat(54);
		assertTrue(rule.validate(name55).isOK());
		IStatus tooLong = rule.validate(name55 + "x");
		assertEquals(Messages.MSG_Device_Name_Max_Length_Exceeded, tooLong.getMessage());
		// An empty name fails with the no-name message.
		assertEquals(Messages.MSG_Device_Name_No_Name_Entered, rule.validate("").getMessage());
	}

	/**
	 * The original name is compared without regard to case, so _OLD passes against _old.
	 */
	@Test
	public void deviceNameRuleRejectsInvalidCharacterAndKeepsOriginalName() {
		// (the keyword check after it reads the running platform's syntax providers)
		assertEquals(Messages.MSG_Device_Name_Invalid_Character_Entered,
				new DeviceNameValidationRule().validate("Dev ice").getMessage());
		// the device's own name in any case stays valid on rename
		assertTrue(new DeviceNameValidationRule("_old").validate("_OLD").isOK());
	}

	@Test
	public void pcNameRuleAllowsHyphen() {
		// The PC rule accepts hyphens but rejects a space.
		assertTrue(new PASPCNameValidationRule().validate("my-pc-01").isOK());
		assertEquals(Messages.Generic_MESSAGE_ValidCharactersPCandPMI,
				new PASPCNameValidationRule().validate("my pc").getMessage());
	}

	@Test
	public void serialNumberTakesDigitsOnly() {
		ValidateDeviceSerialNumber rule = new ValidateDeviceSerialNumber();
		assertTrue(rule.validate("123456").isOK());
		// A letter anywhere in the number makes it fail.
		assertFalse(rule.validate("12a").isOK());
		// No original number was set, so the empty string does not match an original and gets the
		// no-name error.
		assertEquals(Messages.MSG_Device_Name_No_Name_Entered, rule.validate("").getMessage());
	}
}
