package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Static helpers that find files by extension below project folders and load the first root object
 * of each one into the project's resource set.
 */
public class ModelResourceUtil {

	/**
	 * Private constructor, so the class holds only static members and is never instantiated.
	 */
	private ModelResourceUtil() {
		
	}

	/**
	 * 
	 * @param paths
	 * @param fileExtensions
	 * @param pasProject
	 * @param depthOptional 1-based values 
	 * @return the first root element of each matching resource
	 */
	public static <E> Collection<E> deriveAllElementsBelow(Collection<IPath> paths, Collection<String> fileExtensions, IPasProject pasProject, Optional<Integer> depthOptional) {
		// Results are not de-duplicated. If two paths overlap, a file under both is loaded only
		// once, but its root is added once for each match.
		Collection<E> allNodesBelow = new ArrayList<>();	
		// Resources loaded here stay in the project's resource set, so later calls find them
		// already loaded and do not read the file again.
		ResourceSet resourceSet = pasProject.getResourceSet();

		// Any CoreException from the folder walk comes back as a RuntimeException before any
		// resource is loaded.
		Collection<IResource> resources = getResources(paths, fileExtensions, pasProject, depthOptional);
		
		
		for (IResource file : resources) {	
			// With encode set to true, unsafe characters are percent-encoded. For example, "/P/my
			// file.xmi" becomes platform:/resource/P/my%20file.xmi, which matches the URI the
			// resource set already holds.
			URI resourceURI = URI.createPlatformResourceURI(file.getFullPath().toString(), true); // Look For newly created objects
			// With loadOnDemand false, this only looks up a resource already in the set. It
			// returns null if none is there and never reads the file.
			Resource member = resourceSet.getResource(resourceURI, false);
			
			// Lazy loading 
			if (member == null || !member.isLoaded()) {
				// Loads the resource, creating it if absent. A load failure comes back as an
				// unchecked exception and ends the loop, so no partial result is returned.
				member = resourceSet.getResource(resourceURI, true);
			}
			
			// A resource may hold several roots; only the first is used.
			EList<EObject> contents = member.getContents();

			// Empty resources are skipped, so the result can be shorter than the list of matching
			// files.
			if (!contents.isEmpty()) {
				// The cast is unchecked because of erasure. If E does not match the root's type,
				// the ClassCastException appears at the caller when it reads the element, not
				// here.
				allNodesBelow.add((E) contents.get(0));
			}
		}
		
		// Order follows the paths as given, and within each path the order the visitor collected
		// the files.
		return allNodesBelow;
	}

	/**
	 * Get the resources matching the fileExtensions of interest,
	 * under the directories given by {@code paths}. The {@code pasProject}
	 * is used in the case that the path is the root directory, 
	 * which doesn't trigger any matching in the {@link FileByExtnCollectorVisitor}
	 * so needs manually setting.
	 * 
	 * @param paths
	 * @param fileExtensions
	 * @param pasProject
	 * @param depthOptional the depth to search, unlimited (-1) if empty
	 * @return the matching files
	 */
	private static Collection<IResource> getResources(Collection<IPath> paths, Collection<String> fileExtensions, IPasProject pasProject, Optional<Integer> depthOptional) {
		// Collects matches across all paths into one list, in path order.
		Collection<IResource> allMatches = new ArrayList<>();
		for(IPath path : paths) {
			IResource resourceRoot = null;
			// The project root needs special handling because the visitor matches nothing when the
			// root is the project itself. For example, path "/P" equals the full path of project
			// P.
			if (pasProject.getEclipseProject().getFullPath().equals(path)) {
				resourceRoot = pasProject.getEclipseProject();
			}
			else {
				// Drops the leading project segment, so "/P/src/model" becomes "src/model"
				// relative to this project. Paths must be full workspace paths inside this
				// project; the first segment is not checked against the project name.
				resourceRoot = pasProject.getEclipseProject().getFolder(path.removeFirstSegments(1));
			}
			
			// An empty Optional gives -1, meaning unlimited depth. Otherwise the depth is 1-based.
			FileByExtnCollectorVisitor xmiCollector = new FileByExtnCollectorVisitor(resourceRoot, fileExtensions, depthOptional.orElse(-1));
			
			// A failure on any path stops the whole call, and the remaining paths are not visited.
			try {
				// Member flags of 0 leave out phantom, hidden and team-private members. Depth is
				// limited by the visitor's own setting, not by this call. A folder that does not
				// exist makes accept throw CoreException.
				resourceRoot.accept(xmiCollector, 0);
				List<IFile> matchingFiles = xmiCollector.getMatchingFiles();
				// Copies this path's matches into the shared list, so matches from earlier paths
				// stay in front.
				matchingFiles.stream().forEach(match -> allMatches.add(match));
				
			} catch (CoreException e) {
				// Logged here before rethrowing, so the cause is recorded even if a caller
				// discards the RuntimeException.
				ExceptionLogger.logException(e);
				// Wrapped as unchecked so that deriveAllElementsBelow can keep a signature without
				// a throws clause.
				throw new RuntimeException(e);
			}	
		}

		// The list can be empty if no file under any path has a matching extension.
		return allMatches;
	}
	
}
