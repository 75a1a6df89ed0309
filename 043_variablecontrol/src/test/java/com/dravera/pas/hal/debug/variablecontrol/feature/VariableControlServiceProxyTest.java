/*
 * Sends write control jobs through VariableControlServiceProxy to a ControllerPeer seeded with
 * variables, then blocks on the Handler's latch until the proxy's asynchronous response arrives
 * and checks the job-wide error and the per-variable errors. The class setup switches
 * ControllerPeer to its socket server once, before any peer exists. Each test makes and closes its
 * own peer, except the last, which makes none. Variable indexes come from access, in argument
 * order.
 */
package com.dravera.pas.hal.debug.variablecontrol.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.core.fslogon.FailSafeLogonResponsesCollector;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Writing values to a controller through the variable control service, against the stand-in for
 * the controllers, which refuses each value whose type it does not know, as a controller refuses
 * invalid data.
 */
public class VariableControlServiceProxyTest {

	/**
	 * The same gateway name goes to every request in this class and to the fail-safe logon.
	 */
	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		// Runs before the first peer is constructed in any test of this class.
		ControllerPeer.useTheSocketServer();
	}

	/**
	 * Takes the proxy's response callback. Its fields are written before countDown, so the
	 * CountDownLatch pairing makes them visible to the test thread once await returns true.
	 */
	private static class Handler implements IVariableControlServiceHandler {
		/**
		 * One-shot: a latch cannot be reset, so each Handler serves a single request.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		DebugError error;
		List<VariableError> varErrors;

		@Override
		public void handleWriteControlJobResponse(DebugError controlError, List<VariableError> errors) {
			error = controlError;
			varErrors = errors;
			done.countDown();
		}

		@Override
		public void handleControlJobResponse(DebugError controlError, List<VariableError> errors) {
			// Either response kind ends the wait, so a test passes whichever callback the proxy
			// uses.
			handleWriteControlJobResponse(controlError, errors);
		}
	}

	/** the access information the controller's name service gives the variables: their index */
	private static Map<String, AccessInformation> access(String... names) {
		// Example: access("a", "b") maps a to the index list [0] and b to [1]. Each list is an
		// ArrayList, not the fixed-size list Arrays.asList returns.
		Map<String, AccessInformation> map = new HashMap<String, AccessInformation>();
		for (int i = 0; i < names.length; i++) {
			AccessInformation info = new AccessInformation(names[i]);
			info.setAccessInformation(new ArrayList<Integer>(Arrays.asList(i)));
			map.put(names[i], info);
		}
		return map;
	}

	@Test
	public void writesTheValuesAndReportsTheRefusedOne() throws Exception {
		// Both variables exist on the peer with the same type code, so only the written values
		// differ.
		ControllerPeer peer = new ControllerPeer(new JSONObject("{\"a\": {\"type\": 3, \"value\": \"0\"}, \"b\": {\"type\": 3, \"value\": \"0\"}}")); //$NON-NLS-1$
		try {
			// LinkedHashMap iterates a before b, the same order in which access numbers them 0 and
			// 1.
			Map<String, JobItem> items = new LinkedHashMap<String, JobItem>();
			items.put("a", new JobItem("a", new IntValue((short) 7), false)); //$NON-NLS-1$ //$NON-NLS-2$
			// UndefinedValue carries a type the peer does not know, so this is the item it
			// refuses.
			items.put("b", new JobItem("b", new UndefinedValue("x"), false)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Handler handler = new Handler();
			new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(items), access("a", "b"), ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// await returns false after 10 s, so the test fails instead of hanging when no
			// response comes.
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			// A refused value is reported per variable, not as a job-wide error.
			assertNull(handler.error);
			assertEquals(1, handler.varErrors.size());
			assertEquals("b", handler.varErrors.get(0).getFullyQualifiedVariableName()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}

	/** a fail-safe variable's write carries the legitimation the gateway's fail-safe logon gives */
	@Test
	public void aFailSafeWriteCarriesTheGatewaysLegitimation() throws Exception {
		ControllerPeer peer = new ControllerPeer(new JSONObject("{\"cnt\": {\"type\": 3, \"value\": \"0\"}}")); //$NON-NLS-1$
		try {
			// Logs on to the gateway's fail-safe service first; the non-empty legitimation it
			// returns is handed to the write unchanged.
			String legitimation = new FailSafeLogonResponsesCollector().getFSLegitimation(GATEWAY);
			assertFalse(legitimation.isEmpty());
			Map<String, JobItem> items = new HashMap<String, JobItem>();
			// This is the only test that builds an item with true as the third argument.
			items.put("cnt", new JobItem("cnt", new IntValue((short) 7), true)); //$NON-NLS-1$ //$NON-NLS-2$
			Handler handler = new Handler();
			new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(items), access("cnt"), legitimation); //$NON-NLS-1$
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);
			// The peer may answer with no error list or with an empty one; both mean every value
			// was accepted.
			assertTrue(handler.varErrors == null || handler.varErrors.isEmpty());
		} finally {
			peer.close();
		}
	}

	@Test
	public void withoutAControllerTheWriteFails() throws Exception {
		// No ControllerPeer is created here, so nothing answers. The proxy still calls the
		// handler, with an error rather than silence.
		Map<String, JobItem> items = new HashMap<String, JobItem>();
		items.put("a", new JobItem("a", new IntValue((short) 7), false)); //$NON-NLS-1$ //$NON-NLS-2$
		Handler handler = new Handler();
		new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(items), access("a"), ""); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(handler.done.await(10, TimeUnit.SECONDS));
		assertNotNull(handler.error);
		// The missing controller shows up as PAS_RUNTIME_EXCEPTION, not as a variable error.
		assertEquals(OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, handler.error.getCode());
	}
}
