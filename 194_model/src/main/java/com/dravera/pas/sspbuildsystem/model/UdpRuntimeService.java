/*
 * Runtime service that maps each PilzDevice to an EList of TaskUdpInformation. It offers getters
 * and setters for the whole map as well as get and put methods for a single device.
 */
package com.dravera.pas.sspbuildsystem.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public interface UdpRuntimeService extends IRuntimeService {
	Map<PilzDevice, EList<TaskUdpInformation>> getTaskUdpInfoMap();
	void setTaskUdpInfoMap(
			Map<PilzDevice, EList<TaskUdpInformation>> taskUdpInfoMap);
	
	EList<TaskUdpInformation> getDeviceUdpInformation(PilzDevice device);
	void putDeviceUdpInformation(PilzDevice device,
			EList<TaskUdpInformation> taskUdpInfos);

}
