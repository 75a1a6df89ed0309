package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarContainerFigureAccess;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceVarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabelVar;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarNameFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * A pin of a call in the powerflow view: the pin's name inside the box and, outside it, the
 * variable the parameter passes with the values the powerflow shows for it (a variable
 * container); an input pin has the variable on its left, an output pin on its right.
 */
public class InterfaceFigurePF extends Figure implements IVarContainerFigureAccess {

	/** Width of a value at a pin. */
	private static final int VALUE_WIDTH = 50;

	private final LDLabelDataContainer _varContainer = new LDLabelDataContainer(true);

	public InterfaceFigurePF(boolean input, String pinName, String parameter) {
		ToolbarLayout layout = new ToolbarLayout(true);
		layout.setMinorAlignment(ToolbarLayout.ALIGN_BOTTOMRIGHT);
		layout.setSpacing(3);
		setLayoutManager(layout);
		ULabelVar pin = new ULabelVar();
		pin.setFont(SWTConstants.SMALL_FONT);
		pin.setText(pinName == null ? "" : pinName); //$NON-NLS-1$
		if (parameter != null) {
			VarNameFigure name = new VarNameFigure();
			name.setFont(SWTConstants.SMALL_FONT);
			name.setText(parameter);
			_varContainer.add(name);
		}
		if (input) {
			add(_varContainer);
			add(pin);
		} else {
			add(pin);
			add(_varContainer);
		}
	}

	/** A pin has one variable. */
	public LDLabelDataContainer getVarContainer(boolean top) {
		return _varContainer;
	}

	/** Adds a value label for the pin's variable (anchor) into its container. */
	public IFigure addWatchedVarLabel(AnchorEditPartPF anchor, LDLabelDataContainer container) {
		ColoringInfo coloring = new ColoringInfo(SWTConstants.NO_ERROR_COLOR, null, null, SWTConstants.SMALL_FONT);
		InterfaceVarValueFigure value = new InterfaceVarValueFigure(coloring, VALUE_WIDTH);
		container.addValue(value);
		anchor.getFigure().revalidate();
		return value;
	}

	/** Adds the LED of the pin's BOOL variable into its container. */
	public IFigure addWatchedVarLed(AnchorEditPartPF anchor, LDLabelDataContainer container, ImageFigure image) {
		VarValueLEDFigure led = new VarValueLEDFigure(image);
		container.addValue(led);
		anchor.getFigure().revalidate();
		return led;
	}

	/** Removes the values of the pin's variable, keeping its name. */
	public void removeWatched(AnchorEditPartPF anchor, LDLabelDataContainer container) {
		for (Object child : container.getChildren().toArray()) {
			if (child instanceof InterfaceVarValueFigure || child instanceof VarValueLEDFigure) {
				container.remove((IFigure) child);
			}
		}
		anchor.getFigure().revalidate();
	}
}
