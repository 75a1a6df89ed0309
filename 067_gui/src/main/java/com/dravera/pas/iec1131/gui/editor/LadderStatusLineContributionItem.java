/*
 * Status line item for the ladder editor. It declares two id constants and otherwise behaves like
 * StatusLineContributionItem, since each override only forwards to the superclass.
 */
package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.texteditor.StatusLineContributionItem;

/**
 * Status line contribution item used by the ladder editor.
 */
public class LadderStatusLineContributionItem extends
		StatusLineContributionItem {
	
		/**
		 * Public keys for a row count item and an element count item; nothing in this class reads
		 * them.
		 */
		public static final String ROW_COUNT = "ROW_COUNT";
	    public static final String ELEMENT_COUNT = "ELEMENT_COUNT";
	
	/**
	 * @param id
	 * @param recomputeSize
	 * @param numChars
	 */
	public LadderStatusLineContributionItem(String id,
			boolean recomputeSize, int numChars) {
		// Passed through unchanged. The superclass takes the boolean as its visibility flag and
		// the int as the width in characters.
		super(id, recomputeSize, numChars);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
	}
	
	@Override
	public void setImage(Image image) {
		super.setImage(image);
	}
	
	@Override
	public void setErrorImage(Image image) {
		super.setErrorImage(image);
	}
	
	@Override
	public void setErrorText(String text) {
		super.setErrorText(text);
	}
	
}
