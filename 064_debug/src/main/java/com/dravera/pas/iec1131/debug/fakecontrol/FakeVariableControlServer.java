/*
 * Stands in for a variable control server. Each control job request is stored and answered at once
 * by calling back the client given at construction, with a null error and null variable errors.
 */
package com.dravera.pas.iec1131.debug.fakecontrol;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

public class FakeVariableControlServer implements IVariableControlServer {

	private IVariableControlClient _client;
	private ControlJob _job = null;
	
	public FakeVariableControlServer(IVariableControlClient client) {
		this._client = client;
	}
	
	/**
	 * The acknowledgement runs synchronously, so the client's handleControlJobResponse completes
	 * on the caller's thread before this method returns.
	 */
	public void sendControlJobRequest(ControlJob job) {
		System.out.println("VariableControlServer:> call to HAL to control the job: ");
		this._job = job;
		fireControlAcknowledge(null, null);
	}
	

	/**
	 * On the only call path both arguments are null, so the client receives null for the error and
	 * for the list.
	 */
	private void fireControlAcknowledge(DebugError error,
			List<VariableError> variableErrors) {
		// passes the control job result on to the ControlClient
		_client.handleControlJobResponse(error, variableErrors);
		
	}

	public void dispose() {
		
	}

}
