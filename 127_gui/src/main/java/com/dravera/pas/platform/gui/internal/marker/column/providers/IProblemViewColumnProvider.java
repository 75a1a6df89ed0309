package com.dravera.pas.platform.gui.internal.marker.column.providers;

import org.eclipse.core.resources.IMarker;

/**
 * Fills the Folder, Resource and Line columns of the problems view for the markers of one domain.
 */
public interface IProblemViewColumnProvider {

	/** @return whether the marker belongs to this provider's domain */
	boolean isMarkerOurType(IMarker marker);

	/** @return whether the Folder column shows its default value */
	boolean getDefaultFolderColumnValue();

	String getFolderColumnValue(IMarker marker) throws Exception;

	/** @return whether the Resource column shows its default value */
	boolean getDefaultResourceColumnValue();

	String getResourceColumnValue(IMarker marker) throws Exception;

	/** @return whether the Line column shows its default value for the marker */
	boolean getDefaultFieldLineNumberValue(IMarker marker);

	String getFieldLineNumberValue(IMarker marker) throws Exception;
}
