package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * <b>Markers</b>
 * <p>
 * Visits the markers of a given type on the file of a multi object.
 * </p>
 */


public abstract class MultiMarkerVisitor {

	/**
	 * Multi Object
	 */
	protected EObject _multiObj;

	/**
	 * Marker type
	 */
	private String _type;

	/**
	 * Set when visiting should stop
	 */
	private boolean _stopped;

	/**
	 * Constructor
	 * @param multiObject
	 * @param markerType
	 */
	public MultiMarkerVisitor(final EObject multiObject, final String markerType) {
		_multiObj = multiObject;
		_type = markerType;
	}

	/**
	 * The {@link MultiMarkerVisitor} implements the visitor pattern to allow for the visiting of {@link IMarker}s found on {@link IFile}s.
	 */
	public void apply() {
		// Markers are read only from the workspace file behind the object's EMF resource. If there
		// is no such file, or it does not exist, nothing is visited.
		final IFile file = WorkspaceSynchronizer.getFile(_multiObj.eResource());
		if (file != null && file.exists()) {
			try {
				// false excludes marker subtypes, and DEPTH_ZERO limits the search to the file
				// itself, not its children.
				final IMarker[] markers = file.findMarkers(_type, false, IResource.DEPTH_ZERO);

				for (final IMarker marker : markers) {
					visit(marker);
					// The flag is checked after every visit, so calling stop() inside visit() ends
					// the loop before the next marker.
					if (_stopped) {
						// visiting was stopped
						return;
					}
				}

			} catch (final CoreException e) {
				// A failure to read markers is logged, not rethrown, so callers see the same
				// outcome as when no marker was visited.
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Method To Visit Markers
	 * @param marker
	 */
	protected abstract void visit(IMarker marker);

	/**
	 * Method To Stop The Action
	 */
	protected void stop() {
		// The flag is never cleared, so an instance that has been stopped stays stopped. This is
		// why callers create a new visitor per check.
		_stopped = true;
	}

}
