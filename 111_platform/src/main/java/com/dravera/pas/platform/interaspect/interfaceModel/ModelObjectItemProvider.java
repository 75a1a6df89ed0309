package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Asks the contributed {@link IModelObjectItemProvider}s, in registry order, for the name or image
 * of a model object; the first that handles the object answers.
 */
public class ModelObjectItemProvider
{
	public static final String MODEL_OBJECT_ITEM_PROVIDER_EXT_PT = "com.dravera.pas.platform.interaspect.interfaceModel.modelObjectItemProvider"; //$NON-NLS-1$

	private static ModelObjectItemProvider instance;

	private List<IModelObjectItemProvider> providers;

	private ModelObjectItemProvider()
	{
	}

	public static synchronized ModelObjectItemProvider getInstance()
	{
		if (instance == null)
		{
			instance = new ModelObjectItemProvider();
		}
		return instance;
	}

	/**
	 * The contributions are created once, on first use.
	 */
	private synchronized List<IModelObjectItemProvider> getProviders()
	{
		if (providers == null)
		{
			providers = new ExtensionHelper<IModelObjectItemProvider>(MODEL_OBJECT_ITEM_PROVIDER_EXT_PT).getList();
		}
		return providers;
	}

	/**
	 * Null when no provider handles the object.
	 */
	public String getModelObjectName(Object modelObject)
	{
		for (IModelObjectItemProvider provider : getProviders())
		{
			String name = provider.getModelObjectName(modelObject);
			if (name != null)
			{
				return name;
			}
		}
		return null;
	}

	/**
	 * Null when no provider handles the object.
	 */
	public Image getModelObjectImage(Object modelObject)
	{
		for (IModelObjectItemProvider provider : getProviders())
		{
			Image image = provider.getModelObjectImage(modelObject);
			if (image != null)
			{
				return image;
			}
		}
		return null;
	}
}
