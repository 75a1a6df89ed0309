package com.dravera.pas.hal.errorhandling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;

public class ErrorCodesSeverityTest {

	/** A narrowing initial value only warns; an impossible one blocks the build. */
	@Test
	public void initTypeMismatchSeverities() {
		assertEquals(Severity.ERROR, ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH.getSeverity());
		assertEquals(Severity.WARNING, ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING.getSeverity());
	}

	/** A compliance rule's severity follows the project's rule state. */
	@Test
	public void complianceRuleSeverityFollowsRuleState() {
		ErrorCodes code = ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES;
		Severity before = code.getSeverity();
		try {
			code.setSeverity(Severity.ERROR);
			assertEquals(Severity.ERROR, code.getSeverity());
		} finally {
			code.setSeverity(before);
		}
	}
}
