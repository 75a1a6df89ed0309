package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

import java.util.List;

/**
 * Force functionality. Each added client gets its own IVariableForceServer to send requests
 * through. Registered jobs for a device are looked up by the two keyword strings together with the
 * interface id.
 */
public interface IVariableForceFeature {

	/**
	 * Adds a new variable force client to this variable force feature
	 * 
	 * @param client
	 *            IVariableForceClient
	 * @return a server to this client allowing the client to send message to this
	 *         server
	 */
	public IVariableForceServer addVariableForceClient(IVariableForceClient client);

	/**
	 * Adds a new variable force client to this variable force feature. The client is created with the given force job. 
	 * 
	 * @param client
	 *            IVariableForceClient
	 * @param forceJob 
	 * @return a server to this client allowing the client to send message to this
	 *         server
	 */
	public IVariableForceServer addVariableForceClient(IVariableForceClient client, ForceJob forceJob);
	
	/**
	 * Remove a variable force client from this variable force feature.
	 * 
	 * @param client
	 *            IVariableForceClient to remove
	 */
	public void removeVariableForceClient(IVariableForceClient client);

	/**
	 * Get the list of registered forced job for the given device.
	 * 
	 * @param operatingEntityKeyWords
	 * @param businessKeyWords
	 * @param interfaceId
	 * @return the list of job
	 */
	public List<ForceJob> getForceJobsForDevice(String operatingEntityKeyWords,
			String businessKeyWords, int interfaceId);

}
