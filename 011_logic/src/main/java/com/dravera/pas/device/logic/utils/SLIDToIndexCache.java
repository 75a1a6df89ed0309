package com.dravera.pas.device.logic.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches the index of a module by its SLID, per project, device and capability. An index that is
 * not cached yet makes the capability's provider rebuild the device's entries.
 */
public class SLIDToIndexCache {

	private static final SLIDToIndexCache INSTANCE = new SLIDToIndexCache();

	/** project, device and capability (see {@link #key}) to SLID to index */
	private final Map<String, Map<String, Integer>> _cache = new HashMap<String, Map<String, Integer>>();

	private final Map<Integer, IModuleIndexProvider> _providers = new HashMap<Integer, IModuleIndexProvider>();

	private SLIDToIndexCache() {
	}

	public static SLIDToIndexCache getInstance() {
		return INSTANCE;
	}

	/**
	 * Registers the provider of a capability; a later registration replaces an earlier one.
	 */
	public synchronized void registerProvider(int capability, IModuleIndexProvider provider) {
		_providers.put(capability, provider);
	}

	/**
	 * @return the module's index, or null when neither the cache nor the capability's provider
	 *         knows the SLID
	 */
	public Integer getIndex(String projectName, String deviceName, int capability, String slid) {
		IModuleIndexProvider provider;
		synchronized (this) {
			Map<String, Integer> indexes = _cache.get(key(projectName, deviceName, capability));
			if (indexes != null && indexes.containsKey(slid)) {
				return indexes.get(slid);
			}
			provider = _providers.get(capability);
		}
		if (provider == null) {
			return null;
		}
		provider.rebuildCache(projectName, deviceName);
		synchronized (this) {
			Map<String, Integer> indexes = _cache.get(key(projectName, deviceName, capability));
			return indexes == null ? null : indexes.get(slid);
		}
	}

	public synchronized void putIndex(String projectName, String deviceName, int capability, String slid, int index) {
		String key = key(projectName, deviceName, capability);
		Map<String, Integer> indexes = _cache.get(key);
		if (indexes == null) {
			indexes = new HashMap<String, Integer>();
			_cache.put(key, indexes);
		}
		indexes.put(slid, index);
	}

	/**
	 * Drops the entries of every capability of the device, for instance when it is renamed or its
	 * modules change.
	 */
	public synchronized void invalidateCache(String projectName, String deviceName) {
		String prefix = projectName + '\u0000' + deviceName + '\u0000';
		_cache.keySet().removeIf(key -> key.startsWith(prefix));
	}

	private static String key(String projectName, String deviceName, int capability) {
		return projectName + '\u0000' + deviceName + '\u0000' + capability;
	}
}
