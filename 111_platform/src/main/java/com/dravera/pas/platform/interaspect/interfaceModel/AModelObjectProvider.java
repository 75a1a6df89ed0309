package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Maps the resources of one aspect to the model objects a user sees for them. Contributed to the
 * extension point {@link ModelObjectProvider#MODEL_OBJECT_PROVIDER_EXT_PT}.
 */
public abstract class AModelObjectProvider
{
	/**
	 * The model objects of this aspect among the resources, each with the resources it is stored
	 * in; resources of other aspects are left out.
	 */
	public abstract Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources);

	/**
	 * Adds the resource to those of the model object; a null model object adds nothing.
	 */
	protected void addToMap(Map<Object, List<IResource>> modelObjectToResources, IResource resource, Object modelObject)
	{
		if (modelObject != null)
		{
			modelObjectToResources.computeIfAbsent(modelObject, o -> new ArrayList<>()).add(resource);
		}
	}
}
