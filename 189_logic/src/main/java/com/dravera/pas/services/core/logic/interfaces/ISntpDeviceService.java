package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * A service used to get {@link ISntpDevice}s from the passed objects.
 * It routes around adapters which are not implemented in use cases/tests.
 *
 */
public interface ISntpDeviceService {

	/**
	 * Always scoped to the given project; this service has no active-project variant.
	 */
	List<ISntpDevice> getAllSntpDevices(IPasProject project);
	
	ISntpDevice getSntpDevice(IPasProject project, String deviceName);
		
	boolean isAdaptableToSntpDevice(Object target);
	
	/**
	 * Unlike adaptWithAssertion, no non-null result is promised here. isAdaptableToSntpDevice
	 * tells in advance whether the target can be adapted.
	 */
	ISntpDevice adapt(Object target);
	
	/**
	 * Like {@link ISntpDeviceService#isAdaptableToSntpDevice(Object)} except that the result
	 * must be not-null. If this fails code analysis is blocked. 
	 * @param target The target object.
	 * @return the result of the adaption.
	 */
	ISntpDevice adaptWithAssertion(Object target);
}
