package com.dravera.pas.iec1131.gui.editor.ld.actions;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

/**
 * The quick fix that declares every undeclared variable of the ladder POU at once, from the
 * markers of those variables.
 */
public class LadderDeclareAllVariablesProposal extends QuickFixProposal {

	private final Collection<IMarker> _markers;

	public LadderDeclareAllVariablesProposal(String text, Image image, Collection<IMarker> markers) {
		super(text, image);
		_markers = markers;
	}

	public Collection<IMarker> getMarkers() {
		return _markers;
	}
}
