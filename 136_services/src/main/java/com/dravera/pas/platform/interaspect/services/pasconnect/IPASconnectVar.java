package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * A variable of the project that can be mapped to a PASconnect partner, as an aspect's
 * IPASconnectDataProvider offers it.
 */
public interface IPASconnectVar
{
	String getName();

	String getParentName();

	/**
	 * @return the name shown to the user (generator, namespace and name)
	 */
	String getDisplayFormat();

	/**
	 * @return the engineering logical address (the variable's link as text)
	 */
	String getEngLogicalAddress();

	/**
	 * @return the runtime logical address (the variable's runtime path as a link text)
	 */
	String getRuntimeLogicalAddress();

	/**
	 * @return the cycle time of the task the variable runs in
	 */
	long getCycleTime();

	AIfaceDataType getDataType();

	Safetytype getSafetyType();

	boolean isInput();

	boolean isOutput();

	/**
	 * @return the fully qualified variable name
	 */
	String getExecNamespace();

	PlatformInstanceTreeNode getInstanceTreeNode();

	/**
	 * @return the user program namespace: program instance and variable
	 */
	String getUsr_PrgNamespace();
}
