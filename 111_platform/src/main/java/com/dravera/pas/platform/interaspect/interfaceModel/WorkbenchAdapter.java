package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a model object in the workbench with the name and image the
 * {@link ModelObjectItemProvider} gives it. The object is a leaf: it has no children or parent of
 * its own here.
 */
public class WorkbenchAdapter extends org.eclipse.ui.model.WorkbenchAdapter
{
	private final Object modelObject;

	public WorkbenchAdapter(Object modelObject)
	{
		this.modelObject = modelObject;
	}

	/**
	 * An object no provider names gets the label of the base class, its toString().
	 */
	@Override
	public String getLabel(Object object)
	{
		String name = ModelObjectItemProvider.getInstance().getModelObjectName(modelObject);
		return name != null ? name : super.getLabel(object);
	}

	@Override
	public ImageDescriptor getImageDescriptor(Object object)
	{
		Image image = ModelObjectItemProvider.getInstance().getModelObjectImage(modelObject);
		return image != null ? ImageDescriptor.createFromImage(image) : null;
	}
}
