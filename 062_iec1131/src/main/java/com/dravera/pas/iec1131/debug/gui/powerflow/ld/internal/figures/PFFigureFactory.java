package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;

import org.eclipse.draw2d.IFigure;

/**
 * The figures of the ladder nodes in the powerflow view: those of the ladder editor, drawn for the
 * powerflow, and for calls a box whose pins show the parameters' values (CallInstructionFigurePF).
 */
public class PFFigureFactory {

	private final FigureFactory _ladderFigures = new FigureFactory();

	public IFigure createFigure(Object model) {
		if (model instanceof CallSymbol) {
			return new CallInstructionFigurePF((CallSymbol) model);
		}
		return _ladderFigures.createFigure(model, UIContext.POWERFLOW);
	}
}
