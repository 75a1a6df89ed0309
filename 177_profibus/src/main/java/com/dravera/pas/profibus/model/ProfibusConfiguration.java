package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

/**
 * The PROFIBUS configuration of a device: its modules, the valid bits of its failsafe modules, the
 * cycle time and the input/output bytes and modules still free on the bus.
 */
public interface ProfibusConfiguration extends ChildSideOfReference {

	EList<ProfibusModule> getModules();

	EList<ProfibusIMVariableExtension> getValidBits();

	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

	int getConfigCycleTime();

	void setConfigCycleTime(int value);

	int getMaxInputBytes();

	void setMaxInputBytes(int value);

	int getMaxOutputBytes();

	void setMaxOutputBytes(int value);

	int getInputBytesRemaining();

	void setInputBytesRemaining(int value);

	int getOutputBytesRemaining();

	void setOutputBytesRemaining(int value);

	int getModulesRemaining();

	void setModulesRemaining(int value);
}
