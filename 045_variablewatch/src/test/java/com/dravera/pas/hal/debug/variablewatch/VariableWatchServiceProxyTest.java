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
			proxy.sendSubscriptionRequest(GATEWAY, Arrays.asList(access("a", 0), access("b")), 100, 3000); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertEquals(Integer.valueOf(1), handler.subscription.getSubscriptionHandle());
			assertTrue(handler.subscription.hasVariableError());
			assertEquals(OnlineErrorCodes.RTS_NOT_FOUND,
					handler.subscription.getVariableErrors().get(handler.subscription.getAccessInformation(1)).getCode());

			handler.done = new CountDownLatch(1);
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
}
