/*
 * Resource visitor that gathers, in visit order and without duplicates, every file it meets plus
 * each resource that is one of the given roots; other containers are walked but not collected.
 */
package com.dravera.pas.platform.model.util;

import java.util.Collection;
import java.util.LinkedHashSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;

public class ResourceWithRootsCollector implements IResourceVisitor {

	private Collection<IResource> _resourcesCollected;
	private Collection<IResource> _resourceTraversalRoots;

	public ResourceWithRootsCollector(Collection<IResource> roots) {
		_resourceTraversalRoots = roots;
		_resourcesCollected = new LinkedHashSet<IResource>();
	}

	@Override
	public boolean visit(final IResource resource) throws CoreException {
		if (resource instanceof IFile || _resourceTraversalRoots.contains(resource)) {
			_resourcesCollected.add(resource);
		}

		// Returning true makes the traversal descend into every container, not only into the
		// roots.
		return true;
	}

	public Collection<IResource> getResourcesCollected() {
		return _resourcesCollected;
	}

}
