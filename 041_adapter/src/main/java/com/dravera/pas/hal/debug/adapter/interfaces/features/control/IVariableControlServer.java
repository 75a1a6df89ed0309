package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;

/**
 * Control Feature given to a client upon connection
 * 
 *
 */
public interface IVariableControlServer {
	/**
	 * Sends a control request for the given job.
	 * 
	 * @param controlJob
	 *            {@link ControlJob} containing a list of jobs (fully qualified
	 *            variable names with a given value) to be set
	 */
	public void sendControlJobRequest(ControlJob controlJob);

	/**
	 * Disposes this control server. It can no longer communicate with the related
	 * control client. See {@link IVariableControlFeature#addVariableControlClient(IVariableControlClient)}.
	 */
	public void dispose();

}
