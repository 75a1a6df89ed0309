package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

/**
 * The label of a variable name inside a variable container (LDLabelDataContainer).
 */
public class VarNameFigure extends ULabelVar implements IVarName {

	public String getVarName() {
		return getText();
	}

	public IFigure getContainer() {
		return getParent();
	}

	public ULabel getVarNameLabel() {
		return this;
	}
}
