package com.dravera.pas.iec1131.debug.plcdebugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.variablecontrol.feature.IVariableControlServiceHandler;
import com.dravera.pas.hal.debug.variablecontrol.feature.VariableControlServiceProxy;
import com.dravera.pas.hal.debug.variableforce.feature.IVariableForceServiceHandler;
import com.dravera.pas.hal.debug.variableforce.feature.VariableForceServiceProxy;
import com.dravera.pas.hal.debug.variablewatch.IVariableWatchServiceProxyResponseHandler;
import com.dravera.pas.hal.debug.variablewatch.SubscriptionResponse;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchPolledValue;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchServiceProxy;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import java.lang.reflect.Field;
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
 * A variable of a controller written, watched and forced through
 * the program's service proxies, against ControllerPeer, the stand-in the README starts.
 */
public class ControllerPeerTest {

	private static final String GATEWAY = "prj::Demo.entity:PC1.stGw"; //$NON-NLS-1$
	private static final String VARIABLE = "prj::Demo.exec:PC1_stresource.var_global:Speed"; //$NON-NLS-1$

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		// as in the 043-045 tests: the socket server provider is made and set directly, because
		// getInstance first needs the Windows runtime directories
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SocketServiceObject.class); //$NON-NLS-1$
		for (Class<?> type : new Class<?>[] { SocketServiceObject.class, ServiceProvider.class }) {
			Field field = type.getDeclaredField("_instance"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, socketServer);
		}
	}

	private static class Handler implements IVariableControlServiceHandler, IVariableForceServiceHandler,
			IVariableWatchServiceProxyResponseHandler {
		CountDownLatch done = new CountDownLatch(1);
		DebugError error;
		Integer handle;
		List<VariableWatchPolledValue> values;

		void reset() {
			done = new CountDownLatch(1);
		}

		@Override public void handleWriteControlJobResponse(DebugError e, List<VariableError> errors) { error = e; done.countDown(); }
		@Override public void handleControlJobResponse(DebugError e, List<VariableError> errors) { error = e; done.countDown(); }
		@Override public void handleRegisterForceJobResponse(DebugError e, List<VariableError> errors, Integer h) { error = e; handle = h; done.countDown(); }
		@Override public void handleUnregisterForceJobResponse(DebugError e) { error = e; done.countDown(); }
		@Override public void handleStartForcingResponse(DebugError e) { error = e; done.countDown(); }
		@Override public void handleStopForcingResponse(DebugError e) { error = e; done.countDown(); }
		@Override public void handleSubscriptionResponse(Integer id, SubscriptionResponse response) { handle = response.getSubscriptionHandle(); done.countDown(); }
		@Override public void handlePullValuesResponse(Integer id, List<VariableWatchPolledValue> polled, DebugError e) { values = polled; error = e; done.countDown(); }
		@Override public void handleCancelSubscriptionResponse(Integer id, Integer h, DebugError e) { done.countDown(); }

		void await() throws InterruptedException {
			assertTrue(done.await(10, TimeUnit.SECONDS));
			reset();
		}
	}

	private static String poll(VariableWatchServiceProxy watch, Handler handler, int subscription) throws InterruptedException {
		watch.sendPollRequest(GATEWAY, subscription, handler);
		handler.await();
		assertNull(handler.error);
		return handler.values.get(0).getSSPAnyValue();
	}

	@Test
	public void aVariableIsWrittenWatchedAndForced() throws Exception {
		ControllerPeer peer = new ControllerPeer(SocketServiceObject.PORT, new JSONObject().put(VARIABLE,
				new JSONObject().put("type", SSPAnyTypes.SFW_ANY_1131_INT.getCode()).put("value", "3"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new Thread(peer).start();
		try {
			// the access information the peer's name service gives the only variable it knows (the
			// program's name service client needs the workspace of a running program)
			AccessInformation access = new AccessInformation(VARIABLE);
			access.setAccessInformation(new ArrayList<Integer>(Arrays.asList(0)));

			Handler handler = new Handler();
			VariableWatchServiceProxy watch = new VariableWatchServiceProxy(handler);
			watch.sendSubscriptionRequest(GATEWAY, new ArrayList<AccessInformation>(Arrays.asList(access)), 100, 3000);
			handler.await();
			int subscription = handler.handle;
			assertEquals("3", poll(watch, handler, subscription)); //$NON-NLS-1$

			Map<String, AccessInformation> accessByName = new HashMap<String, AccessInformation>();
			accessByName.put(VARIABLE, access);
			Map<String, JobItem> write = new HashMap<String, JobItem>();
			write.put(VARIABLE, new JobItem(VARIABLE, new IntValue((short) 42), false));
			new VariableControlServiceProxy(handler).sendWriteControlJobRequest(GATEWAY, new ControlJob(write), accessByName, ""); //$NON-NLS-1$
			handler.await();
			assertNull(handler.error);
			assertEquals("42", poll(watch, handler, subscription)); //$NON-NLS-1$

			Map<String, JobItem> force = new HashMap<String, JobItem>();
			force.put(VARIABLE, new JobItem(VARIABLE, new IntValue((short) 7), false));
			VariableForceServiceProxy forcing = new VariableForceServiceProxy(handler);
			forcing.sendRegisterForceJobRequest(GATEWAY, new ForceJob(force), accessByName, ""); //$NON-NLS-1$
			handler.await();
			assertNull(handler.error);
			forcing.sendStartForcingRequest(GATEWAY, handler.handle, ""); //$NON-NLS-1$
			handler.await();
			assertNull(handler.error);
			assertEquals("7", poll(watch, handler, subscription)); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}
}
