/*
 * Sends typed text through ValidatorManager.performValidation for a watched variable whose link
 * carries the data type. It then checks the list of error messages: empty when the value is
 * accepted, and one message for an out-of-range or badly formatted value.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.junit.Test;

/**
 * The value a user types to force or control a variable is checked against the variable's type.
 */
public class ValidatorManagerTest {

	/**
	 * The second argument of the link names the data type. The display format is set to DEC, the
	 * form in which the numeric inputs below are written.
	 */
	private static WatchedVariable variable(String type) {
		WatchedVariable var = ModelFactory.eINSTANCE.createWatchedVariable();
		var.setLink(new Link("counter", type));
		DisplayedFormat format = ModelFactory.eINSTANCE.createDisplayedFormat();
		format.setFormat(FormatTypes.DEC);
		var.setDisplayedFormat(format);
		return var;
	}

	/**
	 * Each call builds a new variable, so no case shares state with another.
	 */
	private static List<String> validate(String type, String value) {
		return ValidatorManager.getInstance().performValidation(variable(type), value);
	}

	@Test
	public void intValuesAreCheckedAgainstTheIntRange() {
		assertTrue(validate("INT", "32767").isEmpty());
		assertTrue(validate("SAFEINT", "-32768").isEmpty());
		// 32768 is one above the INT maximum of 32767, so exactly one range error comes back.
		List<String> errors = validate("INT", "32768");
		assertEquals(1, errors.size());
		assertEquals("The value is out of the range of data type INT.", errors.get(0));
	}

	@Test
	public void textThatIsNoNumberHasAnInvalidFormat() {
		List<String> errors = validate("DINT", "twelve");
		assertEquals(1, errors.size());
		assertEquals("The value has an invalid format for data type DINT.", errors.get(0));
	}

	@Test
	public void boolTakesOnlyTrueAndFalse() {
		assertTrue(validate("SAFEBOOL", "true").isEmpty());
		assertTrue(validate("BOOL", "FALSE").isEmpty());
		// Text that is neither true nor false gives one error.
		assertEquals(1, validate("BOOL", "1x").size());
	}

	@Test
	public void aTypeWithoutValidatorPassesAnyValue() {
		// TIME has no validator, so its literal is passed without any check.
		assertTrue(validate("TIME", "T#5s").isEmpty());
	}
}
