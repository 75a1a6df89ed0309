package com.dravera.pas.platform.logic.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.logic.internal.PASMessages;

import org.junit.Test;

/**
 * Names of model objects follow the IEC 61131 identifier rules; each broken rule gives its own
 * message.
 */
public class NamingObjectsValidatorTest {

	@Test
	public void identifierRules() {
		assertNull(NamingObjectsValidator.isName1131RuleCompliant("Motor_1")); //$NON-NLS-1$
		assertEquals(PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT, NamingObjectsValidator.isName1131RuleCompliant("1Motor")); //$NON-NLS-1$
		assertEquals(PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE, NamingObjectsValidator.isName1131RuleCompliant("Motor__1")); //$NON-NLS-1$
		assertEquals(PASMessages.NAMING_VALIDATE_END_UNDERLINE, NamingObjectsValidator.isName1131RuleCompliant("Motor_")); //$NON-NLS-1$
		assertEquals("The character - is not allowed in a name.", NamingObjectsValidator.isName1131RuleCompliant("Motor-1")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
