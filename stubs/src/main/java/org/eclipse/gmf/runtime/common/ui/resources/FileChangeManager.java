// Stand-in for org.eclipse.gmf.runtime.common.ui.resources.FileChangeManager (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Tells its observers of changed, deleted and moved workspace files and of marker changes.
 */
public class FileChangeManager implements IResourceChangeListener {
	private static FileChangeManager instance;

	private final List<IFileObserver> observers = new CopyOnWriteArrayList<IFileObserver>();

	public static synchronized FileChangeManager getInstance() {
		if (instance == null) {
			instance = new FileChangeManager();
		}
		return instance;
	}

	public void addFileObserver(IFileObserver observer) {
		if (observers.isEmpty()) {
			ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		}
		observers.add(observer);
	}

	public void removeFileObserver(IFileObserver observer) {
		observers.remove(observer);
		if (observers.isEmpty()) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		if (event.getDelta() == null) {
			return;
		}
		try {
			event.getDelta().accept(delta -> {
				if (delta.getResource().getType() != IResource.FILE) {
					return true;
				}
				IFile file = (IFile) delta.getResource();
				for (IFileObserver o : observers) {
					// Only removals and content changes are reported here. This stub never calls
					// handleFileRenamed or handleFileMoved, so a moved or renamed file arrives as
					// a removed delta and is reported as deleted. The GMF class instead reports
					// moves and renames to those methods.
					if (delta.getKind() == IResourceDelta.REMOVED) {
						o.handleFileDeleted(file);
					} else if (delta.getKind() == IResourceDelta.CHANGED && (delta.getFlags() & IResourceDelta.CONTENT) != 0) {
						o.handleFileChanged(file);
					}
					for (IMarkerDelta m : delta.getMarkerDeltas()) {
						IMarker marker = m.getMarker();
						if (m.getKind() == IResourceDelta.ADDED) {
							o.handleMarkerAdded(marker);
						} else if (m.getKind() == IResourceDelta.REMOVED) {
							o.handleMarkerDeleted(marker, m.getAttributes());
						} else {
							o.handleMarkerChanged(marker);
						}
					}
				}
				return true;
			});
		} catch (CoreException e) {
			// a delta that cannot be walked tells the observers nothing
		}
	}
}
