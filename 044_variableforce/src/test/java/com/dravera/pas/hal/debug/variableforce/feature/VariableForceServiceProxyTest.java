/*
 * Registers a one-item force list through VariableForceServiceProxy on a ControllerPeer, reads it
 * back by the handle the registration returned, then asks for a handle the peer did not give. One
 * Handler serves all three requests. Before each request after the first, its latch is swapped for
 * a fresh one, and its fields keep the values from the last callback.
 */
package com.dravera.pas.hal.debug.variableforce.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A force list registered on a controller through the variable force service and read back,
 * against the stand-in for the controllers, which keeps the registered lists as a controller does.
 */
public class VariableForceServiceProxyTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	/**
	 * Implements both the service and the browser callbacks. Only registration and content reads
	 * count down, so waiting on any other response would time out.
	 */
	private static class Handler implements IVariableForceServiceHandler, IVariableForceServiceBrowserHandler {
		/**
		 * Not final: the test swaps in a new latch before each follow-up request, because a
		 * counted-down latch stays open.
		 */
		CountDownLatch done = new CountDownLatch(1);
		DebugError error;
		Integer handle;
		ForceJob job;

		@Override
		public void handleRegisterForceJobResponse(DebugError e, List<VariableError> errors, Integer listHandle) {
			error = e;
			handle = listHandle;
			done.countDown();
		}

		@Override
		public void handleGetForceJobContentResponse(Integer callId, DebugError e, ForceJob forceJob) {
			error = e;
			job = forceJob;
			done.countDown();
		}

		@Override public void handleUnregisterForceJobResponse(DebugError e) { }
		@Override public void handleStartForcingResponse(DebugError e) { }
		@Override public void handleStopForcingResponse(DebugError e) { }
		@Override public void handleGetAllForceJobHandlesResponse(Integer callId, DebugError e, List<Integer> handles) { }
	}

	@Test
	public void registersAForceListAndReadsItBack() throws Exception {
		// Starts with no variables; registering the force list succeeds without any.
		ControllerPeer peer = new ControllerPeer(new JSONObject());
		try {
			Map<String, JobItem> items = new HashMap<String, JobItem>();
			items.put("a", new JobItem("a", new IntValue((short) -7), false)); //$NON-NLS-1$ //$NON-NLS-2$
			AccessInformation info = new AccessInformation("a"); //$NON-NLS-1$
			info.setAccessInformation(new ArrayList<Integer>(Arrays.asList(1, 2)));
			Map<String, AccessInformation> access = new HashMap<String, AccessInformation>();
			access.put("a", info); //$NON-NLS-1$
			ForceJob forceJob = new ForceJob();
			forceJob.getJob().putAll(items);

			Handler handler = new Handler();
			VariableForceServiceProxy proxy = new VariableForceServiceProxy(handler);
			proxy.sendRegisterForceJobRequest(GATEWAY, forceJob, access, ""); //$NON-NLS-1$
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);

			// Must be replaced before the request is sent. Otherwise a quick response could count
			// down the old, already open latch, and the next await would not wait.
			handler.done = new CountDownLatch(1);
			proxy.sendGetForceJobContentRequest(GATEWAY, handler.handle);
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);
			// The value registered as -7 comes back as an IntValue of -7 under the same name.
			assertEquals(-7, ((IntValue) handler.job.getJob().get("a").getValue()).getValue()); //$NON-NLS-1$

			handler.done = new CountDownLatch(1);
			// Asks for a handle other than the one registration returned, expecting the peer to
			// know no list under it.
			proxy.sendGetForceJobContentRequest(GATEWAY, 99);
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertEquals(OnlineErrorCodes.RTS_INVALID_HANDLE, handler.error.getCode());
			// job still held the list read back in the previous step, so null here shows that the
			// failing response passed no job.
			assertNull(handler.job);
		} finally {
			peer.close();
		}
	}
}
