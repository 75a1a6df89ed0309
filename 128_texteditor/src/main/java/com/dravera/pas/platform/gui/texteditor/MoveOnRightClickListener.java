/*
 * Moves the caret to the right-clicked spot in a source viewer's text widget, and on a double
 * click runs the editor's double-click strategy. A right click that lands inside the current
 * selection leaves the selection and caret as they are. When the click point has no character
 * under it, the offset is worked out from the line under the pointer instead.
 */
package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorDoubleClickStrategy;

import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;

public class MoveOnRightClickListener implements MouseListener {
	
	
	/**
	 * Created once per listener and reused for every double click, whatever content type lies
	 * under the pointer.
	 */
	private ITextDoubleClickStrategy _dClickStrategy = new SSPTextEditorDoubleClickStrategy();

	private ISourceViewer _sourceViewer = null; 
	public MoveOnRightClickListener(ISourceViewer sViewer) {
		_sourceViewer = sViewer;
	}

	@Override
	public void mouseDoubleClick(MouseEvent e) {
		if (_sourceViewer != null) {
			StyledText textWidget = _sourceViewer.getTextWidget();
			if (textWidget != null) {
				_dClickStrategy.doubleClicked(_sourceViewer);
			}
		}
	}

	@Override
	public void mouseDown(MouseEvent e) {
		if (_sourceViewer != null) {
			// SWT numbers the right mouse button 3; left and middle presses are ignored here.
			if (e.button == 3) {
				StyledText textWidget = _sourceViewer.getTextWidget();
				if (textWidget != null) {
					// -1 marks that the point-to-offset lookup failed, for example past the end of
					// a line.
					int mouseOffset = -1;
					try {
						mouseOffset = textWidget.getOffsetAtLocation(new Point(e.x, e.y));
					} catch (IllegalArgumentException e1) {
						//Do nothing
					}
					// The fallback uses only the y coordinate, so a click beyond a line's text
					// maps to that line's end.
					if (mouseOffset == -1) {
						//if an IllegalArgumentException occurs here as well we should stop
						int lineIndex = textWidget.getLineIndex(e.y);
						// A click below the last line maps to the end of the document.
						if (lineIndex >= textWidget.getLineCount()) {
							mouseOffset = textWidget.getCharCount();
						} else {
							// Line start plus line length gives the offset after the last
							// character, e.g. a line starting at 20 holding "abc" gives 23.
							mouseOffset = textWidget.getOffsetAtLine(lineIndex) + textWidget.getLine(lineIndex).length();
						}
					}
					// Check if click happened on existing selection
					if (textWidget.getSelectionCount() > 0) {
						// Check if click happened on existing selection
						Point textSelection = textWidget.getSelection();
						// The start is inclusive and the end exclusive: with selection 5..10, a
						// click at offset 10 counts as outside, so the caret moves.
						boolean withinSelection = mouseOffset >= textSelection.x 
							&& mouseOffset < textSelection.y;
						if (withinSelection) {
							return;
						}
					}
					// set the caret to the position where the user right clicked
					try {
						textWidget.setCaretOffset(mouseOffset);
					} catch (IllegalArgumentException e1) {
						//Do nothing
					}
				}
			}
		}
	}

	@Override
	public void mouseUp(MouseEvent e) {
		
	}

}
