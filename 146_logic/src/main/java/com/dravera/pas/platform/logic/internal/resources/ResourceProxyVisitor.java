/*
 * Collects file resources from a resource tree into a list the caller supplies. It skips any
 * resource named NonCRC together with its contents, and any file whose name the ignore predicate
 * accepts. It returns true only for other containers, so the walk keeps descending through
 * folders.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.utils.IsIgnoredFileForBuildCheckPredicate;

import java.util.List;
import java.util.function.Predicate;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;

class ResourceProxyVisitor implements IResourceProxyVisitor {

	private List<IResource> fList;
	private Predicate<String> isIgnoredPredicate;

	protected ResourceProxyVisitor(List<IResource> list) {
		// The caller's list is kept and appended to in place, so the caller reads the results
		// after the walk.
		fList = list;
		isIgnoredPredicate = new IsIgnoredFileForBuildCheckPredicate();
	}

	@Override
	public boolean visit(IResourceProxy proxy) {

		//skipping the "NonCRC" folder
		if (proxy.getName().equals("NonCRC")) { //$NON-NLS-1$
			// Returning false stops the descent, so nothing inside NonCRC is collected.
			return false;
		}

		if (proxy.getType() == IResource.FILE) {
			// skip files that are ignored for the build check
			IResource fileRes = proxy.requestResource();
			if (!isIgnoredPredicate.test(fileRes.getName())) {
				fList.add(proxy.requestResource());
			}
			// Files have no children, so false only ends this branch, whether or not the file was
			// added.
			return false;
		}
		return true;
	}

}
