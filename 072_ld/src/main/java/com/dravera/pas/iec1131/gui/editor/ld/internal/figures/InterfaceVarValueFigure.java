package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;

/**
 * The value the power flow shows at an interface pin of a call (function or function block).
 */
public class InterfaceVarValueFigure extends VarValueFigure {

	public InterfaceVarValueFigure(ColoringInfo coloringInfo, int labelWidth) {
		super(coloringInfo, labelWidth);
	}
}
