/*
 * Hands only Device, DeviceContainer and Resource selections to the base mapper, so type-filtered
 * property sections apply to them. Any other object, including null, maps to null.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;

import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

/**
 * Provides mapping of values to sections in the Properties view.
 * 
 */
public class TypeMapperProvider extends AbstractTypeMapper implements ITypeMapperProvider {

	@Override
	public Class<?> mapType(Object object) {

		if (object instanceof Device  || 
		    object instanceof DeviceContainer ||
		    object instanceof Resource) {
			return super.mapType(object);
		}

		return null;
	}
}
