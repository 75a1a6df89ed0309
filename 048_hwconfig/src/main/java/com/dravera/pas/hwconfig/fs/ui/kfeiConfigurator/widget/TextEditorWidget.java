/*
 * Wraps either a Text or a Combo and forwards each call to whichever one is held. Every method
 * checks the combo field first and otherwise uses the Text field. So a combo wins if both are set,
 * and with neither set, the calls dereference a null Text. Callers using the no-argument
 * constructor must therefore call setWidget before any other method.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * This class handles a text editor, which could be a Text or a Combo. Its specific implementation is hidden to callers, which do
 * not need to care, if a text or a combo is handled.
 * 
 * In the constructor, the given widget decides which of the two implementations is used.
 * 
 */
public class TextEditorWidget {

	Text textWidget;
	Combo comboWidget;

	public TextEditorWidget() {
	}

	/**
	 * A widget that is neither a Text nor a Combo leaves both fields null.
	 */
	public TextEditorWidget(final Widget widget) {
		super();
		if (widget instanceof Text) {
			textWidget = (Text) widget;
		}
		if (widget instanceof Combo) {
			comboWidget = (Combo) widget;
		}

	}

	/**
	 * Sets only the Text field. If a combo is already held, calls still go to the combo.
	 */
	public void setWidget(final Text text) {
		this.textWidget = text;
	}

	public Text getTextWidget() {
		return textWidget;
	}

	public void setText(final String text) {
		if (comboWidget instanceof Combo) {
			comboWidget.setText(text);
		}
		else {
			textWidget.setText(text);
		}
	}

	public String getText() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getText();
		}
		else {
			return textWidget.getText();
		}
	}

	public Point getSelection() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getSelection();
		}
		else {
			return textWidget.getSelection();
		}
	}

	public void setSelection(final Point selection) {
		if (comboWidget instanceof Combo) {
			comboWidget.setSelection(selection);
		}
		else {
			textWidget.setSelection(selection);
		}
	}

	/**
	 * Collapses the selection to a caret at one offset. For example, 3 gives the range (3, 3).
	 */
	public void setSelection(final int selection) {
		setSelection(new Point(selection, selection));
	}

	public void setBackground(final Color color) {
		if (comboWidget instanceof Combo) {
			comboWidget.setBackground(color);
		}
		else {
			textWidget.setBackground(color);
		}
	}

	public Shell getShell() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getShell();
		}
		else {
			return textWidget.getShell();
		}
	}

	/**
	 * A combo has no caret query, so the end offset of its selection stands in for the caret
	 * position.
	 */
	public int getCaretPosition() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getSelection().y;
		}
		else {
			return textWidget.getCaretPosition();
		}
	}

	/**
	 * For a combo this returns the selection's start and end character offsets. For a Text it
	 * returns the caret's pixel location. Callers that add it to pixel coordinates get offsets for
	 * combos.
	 */
	public Point getCaretLocation() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getSelection();
		}
		else {
			return textWidget.getCaretLocation();
		}
	}

	public Rectangle getBounds() {
		if (comboWidget instanceof Combo) {
			return comboWidget.getBounds();
		}
		else {
			return textWidget.getBounds();
		}
	}

	public Control getControl() {
		if (comboWidget instanceof Combo) {
			return comboWidget;
		}
		else {
			return textWidget;
		}
	}

	public void setFocus() {
		if (comboWidget instanceof Combo) {
			comboWidget.setFocus();
		}
		else {
			textWidget.setFocus();
		}
	}

	/**
	 * The label only tells which of the two control kinds is wrapped.
	 */
	@Override
	public String toString() {
		if (comboWidget instanceof Combo) {
			return "TextEditorWidget COMBO";
		}
		else {
			return "TextEditorWidget TEXT";
		}
	}

	public boolean isFocusControl() {
		if (comboWidget instanceof Combo) {
			return comboWidget.isFocusControl();
		}
		else {
			return textWidget.isFocusControl();
		}
	}
}
