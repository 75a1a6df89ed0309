/*
 * Runs the restart command with an API manager proxy whose download command reports it has been
 * executed, so the check that fails is the one on the restart type.
 */
package com.dravera.pas.device.container.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The API's restart command (pas.server.api.online.restartResource), after the project was
 * downloaded: a request without a restart type is answered with the rule's message.
 */
public class PASRestartResourceTest {

	@Test(timeout = 5000)
	public void aRequestWithoutRestartTypeIsRefused() {
		IPASAPICommand download = (IPASAPICommand) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPASAPICommand.class }, (proxy, method, args) -> "hasCommandBeenExecuted".equals(method.getName()) ? (Object) true : null);
		// findCommand returns the download command whatever is asked for, so any lookup the
		// restart command makes finds it.
		IPASAPIManager manager = (IPASAPIManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPASAPIManager.class }, (proxy, method, args) -> "findCommand".equals(method.getName()) ? download : null);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("DeviceName", "PLC1");
		// A restart type of 0 is rejected with the message that the type must be either cold or
		// warm.
		params.put("RestartResourceType", 0);
		PAS_restartResource command = new PAS_restartResource();
		command.initialise(params, manager);
		Map<String, Object> result = command.startCommand();
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("Restart type must be either cold or warm", result.get("MethodMessage"));
	}
}
