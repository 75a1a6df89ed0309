package com.dravera.pas.platform.logic.internal.resources;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;

/**
 * An implementation of <code>IResourceVisitor</code>, which finds an {@link IResource} by its name. The resource is provided by getMatchingResource.
 */
public class ResourceByNameFinder implements IResourceVisitor {
	private IResource _matchingResource;
	private String _resourceName;

	public ResourceByNameFinder(String resourceName) {
		_resourceName = resourceName;
	}

	@Override
	public boolean visit(IResource resource) throws CoreException {
		// The match is exact and case-sensitive. Only the first hit is kept, and later resources
		// with the same name are ignored. After a hit, false stops descent into children.
		// resourceName must not be null.
		if (null == _matchingResource && _resourceName.equals(resource.getName())) {
			_matchingResource = resource;
		}
		if (null == _matchingResource) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * <b>Call after the visitor has run.</b>
	 */
	public IResource getMatchingResource() {
		return _matchingResource;
	}

}
