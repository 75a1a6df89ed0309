package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A failsafe input with its test pulse.
 */
public interface Input extends PObject {

	int getTestPulse();

	void setTestPulse(int value);

} // Input
