package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ConnectionAnchor;

/**
 * A ladder figure that gives the anchors its connections end at.
 */
public interface WithAnchor {

	/** Where on the figure an anchor lies; DYNAMIC follows the other end of the connection. */
	enum Position {
		DYNAMIC
	}

	ConnectionAnchor getAnchor(Position position);
}
