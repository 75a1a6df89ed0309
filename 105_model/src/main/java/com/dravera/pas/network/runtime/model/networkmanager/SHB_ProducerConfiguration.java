/*
 * Holds the safe heartbeat producer settings, a PID and a cycle multiplier, as int getter and
 * setter pairs.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface SHB_ProducerConfiguration extends PObject {

	public abstract int getPid();

	public abstract void setPid(int value);

	public abstract int getCycleMultiplier();

	public abstract void setCycleMultiplier(int value);

} // SHB_ProducerConfiguration
