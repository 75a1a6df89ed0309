/*
 * Creates marker annotations for the source editor the same way as the base resource model, but
 * marks each one quick-fixable exactly when QuickFixProcessor reports that it can fix the
 * underlying marker.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * Marker annotation model for the source editor which flags quick-fixable markers.
 * 
 */

public class SourceEditorMarkerAnnotationModel extends ResourceMarkerAnnotationModel {

	public SourceEditorMarkerAnnotationModel(IResource resource) {
		super(resource);
	}

	protected MarkerAnnotation createMarkerAnnotation(IMarker marker_p) {
		MarkerAnnotation annottation = super.createMarkerAnnotation(marker_p);
		// The flag is computed once, when the annotation is created for this marker.
		annottation.setQuickFixable(QuickFixProcessor.canFix(marker_p));
		return annottation;
	}

}
