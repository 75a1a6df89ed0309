package com.dravera.pas.platform.gui.property.header.provider;

import java.util.List;

import org.eclipse.ui.views.properties.tabbed.ITypeMapper;

/**
 * The type of a selected element for the properties view's tabs: the first type a type mapper
 * provider gives, else the element's own class.
 */
public class PropertyHeaderTypeMapper implements ITypeMapper {

	private final List<ITypeMapperProvider> providers;

	public PropertyHeaderTypeMapper() {
		this(PropertyHeaderProviders.getTypeMapperProviders());
	}

	public PropertyHeaderTypeMapper(List<ITypeMapperProvider> providers) {
		this.providers = providers;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Class mapType(Object object) {
		for (ITypeMapperProvider provider : providers) {
			Class<?> type = provider.mapType(object);
			if (type != null) {
				return type;
			}
		}
		return object.getClass();
	}
}
