/*
 * Turns ladder model objects into draw2d figures in two steps. createEmptyFigure picks a figure
 * from the model's type, and createFigure then fills in the variable names. Coils that show a
 * letter are anonymous CoilFigure subclasses. Jumps, returns and unknown models become bold
 * labels, and calls become a bordered box sized by their sockets. A missing name object or a
 * missing name is shown as empty text.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NegatedCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PowerRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * Gives each ladder element its figure: rails, contacts, coils, compare contacts, jumps, returns
 * and the boxes of function and function block calls, with their names filled in.
 */
public class FigureFactory {

	/**
	 * A figure made without a context is for the editor itself.
	 */
	public IFigure createFigure(Object model) {
		return createFigure(model, UIContext.EDITOR);
	}

	public IFigure createFigure(Object model, UIContext uiContext) {
		IFigure figure = createEmptyFigure(model, uiContext);
		// A compare contact has two operands: the first goes to the main name and the second to
		// the bottom name. An InvisibleRectangleFigure whose model has a variable name gets that
		// one name. Any other figure keeps what createEmptyFigure gave it.
		if (figure instanceof CompareContactFigure && model instanceof IWithTwoVars) {
			((CompareContactFigure) figure).setVarName(name(((IWithTwoVars) model).getFirstVar()));
			((CompareContactFigure) figure).setBottomVarName(name(((IWithTwoVars) model).getSecondVar()));
		} else if (figure instanceof InvisibleRectangleFigure && model instanceof IWithVarName) {
			((InvisibleRectangleFigure) figure).setVarName(name(((IWithVarName) model).getVarName()));
		}
		return figure;
	}

	private IFigure createEmptyFigure(Object model, UIContext ui) {
		// The checks run in order and the first one that matches wins. A model that implements
		// several of these types gets the figure of the earliest check, so a NegatedCoil that is
		// also a NormalCoil still gets its own figure.
		if (model instanceof PowerRail) return new PowerRailFigure();
		if (model instanceof GroundRail) return new GroundRailFigure();
		if (model instanceof NegatedCoil) return new NegatedCoilFigure(ui);
		if (model instanceof SetCoil) return letterCoil("S", ui);
		if (model instanceof ResetCoil) return letterCoil("R", ui);
		if (model instanceof PositiveTransitionCoil) return letterCoil("P", ui);
		if (model instanceof NegativeTransitionCoil) return letterCoil("N", ui);
		if (model instanceof NormalCoil) return new CoilFigure(ui);
		if (model instanceof NegatedContact) return new ContactFigure("/", ui);
		if (model instanceof PositiveTransitionContact) return new ContactFigure("P", ui);
		if (model instanceof NegativeTransitionContact) return new ContactFigure("N", ui);
		if (model instanceof EQContact) return new CompareContactFigure("=", ui);
		if (model instanceof NEContact) return new CompareContactFigure("<>", ui);
		if (model instanceof GTContact) return new CompareContactFigure(">", ui);
		if (model instanceof GEContact) return new CompareContactFigure(">=", ui);
		if (model instanceof LTContact) return new CompareContactFigure("<", ui);
		if (model instanceof LEContact) return new CompareContactFigure("<=", ui);
		// A jump shows ">>" followed by its label name. A Jmp that is not an IWithLabelName shows
		// only ">>".
		if (model instanceof Jmp) return textFigure(">>" + (model instanceof IWithLabelName ? name(((IWithLabelName) model).getLabel()) : ""));
		if (model instanceof Return) return textFigure("<RETURN>");
		if (model instanceof CallSymbol) return callFigure((CallSymbol) model);
		// Any other model with a variable name falls back to a plain contact with null symbol
		// text.
		if (model instanceof IWithVarName) return new ContactFigure(null, ui);
		// The last fallback is a label of the model's string form, so this method never returns
		// null; a null model gives a label reading "null".
		return textFigure(String.valueOf(model));
	}

	/**
	 * The anonymous subclass overrides getLetter to draw the given letter inside the coil.
	 */
	private static CoilFigure letterCoil(final String letter, UIContext ui) {
		return new CoilFigure(ui) {
			@Override
			protected String getLetter() {
				return letter;
			}
		};
	}

	private static IFigure textFigure(String text) {
		Label label = new Label(text);
		label.setFont(SWTConstants.SMALL_FONT_BOLD);
		return label;
	}

	/**
	 * The box stacks its labels vertically, centred: the instance name first (only when the call
	 * has one), then the bold type name.
	 */
	private static IFigure callFigure(CallSymbol call) {
		RectangleFigure box = new RectangleFigure();
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
		box.setLayoutManager(layout);
		box.setBorder(new LineBorder(1));
		if (call instanceof IWithVarName) {
			box.add(new Label(name(((IWithVarName) call).getVarName())));
		}
		Label type = new Label(name(call.getType()));
		type.setFont(SWTConstants.SMALL_FONT_BOLD);
		box.add(type);
		// The height grows with the longer socket side: a 20 px header plus 20 px per row, with at
		// least one row. For example, 3 inputs and 1 output give 80 x 80, and no sockets give 80 x
		// 40.
		int sockets = Math.max(call.getInputSockets().size(), call.getOutputSockets().size());
		box.setPreferredSize(80, 20 + 20 * Math.max(sockets, 1));
		return box;
	}

	/**
	 * A null name object or a null name becomes empty text, so labels never receive null.
	 */
	private static String name(WithName name) {
		return name == null || name.getName() == null ? "" : name.getName();
	}
}
