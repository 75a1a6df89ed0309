/*
 * Tests that pressing OK in the OPC configuration dialog leaves the device's OPC server type as it
 * was, once for an inactive project and once for an active one. A class-level setup installs
 * proxies for the project manager and, by reflection, for the OPC device service. The proxies'
 * handlers read and write the static fields, so each test sets them before opening the dialog. A
 * missing display skips a test rather than failing it.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Configure OPC Server dialog on a project whose device "plc" is its OPC server (UA).
 */
public class OPCConfigurationDialogTest {

	/**
	 * Written by setOPCServer and read by isOPCServer, so after OK it holds whatever the dialog
	 * stored through the device.
	 */
	static IOPCDevice.OPCType opcType;
	/**
	 * Read at each isActive call, so a test can change it before opening the dialog.
	 */
	static boolean active;
	static Map<String, Object> services;

	@SuppressWarnings("unchecked")
	@BeforeClass
	public static void install() throws Exception {
		// Methods with a primitive boolean result get false, since a proxy handler returning null
		// for a primitive result throws NullPointerException.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(p, m, a) -> m.getName().equals("isActive") ? (Object) active : m.getReturnType() == boolean.class ? (Object) false : null);
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> m.getName().equals("getCurrentPasProject") ? project : null));
		new PlatformLogicPlugin();
		IOPCDevice plc = (IOPCDevice) Proxy.newProxyInstance(IOPCDevice.class.getClassLoader(), new Class<?>[] { IOPCDevice.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName": return "plc";
			case "getIpAddress": return "127.0.0.2";
			// NONE counts as no server, so any other type makes the device report itself as one.
			case "isOPCServer": return opcType != IOPCDevice.OPCType.NONE;
			case "setOPCServer": opcType = (IOPCDevice.OPCType) a[0]; return null;
			default: return m.getReturnType() == boolean.class ? (Object) false : null;
			}
		});
		// The controller and its map are private, so reflection reaches them; the fake service
		// goes straight into the map under the interface's full name.
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController");
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap");
		map.setAccessible(true);
		services = (Map<String, Object>) map.get(serviceController);
		// Every call on the fake service returns a one-element list holding the device.
		services.put(IOPCDeviceService.class.getName(), Proxy.newProxyInstance(IOPCDeviceService.class.getClassLoader(),
				new Class<?>[] { IOPCDeviceService.class }, (p, m, a) -> Collections.singletonList(plc)));
	}

	@AfterClass
	public static void uninstall() {
		// Undoes both replacements so the fakes do not reach later test classes.
		services.remove(IOPCDeviceService.class.getName());
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static void pressOK() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// assumeNoException throws and marks the test skipped; the return only satisfies the
			// compiler, which would otherwise report display as possibly unassigned.
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		OPCConfigurationDialog dialog = new OPCConfigurationDialog(new Shell(display));
		// create builds the dialog's controls before okPressed runs.
		dialog.create();
		dialog.okPressed();
	}

	/** OK on an inactive project, whose device list is disabled, leaves its OPC server as it is. */
	@Test
	public void okOnAnInactiveProjectKeepsItsOPCServer() {
		active = false;
		opcType = IOPCDevice.OPCType.UA;
		pressOK();
		assertEquals(IOPCDevice.OPCType.UA, opcType);
	}

	/** OK with the selected device, which the dialog shows for an active project, keeps it too. */
	@Test
	public void okOnAnActiveProjectKeepsTheSelectedOPCServer() {
		active = true;
		opcType = IOPCDevice.OPCType.UA;
		pressOK();
		assertEquals(IOPCDevice.OPCType.UA, opcType);
	}
}
