package com.dravera.pas.device.logic.utils;

/**
 * Fills the {@link SLIDToIndexCache} with the module indexes of one capability (aspect) of a
 * device. Registered with {@link SLIDToIndexCache#registerProvider(int, IModuleIndexProvider)}.
 */
public interface IModuleIndexProvider {

	/**
	 * @return the capability (aspect id) whose modules this provider indexes
	 */
	int getCapability();

	/**
	 * Puts the index of every module of the device into the cache.
	 */
	void rebuildCache(String pasProjectName, String deviceName);
}
