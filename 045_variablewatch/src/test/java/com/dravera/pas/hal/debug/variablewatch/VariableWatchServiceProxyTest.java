package com.dravera.pas.hal.debug.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.platform.communication.service.IMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Watching variables of a controller through the variable watch service, against ControllerPeer:
 * the peer subscribes each variable it has access information for, and answers a poll with the
 * INT value that is the sum of that access information.
 */
public class VariableWatchServiceProxyTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	private static JSONArray subscribed;

	private static JSONObject answer(int service, IMessage request) throws Exception {
		JSONObject sent = new JSONObject(request.getContents());
		JSONObject reply = new JSONObject().put("para_resp_result", 0) //$NON-NLS-1$
				.put("para_resp_destination", sent.getString("para_destinationName")).put("para_resp_subscriptionHandle", 1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		switch (request.getID()) {
		case VariableWatchMessages.MSG_SUBSCRIBE:
			subscribed = sent.getJSONArray("para_accessInfoList"); //$NON-NLS-1$
			JSONArray states = new JSONArray();
			for (int i = 0; i < subscribed.length(); i++) {
				states.put(subscribed.getJSONObject(i).getJSONArray("para_accessInfo").length() == 0 //$NON-NLS-1$
						? OnlineErrorCodes.RTS_NOT_FOUND.ordinal() : 0);
			}
			return reply.put("para_resp_variableStateList", states); //$NON-NLS-1$
		case VariableWatchMessages.MSG_SUBSCRIPTION_POLLED_REFRESH:
			JSONArray data = new JSONArray();
			for (int i = 0; i < subscribed.length(); i++) {
				int sum = 0;
				JSONArray info = subscribed.getJSONObject(i).getJSONArray("para_accessInfo"); //$NON-NLS-1$
				for (int j = 0; j < info.length(); j++) {
					sum += info.getInt(j);
				}
				data.put(new JSONObject().put("para_resp_data", new JSONObject().put("para_resp_dataIndex", i) //$NON-NLS-1$ //$NON-NLS-2$
						.put("para_resp_any", new JSONObject().put("para_resp_anyRepresentation", SSPAnyTypes.SFW_ANY_1131_INT.getCode()) //$NON-NLS-1$ //$NON-NLS-2$
								.put("para_resp_anyValue", String.valueOf(sum))))); //$NON-NLS-1$
			}
			return reply.put("para_resp_dataList", data); //$NON-NLS-1$
		default:
			return null;
		}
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
		ControllerPeer peer = new ControllerPeer(VariableWatchServiceProxyTest::answer);
		try {
			Handler handler = new Handler();
			VariableWatchServiceProxy proxy = new VariableWatchServiceProxy(handler);
			proxy.sendSubscriptionRequest(GATEWAY, Arrays.asList(access("a", 3, 4), access("b")), 100, 3000); //$NON-NLS-1$ //$NON-NLS-2$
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
