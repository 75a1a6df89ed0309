package com.dravera.pas.hal.errorhandling;

import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;

import org.junit.Test;

public class HalTextErrorGUITest {

	/**
	 * An error of a graphical node, known by its position ID only, or a text error without a
	 * position has no text location.
	 */
	@Test
	public void anErrorWithoutATextPositionHasNoLocation() {
		assertNull(new HalTextErrorGUI(ErrorCodes.SYNTAX_ERROR, "text", "node1", null).getLocation());
		assertNull(new HalTextErrorGUI(ErrorCodes.SYNTAX_ERROR, "text", (TextPosition) null, null).getLocation());
	}
}
