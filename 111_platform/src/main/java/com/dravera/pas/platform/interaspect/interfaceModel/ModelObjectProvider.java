package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Asks the contributed {@link AModelObjectProvider}s of all aspects for the model objects stored
 * in a set of resources.
 */
public class ModelObjectProvider
{
	public static final String MODEL_OBJECT_PROVIDER_EXT_PT = "com.dravera.pas.platform.interaspect.interfaceModel.modelObjectProvider"; //$NON-NLS-1$

	private static ModelObjectProvider instance;

	private List<AModelObjectProvider> providers;

	private ModelObjectProvider()
	{
	}

	public static synchronized ModelObjectProvider getInstance()
	{
		if (instance == null)
		{
			instance = new ModelObjectProvider();
		}
		return instance;
	}

	/**
	 * The contributions are created once, on first use.
	 */
	private synchronized List<AModelObjectProvider> getProviders()
	{
		if (providers == null)
		{
			providers = new ExtensionHelper<AModelObjectProvider>(MODEL_OBJECT_PROVIDER_EXT_PT).getList();
		}
		return providers;
	}

	/**
	 * The model objects stored in the resources, each with its resources, over all aspects; empty
	 * when no aspect knows the resources.
	 */
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources)
	{
		Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
		for (AModelObjectProvider provider : getProviders())
		{
			provider.getDisplayableModelObject(project, allResources)
					.forEach((modelObject, resources) -> modelObjectToResources
							.computeIfAbsent(modelObject, o -> new ArrayList<>()).addAll(resources));
		}
		return modelObjectToResources;
	}
}
