package com.dravera.pas.diag.migration.r5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The backwards text of a responsibility whose name is already its enum name.
 */
public class ResponsibilityTest {

	@Test
	public void backwardsTextWithoutForwardLookupIsTheFirstTranslation() {
		// no forward lookup and no reset in this JVM
		assertEquals("Mechanics maintenance engineer", //$NON-NLS-1$
				Responsibility.findByEnumNameOrNull(8, "RESP_TXT8").getPreviousText()); //$NON-NLS-1$

		// reset by a forward run that did not meet this responsibility
		Responsibility.resetAllStates();
		assertEquals("Operator", Responsibility.findByEnumNameOrNull(2, "RESP_TXT2").getPreviousText()); //$NON-NLS-1$ //$NON-NLS-2$

		// a recorded translation still wins
		Responsibility.findByTranslatedTextOrNull(2, "Bediener"); //$NON-NLS-1$
		assertEquals("Bediener", Responsibility.findByEnumNameOrNull(2, "RESP_TXT2").getPreviousText()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
