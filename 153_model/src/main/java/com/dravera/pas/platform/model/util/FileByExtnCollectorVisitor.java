/*
 * Walks a resource tree through resource proxies and gathers files whose extension is in a given
 * set. The workspace calls visit for each proxy: returning true lets the walk go into a folder or
 * project, false stops it there. depth, measured in path segments below the reference resource,
 * limits which folders are entered; a negative depth means no limit. setExclusiveDepthCollection,
 * called before the walk, keeps only files exactly depth segments below the reference. Matches
 * pile up in one list that getMatchingFiles hands out.
 */
package com.dravera.pas.platform.model.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * This class is to collect the files in a workspace hierarchy matching the
 * extension and/or extension list.
 */

public class FileByExtnCollectorVisitor implements IResourceProxyVisitor {

	protected List<IFile> collectedFiles;
	protected Set<String> fileExtensionSet;
	protected IResource referenceResource;
	/**
	 * -1 means unlimited descent; the constructor always overwrites it with the given depth.
	 */
	protected int depth = -1;
	/**
	 * False until set, so files at every reachable level are collected.
	 */
	protected boolean exclusiveDepthCollection;

	public FileByExtnCollectorVisitor(IResource refResource, Collection<String> extns, int depth) {
		collectedFiles = new ArrayList<IFile>();
		fileExtensionSet = new HashSet<String>();
		referenceResource = refResource;
		// Extensions are matched exactly and case-sensitively, without the dot: "xml" matches,
		// ".xml" or "XML" would not.
		fileExtensionSet.addAll(extns);
		this.depth = depth;
	}

	public boolean visit(IResourceProxy resourceProxy) throws CoreException {
		// Skip resources that no longer exist on disk
		if (!resourceProxy.requestResource().getLocation().toFile().exists()) {
			// Returning false here also keeps the walk from entering a missing folder.
			return false;
		}
		switch (resourceProxy.getType()) {
		case IResource.FILE:
			String resourceExtn = getFileExtension(resourceProxy);
			if (fileExtensionSet.contains(resourceExtn)) {
				IResource resource = resourceProxy.requestResource();
				IPath relativePath = resource.getFullPath().makeRelativeTo(referenceResource.getFullPath());
				// With reference /P and depth 2, /P/a/x.xml has relative path a/x.xml with 2
				// segments and is kept in exclusive mode, while /P/x.xml with 1 segment is
				// skipped.
				if (!exclusiveDepthCollection || exclusiveDepthCollection && relativePath.segmentCount() == depth) {
					collectedFiles.add((IFile) resource);
				}
			}
			// Files have no children, so they fall through to the final false.
			break;
		case IResource.FOLDER:
		case IResource.PROJECT:
			// A negative depth enters every folder and project without checking paths.
			if (depth < 0)
				return true;
			IPath resourceFullPath = resourceProxy.requestFullPath();
			IPath relativePath = resourceFullPath.makeRelativeTo(referenceResource.getFullPath());
			// With reference /P and depth 2, folder /P/a has 1 segment and is entered, while
			// /P/a/b has 2 and is not; a folder whose relative path equals its full path is not
			// entered.
			if (!relativePath.equals(resourceFullPath) && relativePath.segmentCount() < depth) {
				return true;
			}
		}
		return false;

	}

	protected String getFileExtension(IResourceProxy resourceProxy) {
		String name = resourceProxy.getName();
		// Only the text after the last dot counts: "a.tar.gz" gives "gz", ".project" gives
		// "project", and a name without a dot gives null.
		int index = name.lastIndexOf('.');
		if (index == -1)
			return null;
		return name.substring(index + 1);
	}

	public void setExclusiveDepthCollection(boolean exclusiveDepthCollection) {
		this.exclusiveDepthCollection = exclusiveDepthCollection;
	}

	/**
	 * @return the collectedFiles
	 */
	public List<IFile> getMatchingFiles() {
		// Returns the internal list itself, not a copy, so it keeps growing if the visitor is
		// reused.
		return collectedFiles;
	}

}
