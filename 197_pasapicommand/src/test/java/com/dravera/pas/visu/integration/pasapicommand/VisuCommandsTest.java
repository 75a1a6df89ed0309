/*
 * Runs the stop and warm restart Visu commands with the project manager and the service provider
 * replaced, and records every request sent. setUp installs both before each test and tearDown
 * resets them to null, so nothing carries over to other tests. answerStatus sets the status that
 * each reply carries.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The API's stop and warm restart Visu commands, sent to a stand-in of the runtime's Visu service
 * that answers each request (start 1, stop 2) with the same id: the Visu of the named device in
 * the active project is stopped or restarted, and a refusal is reported.
 */
public class VisuCommandsTest {

	/**
	 * Every message the service receives, in send order; the warm restart test reads the ids from
	 * this list.
	 */
	private final List<IMessage> requests = new ArrayList<IMessage>();
	/**
	 * Status written into each reply as para_resp_status: in these tests, 0 leads to success and 5
	 * leads to the refusal message.
	 */
	private int answerStatus;

	@Before
	public void setUp() throws Exception {
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant");
		// This proxy returns the project named Plant for getActiveProject and null for any other
		// call.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class },
				(proxy, method, args) -> "getActiveProject".equals(method.getName()) ? project : null));
		// ServiceProvider's singleton field is set by reflection to a lambda that builds a new
		// service for each requested id.
		Field f = ServiceProvider.class.getDeclaredField("_instance");
		f.setAccessible(true);
		f.set(null, (IServiceProvider) id -> new IService() {
			private IListener listener;

			public int getId() {
				return id;
			}

			public IMessage send(IMessage message) {
				// The one-argument send replies to the listener last given to addListener.
				return send(message, listener);
			}

			public IMessage send(IMessage message, IListener l) {
				requests.add(message);
				// The reply reaches the listener before send returns and carries the request's own
				// id; the returned MSG_OK only acknowledges the send.
				l.receive(new Message(message.getID(), "{\"para_resp_status\":" + answerStatus + "}"));
				return new Message(IMessage.MSG_OK);
			}

			public void addListener(IListener l) {
				listener = l;
			}

			public void release() {
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		PlatformLogicPlugin.setProjectManager(null);
		Field f = ServiceProvider.class.getDeclaredField("_instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	private Map<String, Object> stop(String deviceName) {
		PAS_stopVisu command = new PAS_stopVisu();
		command.initialise(Collections.<String, Object>singletonMap("StopDeviceName", deviceName), null);
		return command.startCommand();
	}

	@Test(timeout = 5000)
	public void stopsTheVisuOfTheDeviceInTheActiveProject() throws Exception {
		answerStatus = 0;
		Map<String, Object> result = stop("Dev1");
		assertEquals(Boolean.TRUE, result.get("MethodResult"));
		assertEquals(1, requests.size());
		// The destination is built from the lower-cased project and device names: Plant and Dev1
		// give prj::plant.entity:dev1.myvisu.
		assertEquals("prj::plant.entity:dev1.myvisu",
				new JSONObject(requests.get(0).getContents()).getString("para_destinationName"));
	}

	@Test(timeout = 5000)
	public void warmRestartStopsThenStartsTheVisu() throws Exception {
		answerStatus = 0;
		PAS_warmRestartVisu command = new PAS_warmRestartVisu();
		command.initialise(Collections.<String, Object>singletonMap("RestartDeviceName", "Dev1"), null);
		assertEquals(Boolean.TRUE, command.startCommand().get("MethodResult"));
		assertEquals(2, requests.size());
		// Warm restart sends the stop request (id 2) first, then the start request (id 1).
		assertEquals(2, requests.get(0).getID());
		assertEquals(1, requests.get(1).getID());
	}

	@Test(timeout = 5000)
	public void aRefusedStopIsReported() throws Exception {
		answerStatus = 5;
		Map<String, Object> result = stop("Dev1");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("Failed to stop Visu on the device", result.get("MethodMessage"));
	}
}
