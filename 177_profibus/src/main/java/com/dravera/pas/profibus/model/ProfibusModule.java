package com.dravera.pas.profibus.model;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import org.eclipse.emf.common.util.EList;

/**
 * A module of the PROFIBUS configuration, made from a module definition: an interface model
 * variable whose inputs and outputs are its I/O points.
 */
public interface ProfibusModule extends ProfibusIMVariable {

	ProfibusModuleDefinition getModuleDefinition();

	void setModuleDefinition(ProfibusModuleDefinition value);

	EList<ProfibusInput> getInputs();

	EList<ProfibusOutput> getOutputs();

	String getSlid();

	void setSlid(String value);

	/** The valid bit of a failsafe module, held by the configuration's valid bits. */
	ProfibusIMVariableExtension getValidBit();

	void setValidBit(ProfibusIMVariableExtension value);

	String getName();

	void setName(String value);

	int getContainerID();

	void setContainerID(int value);
}
