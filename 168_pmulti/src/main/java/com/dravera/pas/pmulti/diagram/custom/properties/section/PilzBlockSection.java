/*
 * Shows a read-only, four-row table for a library block: its name, last modification date, author
 * and file-system checksum. createControls builds the table once, with empty rows. refresh finds
 * the library element from the selected element's "name" attribute and fills the value column from
 * that element's first content object when it is a Program. setInput keeps a TBlockInstance from
 * the selection for getBlockInstance, which otherwise asks the edit part. The rows have to exist
 * before refresh writes to them, so createControls must run first.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PilzBlockSection extends AbstractSection
{
	private Table table;
	public static final String[] COLUMNS = new String[] {
	    								                ResourceMessages.Property_Column_Property, 
	    	                                            ResourceMessages.Property_Column_Value
	    	                                            };
	
	/**
	 * Left-aligned editor that fills the cell width. The only call on it after setup is layout()
	 * at the end of refresh.
	 */
	private TableEditor _editor;
	/**
	 * The four rows are created once, in display order, and kept in these fields. refresh only
	 * replaces their text and never adds or removes rows.
	 */
	private TableItem nameItem;
	private TableItem lastModificationDateItem;
	private TableItem authorItem;
	private TableItem checksumItem;
	/**
	 * Set only when the first selected element is a TBlockInstance. A later selection of another
	 * kind leaves the earlier value here, and getBlockInstance still returns it.
	 */
	private TBlockInstance _tbInstance;
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage);
		// One-column grid composite that holds the table, laid out with the shared grid data.
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();
		createTable(composite, data);
	}
	private void createTable(Composite composite, GridData data) {
		
		// If createTable runs again, the earlier table is disposed first, so the composite holds
		// only one table and the row fields point into the new one.
		if(table != null)
		{
			table.dispose();
		}
		
		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
			
		//Creating the Table Columns for your Custom Table.....
		for (String column : COLUMNS) {
        	TableColumn _tblCol = new TableColumn(table, SWT.LEFT);   
        	_tblCol.setText(column);
        }
        
        // COLUMNS has two entries, so indices 0 and 1 are the only columns.
        table.getColumn(0).setWidth(200);
        table.getColumn(1).setWidth(200);
        
		_editor = new TableEditor(table);
		
		// Row order here sets the display order: name, modification date, author, checksum.
		nameItem = new TableItem(table, SWT.NONE);
		lastModificationDateItem = new TableItem(table, SWT.NONE);
		authorItem = new TableItem(table, SWT.NONE);
		checksumItem = new TableItem(table, SWT.NONE);
	
		_editor.horizontalAlignment = SWT.LEFT;
		_editor.grabHorizontal = true;
		_editor.minimumWidth = 50;
		
		//Adding the Pilz look and feel listener to the table.....
	    table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		
	}
	
	/**
	 * Tries three sources in turn: first the active project, then the project of getElement() when
	 * that element is non-null, then the current project. The result is null only if all three
	 * lookups give null.
	 */
	public IPasProject getPasProject (){
		 IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		 
		 if (pasProject == null && getElement() != null){

			 pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getElement());
		 }
		 if (pasProject == null){
			 pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		 }
		 
		 return pasProject;
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	@Override
	public void refresh() {
		super.refresh();
		
		// The block's "name" attribute, together with the element and the flag false, is the key
		// for the library lookup. If no element is found, objects stays null.
		String LibBlockName = getElement().getAttributeValue("name");
		List<EObject> objects = null;
		
		LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(LibBlockName, getElement(), false);
		if (null != element ){
			objects = element.getContent();
		}
		// Every value defaults to "". If there is no library element, no content, or the first
		// object is not a Program, all four rows show an empty value column.
		String displayName = "";
		String date = "";
		String author = "";
		String fsChecksum = "";
		
		// Only the first content object is checked. A Program at any later index is ignored.
		if (objects != null && objects.size()>0 && objects.get(0) instanceof Program){
			Program pou = (Program) objects.get(0);
			displayName = pou.getDisplayName();
			// A null date or author is shown as an empty cell, and a non-null date is formatted
			// through Utils.formatDate.
			date = pou.getLastModificationDate() != null ? Utils.formatDate(pou.getLastModificationDate()) : "";
			author = pou.getAuthor() != null ? pou.getAuthor() : "";
			// The checksum comes from the library element, not from the Program.
			fsChecksum = element.getFsChecksum();
		}
		
		nameItem.setText(new String[]{PASmultiMessages.PObject_name_feature, displayName});
		lastModificationDateItem.setText(new String[]{PASmultiMessages.PObject_lastModificationDate_feature, date});
		authorItem.setText(new String[]{PASmultiMessages.PVersionObject_author_feature, author});
		checksumItem.setText(new String[]{PASmultiMessages.POU_HeirarchialCRC_feature, fsChecksum});
		_editor.layout();
		
	}
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// The cast expects an IStructuredSelection; any other selection type throws
		// ClassCastException before super.setInput is reached.
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if( input instanceof TBlockInstance){
			_tbInstance = (TBlockInstance) input;
		}
		super.setInput(part, selection);
	}
	
	/**
	 * Prefers the instance kept by setInput. Only when none has been seen does it look up the
	 * block from _editPart.
	 */
	protected TBlockInstance getBlockInstance() {
		if( _tbInstance != null){
			return _tbInstance;
		} else {
			return PmultiGUIUtil.getBlockForEditPart(_editPart);
		}
	}

	

}
