package com.dravera.pas.network.gui.properties;

import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.network.model.NetworkNode;

import org.eclipse.ui.views.properties.tabbed.ITypeMapper;

/**
 * Maps network nodes to the device type for the tabbed property sections
 *
 */
public class NetworkDeviceTypeMapper implements ITypeMapper {

	/**
	 * Network nodes are reported as DeviceImpl so that device property sections apply to them. Any
	 * other object keeps its own class.
	 */
	@Override
	public Class<?> mapType(Object object) {
		if (object instanceof NetworkNode) {
			return DeviceImpl.class;
		}
		return object.getClass();
	}

}
