/*
 * Tests the two wizard pages that change several devices at once. The firmware test calls the
 * version page's static helpers with a proxy DDF service and needs no display. The subnet test
 * builds the basic properties page in a shell, types into its address fields through setAddress,
 * and then reads back the mask, the modified flag and whether the page is complete. The display
 * test is skipped when no display can be opened.
 */
package com.dravera.pas.device.gui.dialog.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The pages of the Change Device Basic Properties wizard: the firmware versions all devices can
 * take, and one subnet mask and gateway for all of them ("..." keeps each device's own).
 */
public class ChangeDeviceBasicPropsPagesTest {

	/**
	 * Builds an unsaved device that has only the fields the pages read; the firmware test passes
	 * null for the mask and the gateway.
	 */
	private static Device device(String orderNo, int releaseCycle, String subnetMask, String gateway) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setOrderNo(orderNo);
		device.setReleaseCycleNumber(releaseCycle);
		device.setSubnetMask(subnetMask);
		device.setGatewayAddress(gateway);
		return device;
	}

	@Test
	public void onlyTheFirmwareVersionsOfEveryOrderNumberAreOffered() {
		// Every method of the proxy answers by its first argument: order number A offers release
		// cycles 1, 2 and 3, and any other order number offers 2, 3 and 4.
		IDDFService ddf = (IDDFService) Proxy.newProxyInstance(IDDFService.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (proxy, method, args) -> "A".equals(args[0])
						? Arrays.asList(1, 2, 3) : Arrays.asList(2, 3, 4));
		List<Device> devices = Arrays.asList(device("A", 2, null, null), device("B", 3, null, null));

		// Only the cycles that both order numbers offer remain: 1, 2, 3 and 2, 3, 4 have only 2
		// and 3 in common.
		assertEquals(Arrays.asList(2, 3), ChangeDevicesFirmwareVersionPage.commonReleaseCycleNumbers(ddf, devices));
		// The two devices are on cycles 2 and 3, so they share no cycle and the result is 0.
		assertEquals(0, ChangeDevicesFirmwareVersionPage.sharedReleaseCycleNumber(devices));
	}

	@Test
	public void oneSubnetMaskForAllDevicesIsCheckedAndReported() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// Without a display, the test is reported as skipped rather than failed.
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			// The two devices have different subnet masks and the same gateway.
			ChangeDeviceBasicPropsPage page = new ChangeDeviceBasicPropsPage("Change", null, Arrays.asList( //$NON-NLS-1$
					device("A", 2, "255.255.255.0", "10.0.0.1"), device("A", 2, "255.255.0.0", "10.0.0.1"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			page.createControl(shell);
			// The differing masks show as "...", and the common gateway is shown as it is.
			assertEquals("...", page.getSubnetMask()); //$NON-NLS-1$
			assertEquals("10.0.0.1", page.getGatewayAddress()); //$NON-NLS-1$
			assertFalse(page.isIPsModified());

			setAddress(shell, 0, "255", "255", "0", "1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			assertTrue(page.isIPsModified());
			assertFalse(page.isPageComplete());
			// Index 0 is the mask field: after a valid mask is typed, the page reports it and can
			// be completed.
			setAddress(shell, 0, "255", "255", "0", "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			assertEquals("255.255.0.0", page.getSubnetMask()); //$NON-NLS-1$
			assertTrue(page.isPageComplete());
		} finally {
			shell.dispose();
		}
	}

	/** Types the parts of the index-th address field of the page. */
	private static void setAddress(Shell shell, int index, String... parts) {
		int found = 0;
		// The page's control is the first child of the shell, and its children are searched for
		// address components.
		for (Control control : ((Composite) shell.getChildren()[0]).getChildren()) {
			// found is increased for every address component, so only the index-th one, counting
			// from 0, gets the parts.
			if (control instanceof IPAddressComponent && found++ == index) {
				((IPAddressComponent) control).setIPAddress(parts);
			}
		}
	}
}
