/*
 * Checks that both lookups map the FSST system entity type to the standard fsst: getFsstFor
 * returns Fsst.ST, and getStringFsstFor returns that literal's name.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

import org.junit.Test;

public class HwconfigRuntimeGeneralUtilTest {

	@Test
	public void theMixedSystemEntityTypeGivesTheStandardFsstNameAsTheFsstLookupDoes() {
		assertEquals(Fsst.ST, HwconfigRuntimeGeneralUtil.getFsstFor(SystemEntityType.FSST));
		assertEquals(Fsst.ST.getName(), HwconfigRuntimeGeneralUtil.getStringFsstFor(SystemEntityType.FSST));
	}
}
