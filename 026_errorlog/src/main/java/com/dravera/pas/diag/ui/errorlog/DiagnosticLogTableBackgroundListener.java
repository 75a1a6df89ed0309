/*
 * Paints table row backgrounds for diagnostic log entries by priority, before SWT draws the row.
 * Priorities 1 to 5 get red and 6 to 10 get yellow, with even rows in a different shade so
 * alternate rows are told apart.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.common.utils.GuiHelper;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

public class DiagnosticLogTableBackgroundListener implements Listener {

	/**
	 * Colors are looked up once, when the class loads, and shared by every table using this
	 * listener.
	 */
	private static final Color RED = GuiHelper
			.getColorForDiagnostics(0);
	private static final Color YELLOW = GuiHelper
			.getColorForDiagnostics(1);

	public void handleEvent(Event event) {
		Widget widget = event.item;
		GC gc = event.gc;
		if (widget instanceof TableItem) {
			TableItem tableItem = (TableItem) event.item;
			Table table = tableItem.getParent();
			// Assumes each row's data is an EventLogEntry; any other data makes this cast throw.
			EventLogEntry eventLogEntry = (EventLogEntry) tableItem.getData();
			Color background = null;
			// For example, priority 3 gives red and priority 8 gives yellow; any value outside 1
			// to 10 leaves background null.
			switch (eventLogEntry.getPriorityNumber()) {
			case 10:
			case 9:
			case 8:
			case 7:
			case 6:
				background = YELLOW;
				break;

			case 5:
			case 4:
			case 3:
			case 2:
			case 1:
				background = RED;
				break;
			}

			int rowIndex = table.indexOf(tableItem);
			// even rows get a different shade of the background color
			if (rowIndex % 2 == 0) {
				background = PilzLookAndFeelUtils.getDifferentShade(background);
			}
			// A row is filled only when a color results; otherwise it keeps its default
			// background.
			if (background != null) {
				gc.setBackground(background);
				gc.fillRectangle(event.x, event.y, event.width, event.height);
			}

		}

	}

}
