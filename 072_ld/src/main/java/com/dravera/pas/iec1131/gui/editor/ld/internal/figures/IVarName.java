package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

/**
 * A figure that shows the name of a variable of a ladder node, inside the node's variable
 * container (LDLabelDataContainer), where the watched values of the variable are shown too.
 */
public interface IVarName {

	/** The variable name shown. */
	String getVarName();

	/** The container the name is shown in. */
	IFigure getContainer();

	/** The label that shows the name. */
	ULabel getVarNameLabel();
}
