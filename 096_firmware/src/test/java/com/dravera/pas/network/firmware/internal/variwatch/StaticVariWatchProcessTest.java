/*
 * Starts a ControllerPeer whose devices are read from scan-devices.json on the classpath. It also
 * installs an in-memory extension registry, made the default registry, that holds one
 * debug-provider contribution naming a debugger class. The test subscribes a
 * StaticVariWatchProcess for PLC1 with a result map and a latch of three. It waits up to ten
 * seconds for the latch, reads the firmware and hardware version strings from the map by their
 * full variable names, and always unsubscribes at the end.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
 * The firmware update's version query of a device that the LED watch does not hold: the watch of the
 * device manager's static access information, answered by the stand-in for the controllers on this
 * machine (PLC1, revision 0.1.0, hardware 1.0).
 */
public class StaticVariWatchProcessTest {

	private static ControllerPeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		peer = new ControllerPeer(new JSONObject(), new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))), //$NON-NLS-1$
				new JSONArray());
		// the "PLC Debugger" of 064
		Object token = new Object();
		// Null storage folders keep the registry in memory. The token is the master token, which
		// addContribution must be given.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// The XML declares the extension point and adds one extension whose "debugger" element
		// names the debugger class in its aDebugger attribute.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"d\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.dravera.pas.hal.debug.adapter.debugProvider\" name=\"PLC Debugger\">" //$NON-NLS-1$
				+ "<debugger aDebugger=\"com.dravera.pas.iec1131.debug.plcdebugger.PlcDebugger\"/></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.debugger"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// The default registry provider can be set only once per JVM; a second call throws. The
		// lambda returns the registry built above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
	}

	/**
	 * The timeout stops the test if the subscription or the unsubscribe hangs.
	 */
	@Test(timeout = 60000)
	public void theStaticWatchReadsTheVersionsOfTheDevice() throws Exception {
		HashMap<String, AValue> result = new HashMap<String, AValue>();
		// The process counts this latch down; the test reads the map only after three counts.
		CountDownLatch latch = new CountDownLatch(3);
		StaticVariWatchProcess process = new StaticVariWatchProcess("PLC1", result, latch); //$NON-NLS-1$
		process.subscribeUsingStaticAccessInformtion();
		try {
			// await returns false if ten seconds pass before the count reaches zero, which fails
			// the test instead of reading a partial map.
			assertTrue(latch.await(10, TimeUnit.SECONDS));
			// Keys are full variable names that include the device name PLC1. The cast fails if
			// the value is not a StringValue.
			assertEquals("0.1.0", ((StringValue) result.get("pss4000.net.PLC1.Device:Product:FirmwareVersion")).getValue()); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("1.0", ((StringValue) result.get("pss4000.net.PLC1.Device:Product:HardwareVersion")).getValue()); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			// Unsubscribing in finally ends the watch even when an assertion fails.
			process.unsubscribe();
		}
	}
}
