/*
 * Checks UAIEntityUtil's mapping from an entity type id to a logical id and to a channel count,
 * including ids it does not know.
 */
package com.dravera.pas.platform.uai.runtime.logic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UAIEntityUtilTest {

	@Test
	public void typeIdGivesLogicalIdOfTheDevice() {
		// For project "p1" and device "d1", FS_PLC_TYPE_ID gives "prj::p1.entity:d1.myfsruntime";
		// an unmapped type id gives null.
		assertEquals("prj::p1.entity:d1.myfsruntime", UAIEntityUtil.getLogicalId(UAIEntityUtil.FS_PLC_TYPE_ID, "p1", "d1"));
		// Profibus and Profisafe share the logical id and differ in channels
		assertEquals(UAIEntityUtil.getLogicalId(UAIEntityUtil.PROFIBUS_TYPE_ID, "p1", "d1"),
				UAIEntityUtil.getLogicalId(UAIEntityUtil.PROFISAFE_TYPE_ID, "p1", "d1"));
		assertNull(UAIEntityUtil.getLogicalId("0000000000000000", "p1", "d1"));
	}

	@Test
	public void failsafeTypesRunOnTwoChannels() {
		// Among these ids only the Profisafe type gets two channels; Profibus and any unknown id
		// get one.
		assertEquals(2, UAIEntityUtil.getNumberOfChannels(UAIEntityUtil.PROFISAFE_TYPE_ID));
		assertEquals(1, UAIEntityUtil.getNumberOfChannels(UAIEntityUtil.PROFIBUS_TYPE_ID));
		assertEquals(1, UAIEntityUtil.getNumberOfChannels("unknown"));
	}
}
