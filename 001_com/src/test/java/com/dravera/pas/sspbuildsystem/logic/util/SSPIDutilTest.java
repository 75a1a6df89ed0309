/*
 * Checks that the st and fs gateway device application ids lower-case the project and device
 * names, e.g. "Demo" and "PLC1" become "demo" and "plc1".
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SSPIDutilTest {

	@Test
	public void gatewayIdsAreTheLowerCasedGatewayEntityNamesOfTheDevice() {
		assertEquals("prj::demo.entity:plc1.mystgateway",
				SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId("Demo", "PLC1"));
		assertEquals("prj::demo.entity:plc1.myfsgateway",
				SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId("Demo", "PLC1"));
	}
}
