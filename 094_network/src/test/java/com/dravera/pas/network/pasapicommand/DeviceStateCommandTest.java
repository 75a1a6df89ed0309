package com.dravera.pas.network.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PAS API's scan network, then its device state of a scanned device, against the stand-in for
 * the controllers on this machine (its sample values and devices: PLC1 in the RUN condition, revision
 * 0.1.0): the scan's LED watch gives the device's values to the command within a few seconds.
 */
public class DeviceStateCommandTest {

	private static ControllerPeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		peer = new ControllerPeer(new JSONObject(new JSONTokener(ControllerPeer.class.getResourceAsStream("/controller-values.json"))), //$NON-NLS-1$
				new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))), new JSONArray()); //$NON-NLS-1$
		// the program's start arguments (no fake scanner), the services the scan and the watch ask (the
		// PC's address, no device descriptions), no open project, and the "PLC Debugger" of 064
		System.setProperty("eclipse.commands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(INetworkAdapterService.class.getName(), Proxy.newProxyInstance(DeviceStateCommandTest.class.getClassLoader(),
				new Class<?>[] { INetworkAdapterService.class }, (p, m, a) -> m.getName().equals("getPASPCIPAddress") ? "127.0.0.1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		services.put(IDDFService.class.getName(), Proxy.newProxyInstance(DeviceStateCommandTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> null));
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(DeviceStateCommandTest.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> m.getReturnType() == List.class ? Collections.emptyList()
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null));
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"d\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"PLC Debugger\">" //$NON-NLS-1$
				+ "<debugger aDebugger=\"com.dravera.pas.iec1131.debug.plcdebugger.PlcDebugger\"/></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.debugger"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
		peer.close();
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static Map<String, Object> run(IPASAPICommand command, Map<String, Object> params) {
		command.initialise(params, null);
		return command.startCommand();
	}

	private static String deviceState(String state, String deviceName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("StateToGet", state); //$NON-NLS-1$
		params.put("DeviceName", deviceName); //$NON-NLS-1$
		return (String) run(new PAS_getDeviceStates(), params).get("DeviceDetails"); //$NON-NLS-1$
	}

	@Test(timeout = 60000)
	public void aScannedDeviceAnswersItsStatesWithinSeconds() throws Exception {
		// scanned twice, as a user scans again: the second scan's watch replaces the first's
		run(new PAS_scanNetwork(), new HashMap<String, Object>());
		Thread.sleep(3000);
		assertEquals(3, run(new PAS_scanNetwork(), new HashMap<String, Object>()).get("DeviceCount")); //$NON-NLS-1$
		// the second scan's watch reads the states within seconds (polled: a wait of fixed length can end too soon under load)
		for (int i = 0; i < 200 && !"5".equals(deviceState("getDiagnosticState", "PLC1")); i++) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Thread.sleep(100);
		}
		assertEquals("5", deviceState("getDiagnosticState", "PLC1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("0.1.0", deviceState("getFirmwareVersion", "PLC2")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void stoppingTheDeviceInfoWatchBeforeItsStartIsRefused() {
		Map<String, Object> result = new PAS_VariableWatchDeviceInfo().stopCommand(new HashMap<String, Object>());
		assertEquals(Boolean.FALSE, result.get("MethodResult")); //$NON-NLS-1$
	}
}
