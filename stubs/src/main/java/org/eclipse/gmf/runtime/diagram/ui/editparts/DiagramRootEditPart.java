// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeTypes;

/**
 * The root edit part of a diagram viewer: scalable freeform layers with a zoom manager.
 */
public class DiagramRootEditPart extends ScalableFreeformRootEditPart {

	private org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint preferencesHint = org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint.USE_DEFAULTS;

	public DiagramRootEditPart() {
		super();
	}

	public org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public void setPreferencesHint(org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint hint) {
		this.preferencesHint = hint;
	}

	public IMapMode getMapMode() {
		return MapModeTypes.DEFAULT_MM;
	}
}
