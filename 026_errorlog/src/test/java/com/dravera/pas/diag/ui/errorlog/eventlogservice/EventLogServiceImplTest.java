package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The diagnostic log's subscription to the runtime's event log service, through the socket server
 * connection the program uses, against EventLogPeer standing in for the runtime.
 */
public class EventLogServiceImplTest {

	private static final String DESTINATION = "prj::Demo.entity:PC1.myDsrv"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		// ServiceProvider.getInstance first hands the runtime's directories to the Windows C
		// runtime (msvcrt), which this machine lacks, and SocketServiceObject's constructor installs
		// the server's jars through the running platform: the socket server provider that
		// getInstance picks by default (executeTAInSeparateProcess) is made and set here directly.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, //$NON-NLS-1$
				SocketServiceObject.class);
		set(SocketServiceObject.class, "_instance", socketServer); //$NON-NLS-1$
		set(ServiceProvider.class, "_instance", socketServer); //$NON-NLS-1$
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static JSONObject entry(int id, String text) throws Exception {
		return new JSONObject().put("HRNDID", "D 1.1").put("ItemID", "ssp.item." + id) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.put("DateTime", "2026-12-14-10:15:0" + id + ".000").put("Prior", "High").put("Txt", text) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				.put("Id", String.valueOf(id)).put("Params", new JSONArray()).put("PriorNumb", "4") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.put("ScopeTxt", "Device").put("ScopeNumb", "1").put("StateTxt", "active") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				.put("StateNumb", String.valueOf(EventLogEntry.DIAG_STATE_ACTIVE)).put("LocatAddr", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.put("LocatDevName", "PC1").put("LocatEquipmId", "").put("LocatDesc", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	@Test
	public void subscribingFetchesTheRuntimesEventLog() throws Exception {
		EventLogPeer peer = new EventLogPeer(SocketServiceObject.PORT,
				new JSONArray().put(entry(1, "Device started")).put(entry(2, "Door open"))); //$NON-NLS-1$ //$NON-NLS-2$
		new Thread(peer).start();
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
}
