/*
 * Lays out a compare contact in three rows: the inherited top variable container, then a bordered
 * box holding the operator label, then a second variable container whose name is the second
 * operand. The operator text is set after the super constructor because that constructor is what
 * calls createMiddle and creates the label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * A compare contact (EQ, NE, GT, ...): the first variable above, the operator in a box, the
 * second variable below.
 */
public class CompareContactFigure extends InvisibleRectangleFigure {

	/**
	 * These fields have no initializers, so the values createMiddle sets during the super
	 * constructor survive; an explicit initializer would reset them to null afterwards.
	 */
	private ULabel _bottomLabel;
	private LDLabelDataContainer _bottomContainer;
	private Label _operator;

	public CompareContactFigure(String operator) {
		this(operator, UIContext.EDITOR);
	}

	public CompareContactFigure(String operator, UIContext uiContext) {
		super(uiContext);
		_operator.setText(operator);
	}

	@Override
	protected IFigure createMiddle() {
		Figure middle = new Figure();
		middle.setLayoutManager(new ToolbarLayout(false));
		RectangleFigure box = new RectangleFigure();
		box.setLayoutManager(new ToolbarLayout());
		box.setPreferredSize(48, 30);
		_operator = new Label();
		_operator.setFont(SWTConstants.SMALL_FONT_BOLD);
		box.add(_operator);
		middle.add(box);
		_bottomContainer = new LDLabelDataContainer(false);
		_bottomLabel = new VarNameFigure();
		_bottomLabel.setFont(SWTConstants.SMALL_FONT);
		_bottomContainer.add(_bottomLabel);
		middle.add(_bottomContainer);
		return middle;
	}

	public ULabel getBottomLabel() {
		return _bottomLabel;
	}

	public String getBottomVarName() {
		return _bottomLabel.getText();
	}

	public void setBottomVarName(String varName) {
		_bottomLabel.setText(varName == null ? "" : varName);
	}

	@Override
	public LDLabelDataContainer getVarContainer(boolean top) {
		return top ? super.getVarContainer(true) : _bottomContainer;
	}
}
