package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * A service used to get ISSPDevices from the passed objects.
 *
 */
public interface ISSPDeviceService {

	List<ISSPDevice> getAllSSPDevices(IPasProject project);
	
	/**
	 * Active-project variants of the methods above. They take no IPasProject, so the result
	 * depends on which project is active when called.
	 */
	List<ISSPDevice> getAllSSPDevicesInActiveProject();
	
	ISSPDevice getSSPDevice(IPasProject project, String deviceName);
	
	ISSPDevice getSSPDeviceInActiveProject(String deviceName);
	
	boolean isAdaptableToSSPDevice(Object target);
	
	/**
	 * Unlike adaptWithAssertion, no non-null result is promised here. isAdaptableToSSPDevice tells
	 * in advance whether the target can be adapted.
	 */
	ISSPDevice adapt(Object target);
	
	/**
	 * Like {@link ISSPDeviceService#isAdaptableToSSPDevice(Object)} except that the result
	 * must be not-null. If this fails code analysis is blocked. 
	 * @param target The target object.
	 * @return the result of the adaption.
	 */
	ISSPDevice adaptWithAssertion(Object target);
	
}
