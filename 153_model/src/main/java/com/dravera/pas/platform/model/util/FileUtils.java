/*
 * Static helpers for workspace resources: getting a folder path from a resource, creating a
 * subfolder, moving a model object's folder to a new name, listing a folder's direct members, and
 * refreshing the workspace file behind a java.io.File. collectFromTraversals builds on
 * collectFromRootFolder by adding each traversed folder's direct members. Failures are logged and
 * then rethrown as PASException or RuntimeException, except in refreshAssociatedResource, which
 * only logs them.
 */
package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceTraversal;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

public class FileUtils {

	public static IPath getFolderPath(IResource resource) {
		// A file without an extension is treated like a folder: /P/data/notes.txt gives /P/data,
		// while /P/data/README gives /P/data/README itself.
		if (resource.getType() == IResource.FILE && resource.getFileExtension() != null) {
			return resource.getParent().getFullPath();
		}
		return resource.getFullPath();

	}

	/**
	 * Creates directory
	 * 
	 * @param parentFolder
	 * @param folderName
	 * @throws PASException
	 */
	public static IFolder createFolder(IFolder parentFolder, String folderName) throws PASException {
		// getFolder only makes a handle; nothing exists on disk yet.
		IFolder newFolder = parentFolder.getFolder(folderName);
		if (newFolder.exists()) {
			try {
				// A shallow refresh of the parent syncs the handle with the disk; if the folder
				// really still exists, the create call below throws and is reported as a
				// PASException.
				parentFolder.refreshLocal(IResource.DEPTH_ONE, null);
			} catch (CoreException e) {
				if (newFolder.exists()) {
					throw new PASException("Folder already exists refresh failed : " + newFolder);
				}
			}
		}
		try {
			// force=true lets creation go ahead even when the workspace is out of sync with the
			// file system.
			newFolder.create(true, true, new NullProgressMonitor());
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new PASException("Folder creation failed. Reason: " + e.getMessage(), e);
		}
		return newFolder;

	}

	public static boolean renameFolderOnDisk(PBaseObject pBaseObject, String newFolderName, Set<PBaseObject> affectedObjects, Collection<String> associatedResourceNames) {
		IFolder folder = pBaseObject.getFolder();
		if (folder != null && folder.exists()) {
			// The same name means nothing to move, so false is returned; a missing folder still
			// gives true.
			if (folder.getName().equals(newFolderName)) {
				return false;
			}
			// The parent stays the same and only the last segment changes: /P/models/old with
			// "new" becomes /P/models/new.
			IPath destination = folder.getParent().getFullPath().append(newFolderName);
			ModelUtil.handleFolderMove(pBaseObject, destination, affectedObjects, associatedResourceNames);
		}
		return true;
	}

	/**
	 * Collects the resources from the folder.
	 * 
	 * @param root              The root folder.
	 * @param includeRootFolder Whether the root folder itself is collected too.
	 * @return Collection<IResource> resources collected
	 */
	public static Collection<IResource> collectFromRootFolder(IFolder root, boolean includeRootFolder) {
		// When includeRootFolder is true the root is handed to the collector as its starting set;
		// otherwise it starts with an empty list.
		ResourceWithRootsCollector resourceCollector = new ResourceWithRootsCollector(
				includeRootFolder ? Collections.singleton(root) : Collections.<IResource>emptyList());
		try {
			// DEPTH_ONE visits the root and its direct members only, not deeper descendants.
			root.accept(resourceCollector, IResource.DEPTH_ONE, IResource.NONE);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// The failure is logged, then rethrown unchecked, so callers need not declare
			// CoreException.
			throw new RuntimeException(e);
		}
		return resourceCollector.getResourcesCollected();
	}

	public static Collection<IResource> collectFromTraversals(ResourceTraversal[] traversals) {
		// A HashSet, so a resource listed in several traversals appears once; the traversals' own
		// depth settings are not used.
		Collection<IResource> flattenedResources = new HashSet<IResource>();
		// Flatten the traversals
		Arrays.asList(traversals).stream().forEach(t -> flattenedResources.addAll(Arrays.asList(t.getResources())));
		// Collect all the child resources
		Collection<IResource> childResources = new HashSet<IResource>();
		// Only IFolder entries are expanded, one level deep and without the folder itself;
		// projects listed in a traversal are not expanded.
		flattenedResources.stream().filter(r -> r instanceof IFolder).map(r -> (IFolder) r)
				.forEach(f -> childResources.addAll(collectFromRootFolder(f, false)));
		// Add the child resources as well
		flattenedResources.addAll(childResources);

		// The set keeps no order, so callers cannot rely on the traversal sequence.
		return flattenedResources;
	}

	public static void refreshAssociatedResource(File file) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// getFileForLocation maps an absolute OS path back to a workspace file and returns null
		// when the path lies outside the workspace's projects.
		IPath location = Path.fromOSString(file.getAbsolutePath());
		IFile iFile = workspace.getRoot().getFileForLocation(location);
		if (iFile != null && iFile.exists()) {
			try {
				// A refresh failure is only logged and never reaches the caller.
				iFile.refreshLocal(IResource.DEPTH_ONE, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
}
