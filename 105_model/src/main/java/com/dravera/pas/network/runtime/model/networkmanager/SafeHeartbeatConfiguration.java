/*
 * Gathers safe heartbeat settings: consumer and expected-response lists, one producer
 * configuration, and a timer tolerance.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface SafeHeartbeatConfiguration extends PObject {

	public abstract EList<SafeHeartbeatConsumer> getSafeHeartbeatConsumerList();

	public abstract EList<ExpectedResponse> getExpectedResponseList();

	public abstract SHB_ProducerConfiguration getShbProducerConfiguration();

	public abstract void setShbProducerConfiguration(SHB_ProducerConfiguration value);

	/**
	 * Tolerance is a long with no unit fixed here, the same type as ExpectedResponse's maximum
	 * delay.
	 */
	public abstract long getTimerTolerance();

	public abstract void setTimerTolerance(long value);

} // SafeHeartbeatConfiguration
