package com.dravera.pas.hwconfig.runtime.model;

/**
 * Which IO a device holds, and so which IO system entities are created for it: none, only
 * failsafe, only standard, or both.
 */
public enum DeviceType {
	NO_IO,
	MONO_FS,
	MONO_ST,
	MIXED
}
