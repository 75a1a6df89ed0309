/*
 * Checks the name rules applied when a visu program is renamed: validateName against the original
 * name, and the identifier check that also allows hyphens, which returns null for a valid name or
 * else the message of the rule that was broken.
 */
package com.dravera.pas.visu.ui.rename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.visu.ui.resources.Messages;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

public class VisuProgramNameValidationRuleTest {

	@Test
	public void renamingAVisuProgramChecksItsNewName() {
		// a case-only change of the original name passes before any other check
		assertEquals(IStatus.OK, VisuProgramNameValidationRule.validateName(null, "VISU_PROGRAM_1", "Visu_Program_1").getSeverity());
		// 56 letters exceed the maximum length, so the length message comes back rather than a
		// character-rule message.
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 56; i++) {
			tooLong.append('a');
		}
		IStatus status = VisuProgramNameValidationRule.validateName(null, tooLong.toString(), "Visu_Program_1");
		assertEquals(Messages.msgDeployVisuProgramVisuProgramNameMaxLengthExceeded, status.getMessage());

		assertNull(VisuProgramNameValidationRule.isName1131RuleCompliantWithHyphen("Visu-Program_2"));
		// Each case breaks a single rule: a leading hyphen, a double underscore, a trailing hyphen
		// (reported as an end underscore) and a lone underscore.
		assertEquals(PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT, VisuProgramNameValidationRule.isName1131RuleCompliantWithHyphen("-Visu"));
		assertEquals(PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE, VisuProgramNameValidationRule.isName1131RuleCompliantWithHyphen("Visu__1"));
		assertEquals(PASMessages.NAMING_VALIDATE_END_UNDERLINE, VisuProgramNameValidationRule.isName1131RuleCompliantWithHyphen("Visu-"));
		assertEquals(PASMessages.NAMING_VALIDATE_FOLLOW_WITH, VisuProgramNameValidationRule.isName1131RuleCompliantWithHyphen("_"));
	}
}
