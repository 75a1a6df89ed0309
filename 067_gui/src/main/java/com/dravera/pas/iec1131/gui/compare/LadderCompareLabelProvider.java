package com.dravera.pas.iec1131.gui.compare;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the ladder compare table: each row compares one rung, its left side in the first
 * column and its right side in the second.
 */
public class LadderCompareLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof LadderCompareDiffObject)) {
			return ""; //$NON-NLS-1$
		}
		LadderCompareDiffObject diff = (LadderCompareDiffObject) element;
		String text = columnIndex == 0 ? diff.getLeft() : diff.getRight();
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
