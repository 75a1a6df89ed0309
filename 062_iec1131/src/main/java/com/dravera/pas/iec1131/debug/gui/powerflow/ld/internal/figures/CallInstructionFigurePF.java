package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabelVar;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * A call (function or function block) in the powerflow view: the instance name above a box with
 * the type on top, the input pins on the left and the output pins on the right
 * (InterfaceFigurePF, the edit parts of the sockets).
 */
public class CallInstructionFigurePF extends InvisibleRectangleFigure {

	private ULabel _typeLabel;
	private Figure _inputs;
	private Figure _outputs;

	public CallInstructionFigurePF(CallSymbol call) {
		super(UIContext.POWERFLOW);
		if (call instanceof IWithVarName && ((IWithVarName) call).getVarName() != null) {
			setVarName(((IWithVarName) call).getVarName().getName());
		}
		setTypeName(call.getType() == null ? null : call.getType().getName());
	}

	@Override
	protected IFigure createMiddle() {
		Figure box = new Figure();
		box.setBorder(new LineBorder(1));
		box.setLayoutManager(new BorderLayout());
		_typeLabel = new ULabelVar();
		_typeLabel.setFont(SWTConstants.SMALL_FONT_BOLD);
		box.add(_typeLabel, BorderLayout.TOP);
		_inputs = column(ToolbarLayout.ALIGN_TOPLEFT);
		box.add(_inputs, BorderLayout.LEFT);
		_outputs = column(ToolbarLayout.ALIGN_BOTTOMRIGHT);
		box.add(_outputs, BorderLayout.RIGHT);
		return box;
	}

	private static Figure column(int alignment) {
		Figure column = new Figure();
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setMinorAlignment(alignment);
		layout.setSpacing(4);
		column.setLayoutManager(layout);
		return column;
	}

	@Override
	public ULabel getTypeLabel() {
		return _typeLabel;
	}

	public void setTypeName(String typeName) {
		_typeLabel.setText(typeName == null ? "" : typeName); //$NON-NLS-1$
	}

	/** The column of the input pins (true) or of the output pins. */
	public IFigure getPins(boolean input) {
		return input ? _inputs : _outputs;
	}
}
