package com.dravera.pas.network.online.runtimeinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.download.DeviceOnlineStatus;
import com.dravera.pas.network.online.download.DownloadDialog;
import com.dravera.pas.network.online.download.WatchDiagState;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceListener;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The online editor's requests to a device of the network, answered by the stand-in for the
 * controllers on this machine (its sample values and devices: PLC1, serial 1001, revision 0.1.0): the blink
 * test, the device manager's reset and time setting, the firmware version that the LED watch reads for the
 * firmware update, and the Download Project dialog's watch of the diagnostic state.
 */
public class DeviceRequestsTest {

	private static ControllerPeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		peer = new ControllerPeer(new JSONObject(new JSONTokener(ControllerPeer.class.getResourceAsStream("/controller-values.json"))), //$NON-NLS-1$
				new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))), new JSONArray()); //$NON-NLS-1$
		// the device descriptions the watch asks (none known) and the "PLC Debugger" of 064
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(IDDFService.class.getName(), Proxy.newProxyInstance(DeviceRequestsTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> null));
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"d\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"PLC Debugger\">" //$NON-NLS-1$
				+ "<debugger aDebugger=\"com.dravera.pas.iec1131.debug.plcdebugger.PlcDebugger\"/></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.debugger"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// no project open: the name service's lookup of a gateway's configuration finds none
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(DeviceRequestsTest.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> m.getReturnType() == List.class ? Collections.emptyList()
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null));
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static NetworkOnlineDeviceEntry device(String name) {
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		device.setDeviceName(name);
		device.setDeviceOrderNumber("312070"); //$NON-NLS-1$
		return device;
	}

	@Test(timeout = 60000)
	public void theDeviceOfThatSerialNumberBlinks() {
		assertTrue(BlinkTest.instance().blinkDevice("PLC1", "1001", "312070", true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertFalse(BlinkTest.instance().blinkDevice("PLC1", "4711", "312070", true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** An answer that comes after the blink request timed out does not stop the next blink test. */
	@Test(timeout = 60000)
	public void aLateAnswerLeavesTheNextBlinkWorking() throws Exception {
		// the device's answer to a request that gave up: the listener queues it while no request waits
		BlinkTest.instance();
		Field listener = BlinkTest.class.getDeclaredField("_listener"); //$NON-NLS-1$
		listener.setAccessible(true);
		((IListener) listener.get(null)).receive(new Message(4, "{\"para_resp_status\":1}")); //$NON-NLS-1$
		assertTrue(BlinkTest.instance().blinkDevice("PLC1", "1001", "312070", false)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The device's late answer to an earlier time request of another device leaves the result of PLC1's request. */
	@Test(timeout = 60000)
	public void aLateTimeAnswerForAnotherDeviceLeavesTheDevicesResult() {
		DeviceTimePropertyManager.instance().setDeviceTime("PLC1", "2024-01-01 12:00:00"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("SUCCEEDED", DevicePropertyManager.instance().getSetDeviceTimeStatusValue("PLC1")); //$NON-NLS-1$ //$NON-NLS-2$
		DeviceTimePropertyManager.instance().receive(new Message(DeviceManagerMessages.EVENT_SET_PROPERTY_RESPONSE,
				"{\"para_resp_destination\":\"pss4000.net::PLC2.dm\",\"para_resp_status\":1}")); //$NON-NLS-1$
		assertEquals("SUCCEEDED", DevicePropertyManager.instance().getSetDeviceTimeStatusValue("PLC1")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test(timeout = 60000)
	public void theDeviceManagerResetsTheDevice() throws Exception {
		CountDownLatch answered = new CountDownLatch(1);
		ResetDeviceService.instance().performBootReset(device("PLC1"), answered); //$NON-NLS-1$
		assertTrue(answered.await(20, TimeUnit.SECONDS));
		assertEquals(0, ResetDeviceService.instance().getResetListener().getResetStatus());
	}

	/** Reset > Download Reset and Phase One Reset of the table's context menu (plugin.xml) send their reset to the device. */
	@Test(timeout = 60000)
	public void theResetMenusDownloadAndPhaseOneResetsResetTheDevice() throws Exception {
		NodeList actions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("action"); //$NON-NLS-1$
		for (String reset : new String[] { "DownloadResetAction", "PhaseOneResetAction" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Element registered = null;
			for (int i = 0; i < actions.getLength(); i++) {
				Element action = (Element) actions.item(i);
				if (action.getAttribute("class").endsWith(".reset." + reset) //$NON-NLS-1$ //$NON-NLS-2$
						&& action.getAttribute("menubarPath").startsWith("com.dravera.pas.network.online.menu.reset/")) { //$NON-NLS-1$ //$NON-NLS-2$
					registered = action;
				}
			}
			assertTrue(reset, registered != null);
			IActionDelegate delegate = (IActionDelegate) Class.forName(registered.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
			NetworkOnlineDeviceEntry plc1 = device("PLC1"); //$NON-NLS-1$
			// a device that answers a phase one reset (release 13 on)
			plc1.setReleaseCycleNumber(13);
			Action action = new Action() {
			};
			delegate.selectionChanged(action, new StructuredSelection(plc1));
			assertTrue(action.isEnabled());
			ResetDeviceListener before = ResetDeviceService.instance().getResetListener();
			delegate.run(action);
			while (ResetDeviceService.instance().getResetListener() == before
					|| ResetDeviceService.instance().getResetListener().getResetStatus() != 0) {
				Thread.sleep(100);
			}
		}
	}

	/** Closing the Download Project dialog ends its watch, also once every device shows the RUN condition. */
	@Test(timeout = 60000)
	public void closingTheDownloadDialogEndsTheWatchOfRunningDevices() throws Exception {
		DeviceOnlineStatus plc1 = new DeviceOnlineStatus((IDeviceStatus) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDeviceStatus.class }, (p, m, a) -> "getDeviceName".equals(m.getName()) ? "PLC1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		plc1.setDeviceOrderNumber("312070"); //$NON-NLS-1$
		WatchDiagState watch = new WatchDiagState(Collections.singletonList(plc1));
		while (!watch.isDone()) {
			Thread.sleep(100);
		}
		Thread watcher = null;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Download diagnostic state watch")) { //$NON-NLS-1$
				watcher = thread;
			}
		}
		DownloadDialog dialog = new DownloadDialog(null, null);
		Field field = DownloadDialog.class.getDeclaredField("watchDiagState"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(dialog, watch);
		// what closing the dialog does while it watches the diagnostic LEDs (its preferences need the platform)
		Method stop = DownloadDialog.class.getDeclaredMethod("stopPollingAndRefreshing"); //$NON-NLS-1$
		stop.setAccessible(true);
		stop.invoke(dialog);
		watcher.join(5000);
		assertFalse(watcher.isAlive());
	}

	@Test(timeout = 60000)
	public void theLedWatchReadsTheFirmwareVersionOfTheDevice() throws Exception {
		LedStatesProcessManager.instance().createLEDVariableWatchProcess(Collections.singletonList(device("PLC1"))).start(); //$NON-NLS-1$
		try {
			while (LedStatesManager.instance().getFirmwareVersion("PLC1").isEmpty()) { //$NON-NLS-1$
				Thread.sleep(100);
			}
			assertEquals("0.1.0", LedStatesManager.instance().getFirmwareVersion("PLC1")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("1.0", LedStatesManager.instance().getHardwareVersion("PLC1")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
		}
	}
}
