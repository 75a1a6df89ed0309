package com.dravera.pas.hal.debug.core.lns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The access information of a device manager's variable, asked of the name service of the stand-in
 * for the controllers on this machine, which answers at once: each lookup ends when its answer
 * arrives, also when the answer arrives before the request's send has returned.
 */
public class LocalNameServiceResponsesCollectorTest {

	private static final String DEVICE_MANAGER = "pss4000.net::PLC1.dm"; //$NON-NLS-1$

	private static ControllerPeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		peer = new ControllerPeer(new JSONObject(), new JSONArray(), new JSONArray());
		// no project open: the lookup of the gateway's name service configuration finds none
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(LocalNameServiceResponsesCollectorTest.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> m.getReturnType() == List.class ? Collections.emptyList()
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null));
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test(timeout = 60000)
	public void eachLookupEndsWithItsAnswer() {
		// an answer the collector did not take waits out its 15 s; one in some twenty did so
		for (int i = 0; i < 50; i++) {
			Map<String, List<String>> variables = new HashMap<String, List<String>>();
			variables.put(DEVICE_MANAGER, Collections.singletonList("pss4000.net.PLC1.Device.State.Diag")); //$NON-NLS-1$
			long start = System.currentTimeMillis();
			Map<String, List<AccessInformation>> result = new LocalNameServiceResponsesCollector().getAccessInformation(variables);
			assertTrue("lookup " + i, System.currentTimeMillis() - start < LocalNameServiceResponsesCollector.TIMEOUT / 10); //$NON-NLS-1$
			assertEquals(1, result.get(DEVICE_MANAGER).size());
		}
	}
}
