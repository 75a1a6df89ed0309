/*
 * Keeps column widths in step with the table's size. The constructor hooks a resize listener, and
 * addColumnData records each column's layout data as well as passing it to the base layout. On
 * every resize, widths computes new widths from the client-area width and resize applies them to
 * the columns.
 */
package com.dravera.pas.iec1131.gui.compare;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Table layout that shares the table's width among its columns again each time the table is
 * resized: pixel columns keep their width, weight columns share the rest by weight.
 */
public class AutoResizeTableLayout extends TableLayout {

	private final Table _table;
	/**
	 * Kept in the order added and matched to the table's columns by index.
	 */
	private final List<ColumnLayoutData> _columns = new ArrayList<>();

	public AutoResizeTableLayout(Table table) {
		_table = table;
		table.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				resize();
			}
		});
	}

	@Override
	public void addColumnData(ColumnLayoutData data) {
		_columns.add(data);
		super.addColumnData(data);
	}

	/**
	 * The widths of the columns for the table width.
	 */
	static int[] widths(List<ColumnLayoutData> columns, int tableWidth) {
		// Columns that are neither pixel nor weight data keep width 0.
		int[] widths = new int[columns.size()];
		int fixed = 0;
		int totalWeight = 0;
		for (int i = 0; i < widths.length; i++) {
			ColumnLayoutData data = columns.get(i);
			if (data instanceof ColumnPixelData) {
				widths[i] = ((ColumnPixelData) data).width;
				fixed += widths[i];
			} else if (data instanceof ColumnWeightData) {
				totalWeight += ((ColumnWeightData) data).weight;
			}
		}
		// Clamped at 0 when the pixel columns already fill the width. The weight columns then fall
		// back to their minimumWidth.
		int rest = Math.max(0, tableWidth - fixed);
		for (int i = 0; i < widths.length; i++) {
			ColumnLayoutData data = columns.get(i);
			// The totalWeight check avoids dividing by zero when no weight column has a positive
			// weight.
			if (data instanceof ColumnWeightData && totalWeight > 0) {
				ColumnWeightData weightData = (ColumnWeightData) data;
				// Example: width 500 with a 100-pixel column and weights 1 and 3 leaves a rest of
				// 400, giving widths of 100, 100 and 300 unless a minimumWidth is larger. Integer
				// division rounds down, so the widths can add up to less than the table width.
				widths[i] = Math.max(weightData.minimumWidth, rest * weightData.weight / totalWeight);
			}
		}
		return widths;
	}

	private void resize() {
		TableColumn[] tableColumns = _table.getColumns();
		int[] widths = widths(_columns, _table.getClientArea().width);
		// Stops at the shorter of the two arrays when the recorded data and the table's columns
		// differ in count.
		for (int i = 0; i < Math.min(widths.length, tableColumns.length); i++) {
			tableColumns[i].setWidth(widths[i]);
		}
	}
}
