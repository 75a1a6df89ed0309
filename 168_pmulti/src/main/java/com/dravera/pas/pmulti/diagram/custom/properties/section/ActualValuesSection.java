/*
 * Shows a read-only three-column table that lists each valid parameter of the selected block with
 * its name, the value configured on the element and the actual value from BlockHelper.
 * createControls builds the table once and keeps the parent composite. refresh rebuilds every row
 * from the model and then re-lays out the surrounding page, so createControls must run before
 * refresh.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ActualValuesSection extends AbstractSection {
	
	private Table table;
	/**
	 * Header texts in display order; refresh writes each row as key, configured value and actual
	 * value to match these three positions.
	 */
	public static final String[] COLUMNS = { 
		PASmultiMessages.Column_Variable,
		PASmultiMessages.Column_ConfiguredValue, 
		PASmultiMessages.Column_ActualValues };
	TableEditor editor =null;
	private Composite _parent;
	
	@Override
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_parent=parent;		
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);		  
		composite.setLayout(layout);	
		
		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();	
		table = getWidgetFactory()
			.createTable(composite,SWT.FULL_SELECTION);
		table.setLayoutData(data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		for (String column : COLUMNS) {
			TableColumn tableColumn = new TableColumn(table, SWT.CENTER);
			tableColumn.setText(column);
		}
		
		// Indexes 0 to 2 exist because the loop above created one column per COLUMNS entry, three
		// in all, and each gets a fixed 200-pixel width.
		table.getColumn(0).setWidth(200);
		table.getColumn(1).setWidth(200);
		table.getColumn(2).setWidth(200);
		
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}
	
	@Override
	public void refresh() {
		super.refresh();
		// Rows are cleared first so that repeated refreshes rebuild the table instead of appending
		// duplicate rows.
		table.removeAll();		
		// add actual values
		Map<String, String> validParams = BlockHelper.getValidParams(getElement());
		Set<String> paramKeys = validParams.keySet();
		// Row order follows the key-set iteration order of the map returned by getValidParams; an
		// empty map leaves only the headers.
		for (String key : paramKeys) {
			String paramValue = getElement().getParameterPointValue(key);
			String actualValue = validParams.get(key);
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { key, paramValue, actualValue } );									
		}
		// Packing sizes the table to its new rows, and laying out the parent's parent lets the
		// property page resize to match.
		table.pack();		
		_parent.getParent().layout();
	}

	@Override
	void addListeners() {
		// no need to implement
		
	}

	@Override
	void removeListeners() {
		// no need to implement
		
	}
	
}
