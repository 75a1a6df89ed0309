package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Base of the ladder editor's rung, comment, node and anchor parts: reaches the editor through the
 * diagram's main part (none in the offscreen report viewer).
 */
public abstract class CommonBaseEditPart extends AbstractGraphicalEditPart {

	/** The editor showing this part, or null when the diagram is drawn offscreen. */
	public LadderEditor getLadderEditor() {
		EditPart part = this;
		while (part != null && !(part instanceof MainEditPart)) {
			part = part.getParent();
		}
		return part == null ? null : ((MainEditPart) part).getLadderEditor();
	}
}
