/*
 * Provides a single eagerly created validator for this absolute encoder sensor block. It registers
 * the default USInt range for CounterRange and boolean domains for Inverse, AutoReset and
 * MonitoredReset. No check is overridden, so every parameter update goes through the base
 * SensorBlockValidator logic with these domains.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_AbsoluteEncoder_v1_2_0_Validator extends SensorBlockValidator {

	private final static FS_AbsoluteEncoder_v1_2_0_Validator INSTANCE = new FS_AbsoluteEncoder_v1_2_0_Validator();

	private FS_AbsoluteEncoder_v1_2_0_Validator() {
		setParameterDomain("CounterRange", getDefaultUSIntRange());
		setParameterDomain("Inverse", getBooleanDomain());
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("MonitoredReset", getBooleanDomain());
	}

	public static FS_AbsoluteEncoder_v1_2_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
