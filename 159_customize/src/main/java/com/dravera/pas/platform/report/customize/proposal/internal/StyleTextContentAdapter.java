package com.dravera.pas.platform.report.customize.proposal.internal;

import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.IControlContentAdapter2;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Lets a content proposal adapter read and change the text of a StyledText, the text widget of
 * the block editors. An accepted proposal is inserted at the caret, replacing any selection.
 */
public class StyleTextContentAdapter implements IControlContentAdapter, IControlContentAdapter2 {

	@Override
	public String getControlContents(Control control) {
		return ((StyledText) control).getText();
	}

	@Override
	public void setControlContents(Control control, String text, int cursorPosition) {
		StyledText styledText = (StyledText) control;
		styledText.setText(text);
		styledText.setSelection(cursorPosition, cursorPosition);
	}

	@Override
	public void insertControlContents(Control control, String text, int cursorPosition) {
		StyledText styledText = (StyledText) control;
		Point selection = styledText.getSelection();
		styledText.insert(text);
		// The caret goes to the proposal's cursor position within the inserted text.
		int position = selection.x + Math.min(Math.max(cursorPosition, 0), text.length());
		styledText.setSelection(position, position);
	}

	@Override
	public int getCursorPosition(Control control) {
		return ((StyledText) control).getCaretOffset();
	}

	@Override
	public Rectangle getInsertionBounds(Control control) {
		StyledText styledText = (StyledText) control;
		int caretOffset = styledText.getCaretOffset();
		Point location = styledText.getLocationAtOffset(caretOffset);
		return new Rectangle(location.x, location.y, 1, styledText.getLineHeight(caretOffset));
	}

	@Override
	public void setCursorPosition(Control control, int index) {
		((StyledText) control).setSelection(index, index);
	}

	@Override
	public Point getSelection(Control control) {
		return ((StyledText) control).getSelection();
	}

	@Override
	public void setSelection(Control control, Point range) {
		((StyledText) control).setSelection(range.x, range.y);
	}
}
