package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

/**
 * An SWT.EraseItem listener for tables: a selected row is painted in the list selection colour
 * across the whole cell, whether or not the table has the focus, instead of the platform's own
 * selection, so the row keeps the alternating backgrounds of {@link PilzLookAndFeelUtils} while
 * the selection stays readable.
 */
public class PilzLookAndFeelTableListener implements Listener {

	public void handleEvent(Event event) {
		if ((event.detail & SWT.SELECTED) == 0 || !(event.widget instanceof Table)) {
			return;
		}
		Table table = (Table) event.widget;
		GC gc = event.gc;
		Color oldBackground = gc.getBackground();
		gc.setBackground(table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
		gc.setForeground(table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
		gc.fillRectangle(event.x, event.y, event.width, event.height);
		gc.setBackground(oldBackground);
		// the selection is painted: the platform must not paint it again
		event.detail &= ~SWT.SELECTED;
	}
}
