package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.IFigure;

/**
 * A coil: its variable above the coil symbol. Subclasses decorate the middle figure.
 */
public class CoilFigure extends InvisibleRectangleFigure {

	public CoilFigure() {
		this(UIContext.EDITOR);
	}

	public CoilFigure(UIContext uiContext) {
		super(uiContext);
	}

	@Override
	protected final IFigure createMiddle() {
		return createMiddleFigure();
	}

	/** The letter inside the coil; none for a normal coil. */
	protected String getLetter() {
		return null;
	}

	protected CoilMiddleFigure createMiddleFigure() {
		return new CoilMiddleFigure(getLetter(), getLineThickness());
	}
}
