// Stand-in for org.eclipse.gmf.runtime.common.ui.resources.IFileObserver (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.resources;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;

/**
 * Told of changes to workspace files and their markers.
 */
public interface IFileObserver {

	void handleFileRenamed(IFile oldFile, IFile file);

	void handleFileMoved(IFile oldFile, IFile file);

	void handleFileDeleted(IFile file);

	void handleFileChanged(IFile file);

	void handleMarkerAdded(IMarker marker);

	void handleMarkerDeleted(IMarker marker, Map attributes);

	void handleMarkerChanged(IMarker marker);
}
