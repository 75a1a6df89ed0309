package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.jface.text.source.ISharedTextColors;
import org.eclipse.jface.text.source.LineNumberChangeRulerColumn;

/**
 * Line number and change column of a section editor whose lines continue another section's: the
 * numbers shown start after the starting line number (document line 0 with starting line number
 * 10 shows as 11), as in the editor's status line.
 */
public class CodeSectionLineNumberChangeRulerColumn extends LineNumberChangeRulerColumn {

	private int _startingLineNumber;

	public CodeSectionLineNumberChangeRulerColumn(ISharedTextColors sharedColors, int startingLineNumber) {
		super(sharedColors);
		_startingLineNumber = startingLineNumber;
	}

	/**
	 * Sets the number the lines continue from and redraws the column.
	 */
	public void updateStartingLineNumber(int startingLineNumber) {
		_startingLineNumber = startingLineNumber;
		if (getControl() != null && !getControl().isDisposed()) {
			redraw();
		}
	}

	@Override
	protected String createDisplayString(int line) {
		return Integer.toString(line + 1 + _startingLineNumber);
	}

	@Override
	protected int computeNumberOfDigits() {
		return super.computeNumberOfDigits() + Integer.toString(Math.max(_startingLineNumber, 0)).length();
	}
}
