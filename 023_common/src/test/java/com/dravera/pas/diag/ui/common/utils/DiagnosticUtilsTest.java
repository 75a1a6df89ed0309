package com.dravera.pas.diag.ui.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiagnosticUtilsTest {

	/** Only the listed elementary type names qualify, spelt exactly; anything else, null too, does not. */
	@Test
	public void onlyListedTypeNamesCanCarryADiagnostic() {
		assertTrue(DiagnosticUtils.canAttachDiagnostic(null, "SAFEDINT"));
		assertTrue(DiagnosticUtils.canAttachDiagnostic(null, "LREAL"));
		assertFalse(DiagnosticUtils.canAttachDiagnostic(null, "bool"));
		assertFalse(DiagnosticUtils.canAttachDiagnostic(null, "TIME"));
		assertFalse(DiagnosticUtils.canAttachDiagnostic(null, (String) null));
	}
}
