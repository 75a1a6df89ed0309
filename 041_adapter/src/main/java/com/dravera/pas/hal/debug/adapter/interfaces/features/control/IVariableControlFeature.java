package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

/**
 * Basic Control functionalities
 * 
 *
 */
public interface IVariableControlFeature {

	/**
	 * Add a variable control client to this variable control feature
	 * 
	 * @param client
	 *            IVariableControlClient
	 * @return a server to this client allowing the client to send message to this server
	 */
	public IVariableControlServer addVariableControlClient(IVariableControlClient client);

	/**
	 * Remove a variable control client to this variable control feature
	 * 
	 * @param client
	 *            IVariableControlClient
	 */
	public void removeVariableControlClient(IVariableControlClient client);

}
