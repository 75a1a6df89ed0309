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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A force list registered on a controller through the variable force service and read back,
 * against ControllerPeer keeping the registered lists as a controller does.
 */
public class VariableForceServiceProxyTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	private static class Handler implements IVariableForceServiceHandler, IVariableForceServiceBrowserHandler {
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

	/** The controller's force lists: a register request's names and values, by list handle. */
	private static final Map<Integer, JSONObject> LISTS = new HashMap<Integer, JSONObject>();

	private static JSONObject answer(int service, com.dravera.pas.platform.communication.service.IMessage request) throws Exception {
		JSONObject sent = new JSONObject(request.getContents());
		JSONObject reply = new JSONObject().put("para_resp_destination", sent.getString("para_destinationName")); //$NON-NLS-1$ //$NON-NLS-2$
		if (request.getID() == VariableForceMessages.MSG_REGISTER_LIST) {
			int handle = LISTS.size() + 1;
			LISTS.put(handle, sent);
			JSONArray states = new JSONArray();
			for (int i = 0; i < sent.getJSONArray("para_variableNameList").length(); i++) { //$NON-NLS-1$
				states.put(0);
			}
			return reply.put("para_resp_status", 0).put("para_resp_listHandle", handle).put("para_resp_forceStateList", states); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (request.getID() == VariableForceMessages.MSG_GET_LIST) {
			JSONObject list = LISTS.get(sent.getInt("para_listHandle")); //$NON-NLS-1$
			if (list == null) {
				return reply.put("para_resp_status", OnlineErrorCodes.RTS_INVALID_HANDLE.ordinal()); //$NON-NLS-1$
			}
			JSONArray values = new JSONArray();
			JSONArray failSafe = new JSONArray();
			for (int i = 0; i < list.getJSONArray("para_valueList").length(); i++) { //$NON-NLS-1$
				JSONObject any = list.getJSONArray("para_valueList").getJSONObject(i).getJSONObject("para_dataAny"); //$NON-NLS-1$ //$NON-NLS-2$
				values.put(new JSONObject().put("para_dataAny", new JSONObject() //$NON-NLS-1$
						.put("para_dataAnyRepresentation", any.getInt("para_dataAnyRepresentation")) //$NON-NLS-1$ //$NON-NLS-2$
						.put("para_dataAnyValue", any.get("para_dataAnyValue").toString()))); //$NON-NLS-1$ //$NON-NLS-2$
				failSafe.put(!list.getString("para_fsLegitimation").isEmpty()); //$NON-NLS-1$
			}
			return reply.put("para_resp_status", 0).put("para_resp_listHandle", sent.getInt("para_listHandle")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.put("para_resp_listActiveState", false).put("para_resp_variableNameList", list.getJSONArray("para_variableNameList")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.put("para_resp_fsIndicatorList", failSafe).put("para_resp_valueList", values); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	@Test
	public void registersAForceListAndReadsItBack() throws Exception {
		ControllerPeer peer = new ControllerPeer(VariableForceServiceProxyTest::answer);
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

			handler.done = new CountDownLatch(1);
			proxy.sendGetForceJobContentRequest(GATEWAY, handler.handle);
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);
			assertEquals(-7, ((IntValue) handler.job.getJob().get("a").getValue()).getValue()); //$NON-NLS-1$

			handler.done = new CountDownLatch(1);
			proxy.sendGetForceJobContentRequest(GATEWAY, 99);
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertEquals(OnlineErrorCodes.RTS_INVALID_HANDLE, handler.error.getCode());
			assertNull(handler.job);
		} finally {
			peer.close();
		}
	}
}
