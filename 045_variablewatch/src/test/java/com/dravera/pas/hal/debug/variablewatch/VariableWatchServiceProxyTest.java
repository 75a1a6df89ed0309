/*
 * Drives VariableWatchServiceProxy against a ControllerPeer: a subscription request returns a
 * handle plus per-variable errors, and a poll by that handle returns the subscribed values. The
 * first test subscribes one known and one unknown variable on a fresh peer. The second checks that
 * stopping one watch and starting another leaves a third watch's values in place. Each Handler's
 * latch is replaced after every awaited response, and its fields hold the last response.
 */
package com.dravera.pas.hal.debug.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Watching variables of a controller through the variable watch service, against the stand-in for
 * the controllers: it subscribes each variable its name service gave access information for (its
 * index), and answers a poll with the variable's value.
 */
public class VariableWatchServiceProxyTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	/**
	 * Cancel responses are ignored, so a stop request is never waited on.
	 */
	private static class Handler implements IVariableWatchServiceProxyResponseHandler {
		CountDownLatch done = new CountDownLatch(1);
		SubscriptionResponse subscription;
		List<VariableWatchPolledValue> values;
		DebugError error;

		@Override
		public void handleSubscriptionResponse(Integer id, SubscriptionResponse response) {
			subscription = response;
			done.countDown();
		}

		@Override
		public void handlePullValuesResponse(Integer id, List<VariableWatchPolledValue> polled, DebugError e) {
			values = polled;
			error = e;
			done.countDown();
		}

		@Override
		public void handleCancelSubscriptionResponse(Integer id, Integer handle, DebugError e) {
		}
	}

	private static AccessInformation access(String name, Integer... info) {
		AccessInformation access = new AccessInformation(name);
		// With no indexes given, the list is empty, so access("b") gives the peer nothing to look
		// up.
		access.setAccessInformation(new ArrayList<Integer>(Arrays.asList(info)));
		return access;
	}

	@Test
	public void subscribesAndPollsTheValues() throws Exception {
		ControllerPeer peer = new ControllerPeer(new JSONObject().put("a", new JSONObject() //$NON-NLS-1$
				.put("type", SSPAnyTypes.SFW_ANY_1131_INT.getCode()).put("value", "7"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try {
			Handler handler = new Handler();
			VariableWatchServiceProxy proxy = new VariableWatchServiceProxy(handler);
			// a gets index 0 and b none, so the peer cannot subscribe b; the request as a whole
			// still yields a handle.
			proxy.sendSubscriptionRequest(GATEWAY, Arrays.asList(access("a", 0), access("b")), 100, 3000); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			// A fresh peer hands out 1 for its first subscription, and the poll below reuses that
			// handle.
			assertEquals(Integer.valueOf(1), handler.subscription.getSubscriptionHandle());
			assertTrue(handler.subscription.hasVariableError());
			// Per-variable errors are keyed by access information. getAccessInformation(1) is b's,
			// the second entry of the request.
			assertEquals(OnlineErrorCodes.RTS_NOT_FOUND,
					handler.subscription.getVariableErrors().get(handler.subscription.getAccessInformation(1)).getCode());

			handler.done = new CountDownLatch(1);
			// Polls the handle asserted above. Only a was subscribed, so the first value is a's
			// "7".
			proxy.sendPollRequest(GATEWAY, 1, handler);
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);
			assertEquals("7", handler.values.get(0).getSSPAnyValue()); //$NON-NLS-1$
			assertEquals("a", handler.values.get(0).getFullyQualifiedName()); //$NON-NLS-1$
			assertFalse(handler.values.isEmpty());
		} finally {
			peer.close();
		}
	}

	/**
	 * Subscribes one variable, waits for the response, then resets the latch so the handler can
	 * take the next one. The returned int is the response's Integer handle, unboxed.
	 */
	private static int subscribe(VariableWatchServiceProxy proxy, Handler handler, String name, int index) throws Exception {
		proxy.sendSubscriptionRequest(GATEWAY, Arrays.asList(access(name, index)), 100, 3000);
		assertTrue(handler.done.await(10, TimeUnit.SECONDS));
		handler.done = new CountDownLatch(1);
		return handler.subscription.getSubscriptionHandle();
	}

	@Test
	public void aWatchKeepsItsValuesWhileOtherWatchesStartAndStop() throws Exception {
		// Two variables, a = 12 and b = 77, so a value taken from the wrong subscription would
		// show.
		ControllerPeer peer = new ControllerPeer(new JSONObject()
				.put("a", new JSONObject().put("type", SSPAnyTypes.SFW_ANY_1131_INT.getCode()).put("value", "12")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.put("b", new JSONObject().put("type", SSPAnyTypes.SFW_ANY_1131_INT.getCode()).put("value", "77"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try {
			Handler first = new Handler();
			VariableWatchServiceProxy firstWatch = new VariableWatchServiceProxy(first);
			// the name service's indexes: a 0, b 1
			int firstHandle = subscribe(firstWatch, first, "a", 0); //$NON-NLS-1$
			Handler watched = new Handler();
			VariableWatchServiceProxy watch = new VariableWatchServiceProxy(watched);
			int handle = subscribe(watch, watched, "b", 1); //$NON-NLS-1$
			// another watch stops and a new one starts
			firstWatch.sendStopSubscriptionRequest(GATEWAY, firstHandle, first);
			Handler next = new Handler();
			// Subscribes a again on a third proxy while watch's subscription to b stays open.
			subscribe(new VariableWatchServiceProxy(next), next, "a", 0); //$NON-NLS-1$

			watch.sendPollRequest(GATEWAY, handle, watched);
			assertTrue(watched.done.await(10, TimeUnit.SECONDS));
			// Exactly one value, and b's 77 rather than a's 12: the other watches stopping and
			// starting did not change what this handle covers.
			assertEquals(1, watched.values.size());
			assertEquals("77", watched.values.get(0).getSSPAnyValue()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}
}
