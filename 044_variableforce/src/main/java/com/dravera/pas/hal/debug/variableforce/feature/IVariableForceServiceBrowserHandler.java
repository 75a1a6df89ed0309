package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Callback for the browsing requests; each response carries the call id returned when the request
 * was sent, so the receiver can pair it with its request.
 */
public interface IVariableForceServiceBrowserHandler extends IVariableForceServiceCommonHandler
{

	/**
	 * Invoked if a get force job content response is received.
	 * 
	 * @param getForceJobContentCallID
	 *            The call id of the corresponding get force job content request.
	 * @param getForceJobContentError
	 *            The associated error.
	 * @param forceJob
	 *            The force job.
	 */
	public void handleGetForceJobContentResponse(Integer getForceJobContentCallID,
			DebugError getForceJobContentError, ForceJob forceJob);

	/**
	 * Invoked if a get all force job handles response is received.
	 * 
	 * @param getAllForceJobHandlesCallID
	 *            The call id of the corresponding get all force job handles request.
	 * @param getAllForceJobHandlesError
	 *            The associated error.
	 * @param handles
	 *            The list of force job handles.
	 */
	public void handleGetAllForceJobHandlesResponse(Integer getAllForceJobHandlesCallID,
			DebugError getAllForceJobHandlesError, List<Integer> handles);
}
