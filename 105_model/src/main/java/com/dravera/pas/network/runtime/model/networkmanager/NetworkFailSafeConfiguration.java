package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

/**
 * Configuration and communication definition of a fail-safe network. Containing some substructs: fail-safe interface, SPDO configuration,
 * SafeHeartbeat
 */
public interface NetworkFailSafeConfiguration extends PObject {

	/**
	 * Each of the three sub-configurations has its own getter and setter, so they can be replaced
	 * one at a time.
	 */
	public abstract FailSafeCommunicationFrameworkInterface getFailSafeCommunicationFrameworkInterface();

	public abstract void setFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface value);

	/**
	 * The SPDO lists sit here, while plain PDO lists live in NetworkStandardConfiguration.
	 */
	public abstract SPDO_Configuration getSpdo_Configuration();

	public abstract void setSpdo_Configuration(SPDO_Configuration value);

	public abstract SafeHeartbeatConfiguration getSafeHeartbeatConfiguration();

	public abstract void setSafeHeartbeatConfiguration(SafeHeartbeatConfiguration value);

} // NetworkFailSafeConfiguration
