package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.PVersionObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.RemoteResourceMappingContext;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.resources.mapping.ResourceMappingContext;
import org.eclipse.core.resources.mapping.ResourceTraversal;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * PlatformResourceMapping class is an implementation of {@link ResourceMapping} for
 * domain objects.
 *
 */
public class PlatformResourceMapping extends ResourceMapping
{
    /**
     * This is the same identifier the platform's resource model provider uses.
     */
    private static final String MODEL_PROVIDER_ID = "org.eclipse.core.resources.modelProvider";
    private Object _domainObject;
    private IFolder _folder;

    /**
     * @param object
     */
    public PlatformResourceMapping(Object object, IFolder folder)
    {
        _domainObject = object;
        _folder = folder;
    }

    /**
     * @param domainObject
     */
    public PlatformResourceMapping(PVersionObject domainObject)
    {
        // domainObject must be non-null because its folder is read here. The folder itself may be
        // null, which leaves the mapping with no projects and no traversals.
        this(domainObject, domainObject.getFolder());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.mapping.ResourceMapping#getModelObject()
     */
    @Override
    public Object getModelObject()
    {
        return _domainObject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.mapping.ResourceMapping#getModelProviderId()
     */
    @Override
    public String getModelProviderId()
    {
        return MODEL_PROVIDER_ID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.mapping.ResourceMapping#getProjects()
     */
    @Override
    public IProject[] getProjects()
    {
        // The result holds at most one project, the one owning the folder. It is empty when the
        // folder or its project is null.
        if (Objects.nonNull(_folder))
        {
            IProject eclipseProject = _folder.getProject();
            if (Objects.nonNull(eclipseProject))
            {
                return new IProject[]
                { eclipseProject };
            }
        }
        return new IProject[0];
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.mapping.ResourceMapping#getTraversals(org.eclipse.core.
     * resources.mapping.ResourceMappingContext, org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public ResourceTraversal[] getTraversals(ResourceMappingContext context, IProgressMonitor monitor)
            throws CoreException
    {
        // If the folder or its project is null, the result is an empty traversal array, so nothing
        // is mapped.
        IProject eclipseProject = Objects.nonNull(_folder) ? _folder.getProject() : null;
        if (Objects.isNull(eclipseProject))
            return new ResourceTraversal[0];

        IResource[] resourceFiles = getResourceFiles(context);
        // DEPTH_INFINITE pulls in the folder's whole subtree, not just the folder itself. No
        // traversal flags are set.
        ResourceTraversal resourceTraversal = new ResourceTraversal(resourceFiles, IResource.DEPTH_INFINITE, 0);

        return new ResourceTraversal[]
        { resourceTraversal };

    }

    /**
     * Returns the resources attached to this model object for the given {@link ResourceMappingContext}.
     * 
     * If the context is the local {@link ResourceMappingContext} or a
     * {@link RemoteResourceMappingContext}, the folder is returned. Else an empty array is returned.
     * 
     * @param context
     *            {@link ResourceMappingContext} that has asked for file resources
     * @return List of file resources
     */
    protected IResource[] getResourceFiles(ResourceMappingContext context)
    {
        List<IResource> resources = new ArrayList<IResource>();
        // Only the local context and remote contexts receive the folder. Any other context gets an
        // empty array, so the single traversal then covers no resources.
        if (context.equals(ResourceMappingContext.LOCAL_CONTEXT) || context instanceof RemoteResourceMappingContext)
        {
            if (Objects.nonNull(_folder))
                resources.add(_folder);
        }
        return resources.toArray(new IResource[resources.size()]);
    }
}
