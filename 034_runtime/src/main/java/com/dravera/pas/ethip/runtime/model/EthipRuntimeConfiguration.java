package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The EtherNet/IP adapter entity of a device in the build's runtime model: its scanner assemblies,
 * generic IO configuration, cycle times and identity.
 */
public interface EthipRuntimeConfiguration extends SSPEndPointSystemEntity {
	EList<EthipRuntimeStInputAssembly> getStInputAssemblyList();

	EList<EthipRuntimeStOutputAssembly> getStOutputAssemblyList();

	EthipRioGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(EthipRioGenericConfiguration value);

	EthipTaskCycleTime getEthipTaskCycleTime();

	void setEthipTaskCycleTime(EthipTaskCycleTime value);

	int getProductCode();

	void setProductCode(int value);

	String getProductName();

	void setProductName(String value);

	int getVendorId();

	int getDeviceType();
}
