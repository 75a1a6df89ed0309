/*
 * Contract for figures that take socket figures as inputs or outputs and can remove them again.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

public interface ISocketFigure {

	void addInputSocket(IFigure socketFigure);
	
	void addOutputSocket(IFigure socketFigure);

	void removeSocket(IFigure socketFigure);
}
