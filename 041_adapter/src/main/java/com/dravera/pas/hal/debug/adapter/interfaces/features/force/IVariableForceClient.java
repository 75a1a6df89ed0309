package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Callbacks when data is received from a variable force server related to this client
 *
 */
public interface IVariableForceClient {

	/**
	 * Notify this client of the result of sending a register(create) force job
	 * request
	 * 
	 * @param registerError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 * @param variableErrors
	 *            the list of the errors specific to each requested variable or else
	 *            <code>null</code>
	 */
	public void handleRegisterForceJobResponse(DebugError registerError, List<VariableError> variableErrors);

	/**
	 * Notify this client of the result of sending a unregister(delete) force job
	 * request
	 * 
	 * @param unregisterError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 * 
	 */
	public void handleUnregisterForceJobResponse(DebugError unregisterError);

	/**
	 * Notify this client of the result of sending a start/stop forcing request
	 * 
	 * @param forcingError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 * 
	 */
	public void handleStopForcingResponse(DebugError forcingError);

	/**
	 * Notify this client of the result of sending a start forcing request. forcingError is the
	 * global error that occurred, or else null. It mirrors handleStopForcingResponse for the stop
	 * request.
	 */
	public void handleStartForcingResponse(DebugError forcingError);

}
