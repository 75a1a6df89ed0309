package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

/**
 * Variable force feature given to a client upon connection
 *
 */
public interface IVariableForceServer {

	/**
	 * Sends a register request
	 * 
	 * @param forceJob
	 */
	public void sendRegisterForceJobRequest(ForceJob forceJob);

	/**
	 * Sends a unregister request
	 */
	public void sendUnregisterForceJobRequest();

	/**
	 * Sends a start forcing request
	 */
	public void sendStartForcingRequest();

	/**
	 * Sends a stop forcing request
	 */
	public void sendStopForcingRequest();

	/**
	 * Disposes this forcing server. It can no longer communicate with the
	 * related forcing client. See {@link IVariableForceFeature#addVariableForceClient(IVariableForceClient)}.
	 */
	public void dispose();

}
