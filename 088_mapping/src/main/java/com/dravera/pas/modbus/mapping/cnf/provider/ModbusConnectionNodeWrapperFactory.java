package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the wrapper instances for each Modbus instance node.
 */
public class ModbusConnectionNodeWrapperFactory {

	/**
	 * Static and created lazily; entries are never removed here, so each wrapper lives as long as
	 * this class.
	 */
	private static Map<ModbusConfiguration, ModbusConnectionNodeWrapper> _cachedWrappers;

	/**
	 * Returns the <code>ModbusConnectionNodeWrapper</code> instance for the given
	 * Modbus instance.
	 * 
	 * @param configuration
	 *            {@link ModbusConfiguration}
	 * @param childNodes
	 *            list of {@link ICMInterface}
	 * @return the <code>ModbusConnectionNodeWrapper</code> instance for the given
	 *         Modbus instance
	 */
	public static ModbusConnectionNodeWrapper getConnectionWrapper(ModbusConfiguration configuration,
			List<ICMInterface> childNodes) {

		// One wrapper per configuration as judged by its equals and hashCode; repeat calls return
		// the same instance with only its connection list replaced.
		if (!getCachedWrappers().containsKey(configuration)) {
			getCachedWrappers().put(configuration, new ModbusConnectionNodeWrapper(configuration, childNodes));
		}
		// wrapper list has to be refreshed also for updating the connections
		getCachedWrappers().get(configuration).setConnections(childNodes);
		return getCachedWrappers().get(configuration);
	}

	private static Map<ModbusConfiguration, ModbusConnectionNodeWrapper> getCachedWrappers() {
		if (_cachedWrappers == null) {
			_cachedWrappers = new HashMap<ModbusConfiguration, ModbusConnectionNodeWrapper>();
		}
		return _cachedWrappers;
	}
}
