package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * The container of a variable of a ladder node: the variable's name (an IVarName) and the
 * watched values the power flow shows for it, above the name for the variable on top of the
 * node, below it for the one underneath. A name split into parts (an array element with variable
 * indexes) holds its parts side by side: plain labels and sub containers, one a variable.
 */
public class LDLabelDataContainer extends Figure {

	private final boolean _top;

	private boolean _isSplit = false;

	public LDLabelDataContainer(boolean top) {
		_top = top;
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
		setLayoutManager(layout);
	}

	/** Whether the container is on top of its node (values above the name) or underneath. */
	public boolean isTop() {
		return _top;
	}

	/** The figure of the variable's name, or null when the name is split into parts. */
	public IVarName getDefaultVarNameFigure() {
		for (Object child : getChildren()) {
			if (child instanceof IVarName) {
				return (IVarName) child;
			}
		}
		return null;
	}

	public boolean isSplit() {
		return _isSplit;
	}

	public void setIsSplit(boolean isSplit) {
		_isSplit = isSplit;
	}

	/**
	 * Removes the name and values, so the parts of a split name can be added side by side; on an
	 * interface pin of a call the parts line up at the bottom, on a node they are centred.
	 */
	public void removeAll(boolean isInterface) {
		removeAll();
		ToolbarLayout layout = new ToolbarLayout(true);
		layout.setMinorAlignment(isInterface ? ToolbarLayout.ALIGN_BOTTOMRIGHT : ToolbarLayout.ALIGN_CENTER);
		setLayoutManager(layout);
	}

	/** Adds a value figure next to the name: above it on top of the node, below it underneath. */
	public void addValue(IFigure value) {
		if (_top) {
			add(value, 0);
		} else {
			add(value);
		}
	}
}
