package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Callback for register, unregister, start and stop responses. Unlike the browser handler, none of
 * these carries a call id, so a response cannot be paired with its request by id; only register
 * returns a list handle.
 */
public interface IVariableForceServiceHandler extends IVariableForceServiceCommonHandler
{
	/**
	 * Invoked if a register force job response is received.
	 * 
	 * @param registerForceJobError
	 *            The associated error.
	 * @param registerForceJobVariableErrorList
	 *            The list of variable errors.
	 * @param listHandle
	 *            The corresponding list handle.
	 */
	public void handleRegisterForceJobResponse(DebugError registerForceJobError,
			List<VariableError> registerForceJobVariableErrorList, Integer listHandle);

	/**
	 * Invoked if an unregister force job response is received.
	 * 
	 * @param unregisterForceJobError
	 *            The associated error.
	 */
	public void handleUnregisterForceJobResponse(DebugError unregisterForceJobError);

	/**
	 * Invoked if a start forcing response is received.
	 * 
	 * @param startForcingError
	 *            The associated error.
	 */
	public void handleStartForcingResponse(DebugError startForcingError);

	/**
	 * Invoked if a stop forcing response is received.
	 * 
	 * @param stopForcingError
	 *            The associated error.
	 */
	public void handleStopForcingResponse(DebugError stopForcingError);

}
