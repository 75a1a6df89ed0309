/*
 * Shows two compared items side by side in a two-column table. Each column is headed by its item's
 * POU display name plus a rungs label. The constructor stores both items and builds the headings.
 * It then calls createTable, which lays out a scrollable, full-row-select table, adds equally
 * weighted columns through an auto-resizing layout, and feeds a list of the left item then the
 * right item to ladder content and label providers. Both items must be non-null, because building
 * the headings reads each one's POU.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class LadderSTMergeViewer extends Composite  {
	
	
	private TableViewer _viewer;
	
	private final String[] _columnHeadings;
	
	CompareItem _left;
	CompareItem _right;
	
	
	public LadderSTMergeViewer(Composite parent, int style, CompareItem left, CompareItem right) {
		super(parent, style);
		_left =  left;
		_right = right;

		// Headings are built left first, so the first column belongs to the left item.
		String[] cols = {_left.getPOU().getDisplayName() + " - "+ ResourceMessages.Compare_RUNGS,_right.getPOU().getDisplayName()+ " - "+ ResourceMessages.Compare_RUNGS  };
		_columnHeadings = cols;
		
		// Create the table
		createTable();
	}
	

	

	/**
	 * Create the TableViewer
	 */
	private void createTable() {
		FillLayout compositeLayout = new FillLayout();
		setLayout(compositeLayout);
		int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		

		_viewer = new TableViewer(this, style);

		Table table = _viewer.getTable();
		AutoResizeTableLayout layout = new AutoResizeTableLayout(table);
		createColumns(_viewer, layout);
		table.setLayout(layout);
		_viewer.setContentProvider(new LadderCompareTableContentProvider());
		_viewer.setLabelProvider(new LadderCompareLabelProvider());

		// The input list holds exactly the two items, left before right; the providers decide how
		// they turn into rows and cells.
		ArrayList<CompareItem> items = new ArrayList<CompareItem>();
		items.add(_left);
		items.add(_right);
		
		_viewer.setInput(items);
		// SWT sends EraseItem before a cell's background is drawn, so the look-and-feel listener
		// can take part in painting every cell.
		_viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	private void createColumns(TableViewer viewer, AutoResizeTableLayout layout) {
		for (int i = 0; i < _columnHeadings.length; i++) {
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			
			column.getColumn().setText(_columnHeadings[i]);
			column.getColumn().setResizable(true);
			column.getColumn().setMoveable(true);
			// Every column gets the same weight of 525, so neither side is given more width than
			// the other.
			layout.addColumnData(new ColumnWeightData(525));
		}
		Table table = _viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	
	
}
