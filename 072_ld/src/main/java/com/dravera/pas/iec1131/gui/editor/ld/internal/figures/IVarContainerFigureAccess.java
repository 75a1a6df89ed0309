package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;

/**
 * A ladder figure whose variables are shown in variable containers, where the power flow adds
 * the watched values and splits names into parts.
 */
public interface IVarContainerFigureAccess {

	/** The container of the variable on top of the node (true) or of the one underneath. */
	LDLabelDataContainer getVarContainer(boolean top);

	/** Adds a plain part of a split name (brackets, constant indexes). */
	default void addPlainLabel(LDLabelDataContainer container, String text, ColoringInfo coloringInfo) {
		ULabel label = new ULabelVar();
		label.setFont(SWTConstants.SMALL_FONT);
		if (coloringInfo != null) {
			label.setProperties(coloringInfo);
		}
		label.setText(text);
		container.add(label);
	}

	/** Adds a variable part of a split name; its values go into the sub container returned. */
	default LDLabelDataContainer addSubVarNameLabel(LDLabelDataContainer container, boolean top, String text,
			ColoringInfo coloringInfo) {
		LDLabelDataContainer sub = new LDLabelDataContainer(top);
		VarNameFigure name = new VarNameFigure();
		name.setFont(SWTConstants.SMALL_FONT);
		if (coloringInfo != null) {
			name.setProperties(coloringInfo);
		}
		name.setText(text);
		sub.add(name);
		container.add(sub);
		return sub;
	}
}
