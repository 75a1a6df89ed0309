/*
 * Joins the standard and fail-safe network configurations into one object. Each is a single child
 * reached through its getter and replaced whole through its setter.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

/**
 * The full configuration of the network (nor part nor submodule)
 */
public interface NetworkCommonConfiguration extends PObject {

	public abstract NetworkStandardConfiguration getNetworkStandardConfiguration();

	public abstract void setNetworkStandardConfiguration(NetworkStandardConfiguration value);

	/**
	 * Follows the same pattern as the standard part.
	 */
	public abstract NetworkFailSafeConfiguration getNetworkFailSafeConfiguration();

	public abstract void setNetworkFailSafeConfiguration(NetworkFailSafeConfiguration value);

} // NetworkCommonConfiguration
