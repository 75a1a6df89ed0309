package com.dravera.pas.network.online.common;

import java.util.Arrays;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;

/**
 * The viewer label provider for a column which shows the row numbers.
 * <p>
 * For example this can be used to display the numbers 1 to 15 on the left of a dialog.
 */
public class RowNumberColumnLabelProvider extends CellLabelProvider
{
	private TableViewer _viewer;

	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn column)
	{
		super.initialize(viewer, column);
		// Reset on every initialize, so a viewer that is not a TableViewer leaves the cells empty.
		this._viewer = null;
		if (viewer instanceof TableViewer)
		{
			this._viewer = (TableViewer) viewer;
		}
	}

	@Override
	public void update(ViewerCell cell)
	{
		if (_viewer != null)
		{
			// Shows a 1-based position, so the third item shows "3". An item not found in the
			// table gives indexOf -1 and shows "0".
			int index = Arrays.asList(_viewer.getTable().getItems())
					.indexOf(cell.getItem());
			cell.setText(String.valueOf(index + 1));
		}
	}
}
