/*
 * Checks that the text bundle's static fields hold their English texts, that lookup by key returns
 * the text, and that an unknown key raises a RuntimeException.
 */
package com.dravera.pas.profibus.resources.nl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PluginTextsTest {

	@Test
	public void bindsTheFieldsAndLooksUpKeys() {
		assertEquals("Total slave devices", PluginTexts.ProjectSizes_TotalSlaveDevices);
		assertEquals("Big endian", PluginTexts.getLocalisedDescription("Other_Button_BigEnd"));
	}

	@Test
	public void missingKeyIsRethrown() {
		try {
			PluginTexts.getLocalisedDescription("No_Such_Key");
			fail();
		} catch (RuntimeException e) {
			// a missing key is never given a fallback text
		}
	}
}
