package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.stubs.controller.ControllerPeer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The diagnostic log's subscription to the runtime's event log service, through the socket server
 * connection the program uses, against the stand-in for the controllers and the runtime.
 */
public class EventLogServiceImplTest {

	private static final String DESTINATION = "prj::Demo.entity:PC1.myDsrv"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	@Test
	public void subscribingFetchesTheRuntimesEventLog() throws Exception {
		// the stand-in's sample entries: "Device started", then "Door open"
		ControllerPeer peer = new ControllerPeer(new JSONObject(), new JSONArray(),
				new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/event-log.json")))); //$NON-NLS-1$
		try {
			EventLogServiceImpl service = new EventLogServiceImpl();
			assertTrue(service.subscribe(DESTINATION, 0));
			assertTrue(service.subscribe(DESTINATION, Integer.MAX_VALUE));
			for (int i = 0; i < 50 && service.getLogEvents().size() < 2; i++) {
				Thread.sleep(100);
			}
			assertEquals(2, service.getLogEvents().size());
			assertEquals("Door open", service.getLogEvents().iterator().next().getElementText()); //$NON-NLS-1$
			assertTrue(service.unsubscribe());
		} finally {
			peer.close();
		}
	}

	@Test
	public void withoutARuntimeTheSubscriptionFails() {
		assertFalse(new EventLogServiceImpl().subscribe(DESTINATION, 0));
	}

	@Test
	public void nothingIsOutstandingWithoutAnActiveContext() {
		// before any subscription, and after a failed one, which discards its context
		EventLogServiceImpl service = new EventLogServiceImpl();
		assertFalse(service.hasOutstandingEvents());
		assertFalse(service.subscribe(DESTINATION, 0));
		assertFalse(service.hasOutstandingEvents());
	}
}
