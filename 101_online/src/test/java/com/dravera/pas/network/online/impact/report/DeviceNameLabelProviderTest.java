package com.dravera.pas.network.online.impact.report;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.online.logic.projectsync.DeviceStatus;

import org.junit.Test;

/**
 * The Impact Report's device column names each device with the order number of the project's
 * device (154's OnlineStatusManager gives it to the device status); the device type icons are blank.
 */
public class DeviceNameLabelProviderTest {

	@Test
	public void theDeviceColumnShowsTheOrderNumber() {
		DeviceStatus status = new DeviceStatus("PLC1"); //$NON-NLS-1$
		status.setDeviceOrderNumber("312070"); //$NON-NLS-1$

		assertEquals("PLC1 (312070)", new DeviceNameLabelProvider().getText(status)); //$NON-NLS-1$
	}
}
