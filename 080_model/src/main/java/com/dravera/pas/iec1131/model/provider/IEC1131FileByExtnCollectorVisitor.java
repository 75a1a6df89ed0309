package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.util.Collection;
import java.util.function.Predicate;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/** Implementation of <code>IResourceProxyVisitor</code> which
 *
 *   <ul>
 *     <li>Collects all files for a reference resource</li>
 *     <li>the collected files will have one of the given extensions</li>
 *     <li>the collecting depends on a depth value</li>
 *   </ul>
 *
 */
public class IEC1131FileByExtnCollectorVisitor extends FileByExtnCollectorVisitor {

	/** Constructor
	 *
	 * @param referenceResource - the root container (typically a project), a collection process starts for
	 * @param fileExtensions - a set of file extensions e.g. "prog"
	 * @param depth - determines, how deep files beneath the reference resource are collected
	 */
	public IEC1131FileByExtnCollectorVisitor(final IResource referenceResource, final Collection<String> fileExtensions, final int depth) {
		super(referenceResource,fileExtensions,depth);
	}

	/**
	 * Returns true only for a folder that should be entered. Files always return false.
	 */
	@Override
	public boolean visit(IResourceProxy resourceProxy) throws CoreException {
		
		// a first segment containing "C$" adds one level to the allowed depth
		Predicate<IPath> hasCertifiedParent = e -> e.segment(0).contains("C$");
		// ignore NonExistent files
		if (! resourceProxy.requestResource().getRawLocation().toFile().exists()) {
			// Missing resources are skipped, and a missing folder is not entered.
			return false;
		}
		
		switch (resourceProxy.getType()){
			case IResource.FILE:{
				String resourceExtn = getFileExtension(resourceProxy);
				if (fileExtensionSet.contains(resourceExtn)){
					final IResource resource = resourceProxy.requestResource();
					final IPath relativePath = resource.getFullPath().makeRelativeTo(referenceResource.getFullPath());
					if (! relativePath.isEmpty()){
						boolean depthIncreased = false;
						// depth is a shared field, so the raise applies only to this file and is
						// undone below.
						if (hasCertifiedParent.test(relativePath) && relativePath.segmentCount() == depth + 1) {
							depthIncreased = true;
							depth++;
						}
						
						// With exclusiveDepthCollection, only files exactly at depth count.
						// Otherwise any matching file reached is collected.
						if (!exclusiveDepthCollection ||
							exclusiveDepthCollection && relativePath.segmentCount() == depth){
							collectedFiles.add((IFile)resource);
						}
						
						if(depthIncreased) {
							depth--;
						}
					}					
				} 
				break;
			}
			case IResource.FOLDER:{
				// a negative depth means no limit: every folder is entered
				if (depth < 0){
					return true;
				}
				
				final IPath resourceFullPath = resourceProxy.requestFullPath();
				final IPath relativePath = resourceFullPath.makeRelativeTo(referenceResource.getFullPath());
			
				if (!relativePath.isEmpty() && hasCertifiedParent.test(relativePath)){
					depth++;
				}

				// enter the folder only if it lies beneath the reference resource and within the depth
				if (!relativePath.equals(resourceFullPath) && relativePath.segmentCount() < depth){
					
					// The raise is undone on both paths, so depth is back to its original value
					// before the next visit. Example: depth 1, folder "C$lib": 1 < 2, so it is
					// entered.
					if (!relativePath.isEmpty() && hasCertifiedParent.test(relativePath)) {
						depth--;
					}
					return true;
				}
								
				if (!relativePath.isEmpty() && hasCertifiedParent.test(relativePath)){
					depth--;
				}
				
				break;
			}
		} // end switch
		return false;
	}
}
