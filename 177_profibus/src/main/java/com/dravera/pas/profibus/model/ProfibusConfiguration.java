package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;

import org.eclipse.emf.common.util.EList;

/**
 * The PROFIBUS configuration of a device: its modules, the valid bits of its failsafe modules, the
 * cycle time, the input/output bytes and modules still free on the bus, the byte order and the
 * diagnostics the device reports (one entry per literal of the diagnostics enum, at its value).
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

	boolean isByteSwap();

	void setByteSwap(boolean value);

	boolean isDiagnostics();

	void setDiagnostics(boolean value);

	EList<ProfibusDiagnostic> getDiagnosisConfig();
}
