package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text filter of a mapping pane. */
public class MappingPatternFilterTest {

	/** The pattern is found anywhere in the label, ignoring case; * and ? are wildcards, other characters literal. */
	@Test
	public void wildcardsAndLiteralCharacters() {
		MappingPatternFilter filter = new MappingPatternFilter();
		filter.setPattern("drive.*speed");
		assertTrue(filter.matches("Prog.Drive.maxSpeed"));
		assertFalse(filter.matches("Prog.DriveXspeed"));
		filter.setPattern("In?");
		assertTrue(filter.matches("Slot1.IN7"));
		assertFalse(filter.matches("Slot1.Out"));
		assertFalse(filter.matches(null));
	}
}
