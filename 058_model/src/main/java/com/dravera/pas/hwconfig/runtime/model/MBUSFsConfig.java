package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The failsafe side of an MBUS configuration: LED settings, the referenced outputs and inputs and
 * the contained analogue default values.
 */
public interface MBUSFsConfig extends PObject {

	boolean isIndicateLEDErrorInput();

	void setIndicateLEDErrorInput(boolean value);

	boolean isIndicateReleaseLED();

	void setIndicateReleaseLED(boolean value);

	boolean isOperateReleaseLED();

	void setOperateReleaseLED(boolean value);

	EList<Output> getOutputList();

	EList<Input> getInputList();

	AnalogueDefaultValues getTAnalogueDefaults();

	void setTAnalogueDefaults(AnalogueDefaultValues value);

} // MBUSFsConfig
