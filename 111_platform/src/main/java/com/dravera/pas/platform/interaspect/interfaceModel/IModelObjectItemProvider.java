package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Names and images for the model objects of one aspect, as shown in the navigator. Contributed to
 * the extension point {@link ModelObjectItemProvider#MODEL_OBJECT_ITEM_PROVIDER_EXT_PT}. Each
 * method returns null for an object or path this provider does not handle.
 */
public interface IModelObjectItemProvider
{
	String getModelObjectName(Object modelObject);

	Image getModelObjectImage(Object modelObject);

	String getNameFromResourcePath(String resourcePathWithTypeExtension);

	ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath);
}
