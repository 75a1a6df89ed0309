package com.dravera.pas.hal.debug.variablecontrol.feature;

import static org.junit.Assert.assertEquals;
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
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Writing values to a controller through the variable control service, against ControllerPeer: the
 * peer refuses each value whose type it does not know, as a controller refuses invalid data.
 */
public class VariableControlServiceProxyTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	private static class Handler implements IVariableControlServiceHandler {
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
			handleWriteControlJobResponse(controlError, errors);
		}
	}

	private static Map<String, AccessInformation> access(String... names) {
		Map<String, AccessInformation> map = new HashMap<String, AccessInformation>();
		for (String name : names) {
			AccessInformation info = new AccessInformation(name);
			info.setAccessInformation(new ArrayList<Integer>(Arrays.asList(1, 2)));
			map.put(name, info);
		}
		return map;
	}

	@Test
	public void writesTheValuesAndReportsTheRefusedOne() throws Exception {
		ControllerPeer peer = new ControllerPeer((service, request) -> {
			JSONObject sent = new JSONObject(request.getContents());
			JSONArray states = new JSONArray();
			JSONArray values = sent.getJSONArray(VariableControlMessages.PARAM_VC_WRITE_REQUEST_VALUE_LIST);
			for (int i = 0; i < values.length(); i++) {
				int type = values.getJSONObject(i).getJSONObject("para_dataAny").getInt("para_dataAnyRepresentation"); //$NON-NLS-1$ //$NON-NLS-2$
				states.put(type == SSPAnyTypes.SFW_ANY_1131_UNDEFINED.getCode() ? 0x0A : 0);
			}
			return service == VariableControlMessages.ID_SERVICE
					? new JSONObject().put("para_resp_status", 0).put("para_resp_destination", sent.getString("para_destinationName")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							.put("para_resp_controlStateList", states) //$NON-NLS-1$
					: null;
		});
		try {
			Map<String, JobItem> items = new LinkedHashMap<String, JobItem>();
			items.put("a", new JobItem("a", new IntValue((short) 7), false)); //$NON-NLS-1$ //$NON-NLS-2$
			items.put("b", new JobItem("b", new UndefinedValue("x"), false)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Handler handler = new Handler();
			new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(items), access("a", "b"), ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			assertTrue(handler.done.await(10, TimeUnit.SECONDS));
			assertNull(handler.error);
			assertEquals(1, handler.varErrors.size());
			assertEquals("b", handler.varErrors.get(0).getFullyQualifiedVariableName()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}

	@Test
	public void withoutAControllerTheWriteFails() throws Exception {
		Map<String, JobItem> items = new HashMap<String, JobItem>();
		items.put("a", new JobItem("a", new IntValue((short) 7), false)); //$NON-NLS-1$ //$NON-NLS-2$
		Handler handler = new Handler();
		new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(items), access("a"), ""); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(handler.done.await(10, TimeUnit.SECONDS));
		assertNotNull(handler.error);
		assertEquals(OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, handler.error.getCode());
	}
}
