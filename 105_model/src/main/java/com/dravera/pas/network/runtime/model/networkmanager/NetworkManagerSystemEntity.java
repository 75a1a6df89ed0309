/*
 * Extends the SSP system entity with the network's common configuration and a scheduling strategy,
 * each read and replaced through an accessor pair.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

/**
 * <p>
 * Main configuration entry of a Network
 * </p>
 */
public interface NetworkManagerSystemEntity extends SSPSystemEntity {

	public abstract NetworkCommonConfiguration getNetworkCommonConfiguration();

	public abstract void setNetworkCommonConfiguration(NetworkCommonConfiguration value);
	
	/**
	 * Declared without public, but interface methods are implicitly public and abstract, so these
	 * accessors are as visible as the others.
	 */
	abstract ISchedulingStrategy getSchedulingStrategy();

	abstract void setSchedulingStrategy(ISchedulingStrategy schedulingStrategy);

} // NetworkManagerSystemEntity
