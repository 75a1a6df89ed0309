package com.dravera.pas.pmulti.diagram.internal.i18n;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The name checks of the program, block and component wizards format their refusal of a name in
 * use with String.format, so the message names the name.
 */
public class PASmultiMessagesTest {

	@Test
	public void theRefusalOfANameInUseNamesIt() {
		assertEquals("The name Counter1 is already used in the project.",
				String.format(PASmultiMessages.COMPONENT_ALREADY_IN_PROJECT, "Counter1"));
	}
}
