package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The quick fix of an undeclared variable hands QuickFixGUIHelper a declaration line and, for a
 * variable class the POU lacks, a whole block.
 */
public class QuickFixVariableDialogTest {

	private static final String EOL = System.getProperty("line.separator");

	@Test
	public void declarationWithAndWithoutInitialValue() {
		assertEquals("\tspeed : INT;", QuickFixVariableDialog.declaration("speed", "INT ", " "));
		assertEquals("\tstop : BOOL := TRUE;", QuickFixVariableDialog.declaration("stop", "BOOL", "TRUE"));
	}

	@Test
	public void blockOfTheVariableClass() {
		assertEquals("VAR_INPUT" + EOL + "\tx : BOOL;" + EOL + "END_VAR" + EOL,
				QuickFixVariableDialog.block("VAR_INPUT", "\tx : BOOL;"));
	}
}
