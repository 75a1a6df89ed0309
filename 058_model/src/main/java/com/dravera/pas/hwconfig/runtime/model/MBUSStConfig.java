package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * The standard side of an MBUS configuration; it holds only its analogue default values.
 */
public interface MBUSStConfig extends PObject {

	AnalogueDefaultValues getTAnalogueDefaults();

	void setTAnalogueDefaults(AnalogueDefaultValues value);

} // MBUSStConfig
