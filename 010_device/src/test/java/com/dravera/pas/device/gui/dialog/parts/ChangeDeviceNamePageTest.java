/*
 * Tests that the name page of the version change wizard uses only the PC naming rule when it is
 * shown again after the device became a PC. It puts proxy DDF and network adapter services
 * straight into PASServicePlugin's service map through reflection, and it installs a proxy project
 * manager in PlatformLogicPlugin, so the page finds them without a running platform. The shared
 * flag pc[0] lets the same proxy answer isPC with false first and with true later. The finally
 * block removes the proxies and the manager, so later tests do not see them.
 */
package com.dravera.pas.device.gui.dialog.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The name page of the Change Device Version wizard.
 */
public class ChangeDeviceNamePageTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Creates a dynamic proxy of one interface, whose handler decides every return value.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Shown for a controller, left, and shown again after the version page turned the device into a
	 * PC, the page names the device by the PC rule only: a hyphenated name is taken.
	 */
	@Test
	public void shownAgainForAPcTheNameFollowsOnlyThePcRule() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		// the services as PASServicePlugin's registry hands them out
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		// setAccessible lets the test read the static field whatever its declared access.
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		// The service map is read from the controller object in the same way.
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		// A one-element array, so the lambda below reads a value that the test changes later.
		boolean[] pc = { false };
		// isPC returns the flag, isPMIDevice returns false, and any other method returns null.
		services.put(IDDFService.class.getName(), proxy(IDDFService.class,
				(p, m, a) -> "isPC".equals(m.getName()) ? pc[0] : "isPMIDevice".equals(m.getName()) ? false : null)); //$NON-NLS-1$ //$NON-NLS-2$
		// Every call on the network adapter service returns the loopback address.
		services.put(INetworkAdapterService.class.getName(), proxy(INetworkAdapterService.class, (p, m, a) -> "127.0.0.1")); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// The project returns a new, empty model for getModel, and the manager returns this
		// project for any getPasProject call.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? model : null); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$

		Shell shell = new Shell(display);
		try {
			Device device = DeviceFactory.eINSTANCE.createDevice();
			device.setName("plc1"); //$NON-NLS-1$
			device.setOrderNo("312070"); //$NON-NLS-1$
			device.setIpAddress("10.0.0.5"); //$NON-NLS-1$
			device.setSerialNo("123456"); //$NON-NLS-1$
			ChangeDeviceNamePage page = new ChangeDeviceNamePage("Change", new ChangeDeviceVersionPage("Version", device), device); //$NON-NLS-1$ //$NON-NLS-2$
			page.createControl(shell);
			// The page is shown once while the device is a controller and then hidden; the flag
			// then turns the device into a PC before the page is shown again.
			page.setVisible(true);
			page.setVisible(false);
			pc[0] = true;
			page.setVisible(true);

			// A hyphen is allowed only by the PC rule, so the page accepts this name only if it
			// switched rules.
			page.deviceNameTextField.getTextComponent().setText("my-pc-01"); //$NON-NLS-1$
			assertEquals("my-pc-01", page.getDeviceName()); //$NON-NLS-1$
			assertTrue(page.isPageComplete());
		} finally {
			shell.dispose();
			// The shared static state is restored even when an assertion fails.
			PlatformLogicPlugin.setProjectManager(null);
			services.remove(IDDFService.class.getName());
			services.remove(INetworkAdapterService.class.getName());
		}
	}
}
