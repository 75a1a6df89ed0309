package com.dravera.pas.platform.uai.export.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.XMLUtils;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What Generate Debug Data does: its network scan (ExportUAIDataNetworkScanJob) and, for each device
 * (ExportUAIDataJob.populateUAIDeviceConfigs and run), the root command, extruding the device's
 * groups and writing the device file, against the stand-in for the controllers and the runtime on
 * this machine.
 */
public class ExportUAIDataTest {

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
		// the program's start arguments (no fake scanner) and the services the scan asks: the PC's
		// address (this machine) and the device descriptions (none known)
		System.setProperty("eclipse.commands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(INetworkAdapterService.class.getName(), Proxy.newProxyInstance(ExportUAIDataTest.class.getClassLoader(),
				new Class<?>[] { INetworkAdapterService.class }, (p, m, a) -> m.getName().equals("getPASPCIPAddress") ? "127.0.0.1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		services.put(IDDFService.class.getName(), Proxy.newProxyInstance(ExportUAIDataTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> null));
	}

	@Test
	public void aDevicesInformationIsReadExtrudedAndExported() throws Exception {
		ControllerPeer peer = new ControllerPeer(new JSONObject());
		try {
			ModelFactory factory = new ModelFactoryImpl();
			Group devices = factory.createGroup();
			UAIDeviceConfiguration config = DeviceInfoAccess.createAndRunRootCommand("PLC1", devices, new AtomicBoolean()); //$NON-NLS-1$
			assertEquals("Prj_PLC1", config.getDeviceProjectName()); //$NON-NLS-1$
			assertEquals("P1", config.getEntities().get(0).getPhysicalId()); //$NON-NLS-1$
			Group device = config.getDeviceInfo();
			assertEquals("PLC1", device.getName()); //$NON-NLS-1$

			DeviceInfoAccess.extrudeGroup(device, new NullProgressMonitor());
			Group versions = device.getGroups().get(0);
			assertEquals("Tasks", versions.getGroups().get(0).getName()); //$NON-NLS-1$
			assertEquals("Task 1", versions.getGroups().get(0).getGroups().get(0).getName()); //$NON-NLS-1$

			File file = Files.createTempFile("UAI_Info_PLC1", ".xml").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
			file.deleteOnExit();
			DeviceDataXMLUtils.writeGroupToXMLFile(device, file.getPath());
			assertTrue(XMLUtils.belongsToSchema(XMLUtils.createSchema(DeviceInfoAccess.class.getResource("/schema/uai.xsd")), file)); //$NON-NLS-1$
			Group read = DeviceDataXMLUtils.parseGroupFromXMLOffline(file);
			assertEquals("10", read.getGroups().get(0).getGroups().get(0).getGroups().get(0).getElements().get(0).getValue()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}

	@Test
	public void withoutARuntimeTheReadFailsWithTheServersError() {
		try {
			DeviceInfoAccess.createAndRunRootCommand("PLC1", new ModelFactoryImpl().createGroup(), new AtomicBoolean()); //$NON-NLS-1$
			fail();
		} catch (RuntimeException e) {
			assertEquals("Failed to connect to server", e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * A runtime on this machine that answers each request with the reply given (0: accepted, 1:
	 * refused), after the events that the stand-in given computes for it, if any, and half a second.
	 */
	private static ServerSocket runtime(int reply, ControllerPeer events) throws IOException {
		ServerSocket server = new ServerSocket(SocketServiceObject.PORT);
		new Thread(() -> {
			try (Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
				for (Msg msg = new Msg(in.readLine()); Msg.TYPE_REQUEST.equals(msg.getHeaderValue(Msg.KEY_TYPE)); msg = new Msg(in.readLine())) {
					IMessage request = msg.toMessage();
					if (events != null) {
						for (ControllerPeer.Event event : events.answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(), new JSONObject(request.getContents()))) {
							out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(event.id, request.getRequestID(), event.contents.toString())));
						}
						Thread.sleep(500);
					}
					out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(reply, request.getRequestID(), "{}"))); //$NON-NLS-1$
				}
			} catch (Exception e) {
				// the service was released
			}
		}).start();
		return server;
	}

	/** the job's scan, as its run does it after refreshing the runtime */
	private static boolean scanNetwork(ExportUAIDataNetworkScanJob job) throws Exception {
		Method scanNetwork = ExportUAIDataNetworkScanJob.class.getDeclaredMethod("scanNetwork"); //$NON-NLS-1$
		scanNetwork.setAccessible(true);
		return (Boolean) scanNetwork.invoke(job);
	}

	@Test
	public void aDeviceThatDoesNotAnswerIsAProblem() throws Exception {
		ServerSocket server = runtime(1, null);
		try {
			AtomicBoolean problems = new AtomicBoolean();
			DeviceInfoAccess.createAndRunRootCommand("PLC1", new ModelFactoryImpl().createGroup(), problems); //$NON-NLS-1$
			assertTrue(problems.get());
		} finally {
			server.close();
		}
	}

	@Test
	public void aNetworkScanThatTakesLongerThanItsWaitFails() throws Exception {
		// a runtime that accepts the scan request but has found no devices yet when the job stops waiting
		ServerSocket server = runtime(0, null);
		try {
			assertFalse(scanNetwork(new ExportUAIDataNetworkScanJob()));
		} finally {
			server.close();
		}
	}

	@Test
	public void aNetworkScanWhoseDevicesAreHeardBeforeItsRequestReturnsListsThem() throws Exception {
		// the devices of the stand-in's sample file, sent ahead of the acknowledgment of the scan request
		ControllerPeer devices = new ControllerPeer(new JSONObject(),
				new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))), new JSONArray()); //$NON-NLS-1$
		devices.close();
		ServerSocket server = runtime(0, devices);
		try {
			ExportUAIDataNetworkScanJob job = new ExportUAIDataNetworkScanJob();
			assertTrue(scanNetwork(job));
			// the local runtime and the two devices
			assertEquals(3, job.getDeviceList().size());
		} finally {
			server.close();
		}
	}
}
