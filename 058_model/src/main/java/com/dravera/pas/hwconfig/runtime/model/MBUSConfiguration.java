package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * The MBUS configuration of an IO system entity: byte and module counts of the standard (st) and
 * failsafe (fs) sides, the failsafe cycle time and the two contained side configurations.
 */
public interface MBUSConfiguration extends PObject {

	int getStNumInputBytes();

	void setStNumInputBytes(int value);

	int getFsNumInputBytes();

	void setFsNumInputBytes(int value);

	int getStNumOutputBytes();

	void setStNumOutputBytes(int value);

	int getFsNumOutputBytes();

	void setFsNumOutputBytes(int value);

	int getStNumberOfModules();

	void setStNumberOfModules(int value);

	int getFsNumberOfModules();

	void setFsNumberOfModules(int value);

	int getStNumAnalogueInputBytes();

	void setStNumAnalogueInputBytes(int value);

	int getFsNumAnalogueInputBytes();

	void setFsNumAnalogueInputBytes(int value);

	int getStNumAnalogueOutputBytes();

	void setStNumAnalogueOutputBytes(int value);

	int getFsNumAnalogueOutputBytes();

	void setFsNumAnalogueOutputBytes(int value);

	int getStNumberOfPVMProduceBytes();

	void setStNumberOfPVMProduceBytes(int value);

	int getFsNumberOfPVMProduceBytes();

	void setFsNumberOfPVMProduceBytes(int value);

	long getFsCycleTime();

	void setFsCycleTime(long value);

	MBUSStConfig getStContent();

	void setStContent(MBUSStConfig value);

	int getNumberOfSTAnalogInputModules();

	void setNumberOfSTAnalogInputModules(int value);

	MBUSFsConfig getFsContent();

	void setFsContent(MBUSFsConfig value);

} // MBUSConfiguration
