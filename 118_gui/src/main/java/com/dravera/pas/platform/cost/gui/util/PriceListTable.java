/*
 * Builds a sortable SWT table listing the chargeable items of one category from a catalogue. The
 * constructor creates columns, providers, comparator and input, then optionally applies a default
 * sort; header clicks later use the same sortByCol path, so the shared PriceListComparator holds
 * the current column and direction. Column widths go through the workbench preference store under
 * keys made from the class name, category and heading text: read when columns are created, written
 * back when the table is disposed.
 */
package com.dravera.pas.platform.cost.gui.util;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Value List Table that shows the chargeable items of one category of a catalogue
 */
public class PriceListTable extends Composite {

	private TableViewer _viewer;
	private Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
	private final String[] _columnHeadings;
	private PriceListComparator _comparator = new PriceListComparator();

	
	/**
	 * A defaultSortIdx of -1 skips the initial sort; any other value goes to table.getColumn and
	 * must index one of the headings. Because the comparator starts on column 0 descending, a
	 * default of 0 ends ascending while any other index ends descending.
	 */
	public PriceListTable(Composite parent, String[] columns, final ItemCategories tableProviderType, Catalogue catalogue, int defaultSortIdx) {
		
		super(parent, SWT.NONE);
		_columnHeadings = columns;
		this.catalogue = catalogue;
		
		createTable(tableProviderType);
		
		if (defaultSortIdx != -1) {
			
			sortByCol(defaultSortIdx);
		}
	}

	private void createTable(final ItemCategories tableProviderType) {
		
		FillLayout compositeLayout = new FillLayout();
		setLayout(compositeLayout);

		int style = SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
		_viewer = new TableViewer(this, style);			
		createColumns(_viewer, tableProviderType);
		
		final Table table = _viewer.getTable();
		
		table.addListener (SWT.EraseItem, new PilzLookAndFeelTableListener());
		
		// persist the column widths when the table is disposed
		table.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// Keys use each column's header text, which createColumns set from the same
				// heading, so the widths saved here are the ones read back on the next creation.
				for (TableColumn tableColumn : table.getColumns()) {
					String perferenceName = PriceListTable.class.getSimpleName() +"_"+ tableProviderType
							+"_"+ tableColumn.getText();
					PlatformUI.getPreferenceStore().setValue(perferenceName, tableColumn.getWidth());
				}
			}

		});

		// BLOCK and PAY_PER_USE share the blocks providers, COMMUNICATION and FEATURE get their
		// own; any other category gets no providers from this chain.
		if(tableProviderType.equals(ItemCategories.BLOCK)) {
			
			_viewer.setContentProvider(new PriceListBlocksTableContentProvider(tableProviderType));
			_viewer.setLabelProvider(new PriceListBlocksLabelProvider());
			
		} else if (tableProviderType.equals(ItemCategories.COMMUNICATION)) {
			
			_viewer.setContentProvider(new PriceListCommunicationsTableContentProvider(tableProviderType));
			_viewer.setLabelProvider(new PriceListCommunicationsLabelProvider());
			
		} else if(tableProviderType.equals(ItemCategories.FEATURE)) {
			
			_viewer.setContentProvider(new PriceListEngineeringTableContentProvider(tableProviderType));
			_viewer.setLabelProvider(new PriceListEngineeringLabelProvider());
			
		}  else if(tableProviderType.equals(ItemCategories.PAY_PER_USE)) {
			
			_viewer.setContentProvider(new PriceListBlocksTableContentProvider(tableProviderType));
			_viewer.setLabelProvider(new PriceListBlocksLabelProvider());
			
		}
		
		// The comparator and providers are set before setInput so the first fill of the table is
		// already filtered and sorted.
		_viewer.setComparator(_comparator);
		_viewer.setInput(this.catalogue);

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_viewer.getTable());

	}
	
	private void createColumns(final TableViewer viewer, ItemCategories tableProviderType) {
		
		for (int i = 0; i < _columnHeadings.length; i++) {
			
			final TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(_columnHeadings[i]);
			column.getColumn().setResizable(true);			
			column.getColumn().setMoveable(true);

			final int colNumber = i;		
			// Each header click sorts by that column's index; the index is fixed at creation,
			// while the column keeps its listener if the user moves it.
			column.getColumn().addSelectionListener (getSelectionAdapter(column, colNumber));
			// restore the persisted column width, default 100
			final String perferenceName = PriceListTable.class.getSimpleName() +"_"+ tableProviderType+
					"_"+ _columnHeadings[i]; 
			String persistedValue = PlatformUI.getPreferenceStore().getString(perferenceName);
			// An absent preference reads as an empty string, mapped to 0, and a stored 0 also
			// falls back to width 100.
			int contentString = Integer.valueOf(persistedValue.isEmpty()?"0":persistedValue);			
			int columnWidth = contentString==0?100:contentString;									
			column.getColumn().setWidth(columnWidth); 
		}
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);		
	}
	
	private void sortByCol(int index) {
		// setColumn must run first since getDirection reports the direction it just chose; refresh
		// then re-sorts the rows with it.
		_comparator.setColumn(index);
		int dir = _comparator.getDirection();

		final Table table = _viewer.getTable();
		table.setSortDirection(dir);
		table.setSortColumn(table.getColumn(index));
		_viewer.refresh();
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);
	}
	
	private SelectionAdapter getSelectionAdapter(final TableViewerColumn column,
			final int index) {
		SelectionAdapter selectionAdapter = new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				sortByCol(index);
				
			}
		};
		return selectionAdapter;
	}
	
}
