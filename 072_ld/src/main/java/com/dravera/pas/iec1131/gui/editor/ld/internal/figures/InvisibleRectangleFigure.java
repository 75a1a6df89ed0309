package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

/**
 * Base figure of a ladder node drawn with its variable name above it: the name label on top,
 * the node's symbol (the middle figure) below. The frame itself is not drawn. A watched variable's
 * value (a label or an LED) is added on top of the name.
 */
public class InvisibleRectangleFigure extends Figure implements IVarContainerFigureAccess {

	public static final int LABEL_HEIGHT = 15;

	protected final UIContext _uiContext;
	private final ULabel _label;
	private IFigure _middle;
	private int _lineThickness = 1;
	private final LDLabelDataContainer _varContainer = new LDLabelDataContainer(true);

	public InvisibleRectangleFigure() {
		this(UIContext.EDITOR);
	}

	public InvisibleRectangleFigure(UIContext uiContext) {
		_uiContext = uiContext;
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
		setLayoutManager(layout);
		_label = new VarNameFigure();
		_label.setFont(SWTConstants.SMALL_FONT);
		_varContainer.add(_label);
		add(_varContainer);
		_middle = createMiddle();
		if (_middle != null) {
			add(_middle);
		}
	}

	/** The node's symbol below the name; none here. */
	protected IFigure createMiddle() {
		return null;
	}

	protected IFigure getMiddle() {
		return _middle;
	}

	public ULabel getLabel() {
		return _label;
	}

	/** Only call figures have a type label. */
	public ULabel getTypeLabel() {
		return null;
	}

	public String getVarName() {
		return _label.getText();
	}

	public void setVarName(String varName) {
		_label.setText(varName == null ? "" : varName);
	}

	public int getLineThickness() {
		return _lineThickness;
	}

	public void setLineThickness(int lineThickness) {
		_lineThickness = lineThickness;
		setLineWidth(this, lineThickness);
		repaint();
	}

	private static void setLineWidth(IFigure figure, int width) {
		for (Object child : figure.getChildren()) {
			if (child instanceof org.eclipse.draw2d.Shape) {
				((org.eclipse.draw2d.Shape) child).setLineWidth(width);
			}
			setLineWidth((IFigure) child, width);
		}
	}

	/** Colours the name label with the power flow's colouring of the variable. */
	public void decoratePFLabelData(ColoringInfo coloringInfo) {
		_label.setProperties(coloringInfo);
		_label.repaint();
	}

	/** The container of the variable's name, where the power flow shows its values. */
	public LDLabelDataContainer getVarContainer(boolean top) {
		return _varContainer;
	}

	/** Adds a watched value label to the variable's container (above the name). */
	public IFigure addWatchedVarLabel(IFigure container) {
		IFigure valueFigure = new VarValueFigure(SWTConstants.defaultColorInfo, Math.max(getPreferredSize().width, 40));
		((LDLabelDataContainer) container).addValue(valueFigure);
		return valueFigure;
	}

	/** Adds a watched value LED to the variable's container. */
	public IFigure addWatchedVarLed(IFigure container, ImageFigure image) {
		VarValueLEDFigure led = new VarValueLEDFigure(image);
		((LDLabelDataContainer) container).addValue(led);
		return led;
	}

	/** Removes the watched values from the variable's container, keeping the name. */
	public void removeWatched(IFigure container) {
		for (Object child : container.getChildren().toArray()) {
			if (child instanceof VarValueFigure || child instanceof VarValueLEDFigure) {
				container.remove((IFigure) child);
			}
		}
	}
}
