package com.dravera.pas.platform.gui.property.header.provider;

import org.eclipse.ui.views.properties.tabbed.ITypeMapper;

/**
 * A domain's mapping of the elements it knows to the type whose property tabs they show,
 * contributed through the extension point {@link PropertyHeaderProviders#EXTENSION_POINT_ID}; it
 * maps any other element to null.
 */
public interface ITypeMapperProvider extends ITypeMapper {
}
