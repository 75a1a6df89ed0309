/*
 * Builds the editable table that lists a component's interface points in the create-component
 * wizard. createTable makes the SWT table with a name column and a category column and keeps their
 * widths fitted to the parent whenever it is resized. createViewer then wraps that table in a
 * TableViewer, attaches a text editor for names and a read-only combo for categories, and passes
 * edits to a cell modifier bound to the wizard page. Each time a row is selected, the combo's
 * choices are rebuilt from that row's item through CreateComponentBlockUtils, so they follow the
 * item's direction and validity.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

import java.util.Arrays;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ComponentInterfaceTableCreator {

	/**
	 * Picks the input or output option list when the combo input is not a BlockInterfaceItem. It
	 * defaults to inputs, but the constructor overwrites it.
	 */
	private CreateComponentWizard.InterfaceType _inputType = CreateComponentWizard.InterfaceType.INPUTS;
	private IWizardPage wizardPage;

	/**
	 * The wizard page is only handed on to the cell modifier that createViewer creates.
	 */
	public ComponentInterfaceTableCreator(CreateComponentWizard.InterfaceType inputtype,
			IWizardPage wizardPage) {
		this._inputType = inputtype;
		this.wizardPage = wizardPage;
	}

	/**
	 * Expects the table returned by createTable. The column property names come from
	 * CreateComponentBlockUtils, and the same list is given to the cell modifier so it can map a
	 * property to its column index.
	 */
	public TableViewer createViewer(final Table table) {
		final TableViewer blockListViewer = new TableViewer(table);

		blockListViewer
				.setColumnProperties(CreateComponentBlockUtils._blockListColumnNames);

		// Index 0 edits the name column and index 1 the category column, matching the column order
		// that createTable builds.
		CellEditor[] editors = new CellEditor[2];
		// Names are capped at 60 characters through the text control's limit.
		TextCellEditor textEditor = new TextCellEditor(table);

		((Text) textEditor.getControl()).setTextLimit(60);

		// Column 2 : interface category (combo box)
		final ComboBoxViewerCellEditor comboEditor = getComboEditor(table);
		
		// The choice list depends on the selected item, since a valid input gets a shorter list.
		// So on every selection the combo's items and input are reset, and its value is preset to
		// the label of the item's current category. That label uses the same resource keys as the
		// label provider.
		table.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The table allows multiple selection, but only the first selected row drives the
				// combo.
				if(table.getSelectionCount()>0){
					TableItem tItem = table.getSelection()[0];
				    if(tItem.getData() instanceof BlockInterfaceItem){
				    	BlockInterfaceItem bii = (BlockInterfaceItem)tItem.getData();
				    	((CCombo)comboEditor.getControl()).setItems(getCategoriesToCreateBlock(bii));
				    	comboEditor.setInput(getCategoriesToCreateBlock(bii));
				    	if(bii.getInterfaceCategory() == InterfaceCategory.PARAMETERS || bii.getInterfaceCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT){
				    		comboEditor.setValue(PmultiEditPlugin.getPlugin().getString(
										"InterfaceCategory_"
												+ bii.getInterfaceCategory().getName()
												+ "_literal"));
				    	}
				    	else if (bii.isInput()) {
				    		comboEditor.setValue(PmultiEditPlugin.getPlugin().getString(
				    				"Input_InterfaceCategory_"
				    						+ bii.getInterfaceCategory().getName()
				    						+ "_literal"));
				    	}else if (!bii.isInput()) {
				    		comboEditor.setValue(PmultiEditPlugin.getPlugin().getString(
				    				"Output_InterfaceCategory_"
				    						+ bii.getInterfaceCategory().getName()
				    						+ "_literal"));
				    	}
				    }
				    
					
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		editors[0] = textEditor;
		editors[1] = comboEditor;

		// The editor array order must match the column properties, because the viewer picks an
		// editor by column index.
		blockListViewer.setCellEditors(editors);
		blockListViewer
				.setCellModifier(new ComponentInterfaceListCellModifier(
						blockListViewer, Arrays
								.asList(CreateComponentBlockUtils._blockListColumnNames),
						wizardPage));

		return blockListViewer;
	}

	/**
	 * Both columns start at a fifth of the shell width. The resize listener below replaces these
	 * widths once the parent reports its client area.
	 */
	public Table createTable(final Composite folder) {
		final Table blockListTable = new Table(folder, SWT.MULTI | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.V_SCROLL);

		blockListTable.setHeaderVisible(true);
		blockListTable.setLinesVisible(true);

		TableColumn nameColumn = new TableColumn(blockListTable, SWT.CENTER);
		nameColumn
				.setText(PASmultiMessages.ComponentInterfacesPage_InterfaceName);
		nameColumn.setWidth(folder.getShell().getSize().x / 5);

		TableColumn typeColumn = new TableColumn(blockListTable, SWT.CENTER);
		typeColumn
				.setText(PASmultiMessages.ComponentInterfacesPage_InterfaceCategory);
		typeColumn.setWidth(folder.getShell().getSize().x / 5);
		blockListTable.pack();

		folder.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				Rectangle area = folder.getClientArea();
				Point preferredSize = blockListTable.computeSize(SWT.DEFAULT,
						SWT.DEFAULT);
				// The columns share the client width minus both borders, and also minus the
				// vertical scrollbar when the preferred height exceeds the visible area plus the
				// header. For example, a 400-pixel area with 1-pixel borders and a 17-pixel bar
				// leaves 381, split into 190 and 191.
				int width = area.width - 2 * blockListTable.getBorderWidth();
				if (preferredSize.y > area.height
						+ blockListTable.getHeaderHeight()) {

					// Subtract the scrollbar width from the total column width
					// if a vertical scrollbar will be required
					Point vBarSize = blockListTable.getVerticalBar().getSize();
					width -= vBarSize.x;
				}
				Point oldSize = blockListTable.getSize();
				if (oldSize.x > area.width) {
					// table is getting smaller so make the columns
					// smaller first and then resize the table to
					// match the client area width
					nameColumn.setWidth(width / 2);
					// The type column takes the remainder, so the pixel lost to integer division
					// of an odd width is not dropped.
					typeColumn.setWidth(width - nameColumn.getWidth());
					blockListTable.setSize(area.width, area.height);
				} else {
					// table is getting bigger so make the table
					// bigger first and then make the columns wider
					// to match the client area width
					blockListTable.setSize(area.width, area.height);
					nameColumn.setWidth(width / 2);
					typeColumn.setWidth(width - nameColumn.getWidth());
				}
			}
		});

		return blockListTable;
	}

	/**
	 * Read-only, so a user can only pick one of the supplied labels and cannot type free text. The
	 * drop-down opens on mouse activation, so a single click shows the choices.
	 */
	private ComboBoxViewerCellEditor getComboEditor(final Table table) {
		final ComboBoxViewerCellEditor cv = new ComboBoxViewerCellEditor(table,
				SWT.READ_ONLY);
		cv.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			@Override
			public void dispose() {
			}

			/*
			 * The input set by ComboBoxViewerCellEditor#setInput() is either a
			 * BlockInterfaceItem, for which the matching choices are returned,
			 * or already the array of choices.
			 */
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof BlockInterfaceItem) {					
					return getCategoriesToCreateBlock(inputElement);
				} else {
					return (Object[]) inputElement;
				}
			}
		});
		cv.setActivationStyle(ComboBoxViewerCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
		return cv;
	}

	/**
	 * An item gets its own choice set from getChoices. Any other input falls back to the full
	 * input or output list, chosen by _inputType.
	 */
	private String[] getCategoriesToCreateBlock(final Object interfaceElem) {
		if(interfaceElem instanceof BlockInterfaceItem){
			return CreateComponentBlockUtils.getChoices((BlockInterfaceItem)interfaceElem);
		}
		
		if(_inputType == CreateComponentWizard.InterfaceType.INPUTS)
			return CreateComponentBlockUtils._compInputOptions;
		else
			return CreateComponentBlockUtils._compOutputOptions;
	}
}
