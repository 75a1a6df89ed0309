/*
 * Configuration node that holds the input and output assembly lists and the cycle-time settings.
 * Product code, product name and configured state can only be read, and unlike the other values
 * they have no feature index in EthipPackage.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

public interface EthipConfiguration extends ChildSideOfReference {
	boolean isAutoCalcCycleTimeEnabled();
	void setAutoCalcCycleTimeEnabled(boolean value);
	
	int getConfigCycleTime();
	void setConfigCycleTime(int value);
	
	int getProductCode();
	String getProductName();
	EthipConfiguredState getConfiguredState();
	
	EList<StInputAssembly> getStInputAssemblyList();
	EList<StOutputAssembly> getStOutputAssemblyList();
	
	boolean isProductDefault();
	void setProductDefault(boolean value);
}
