/*
 * Shows a selected program's checksums in a two-column property/value table: the code checksum
 * and, unless the program is a type definition, a hierarchical checksum. createControls builds the
 * empty table once. setInput and refresh each resolve a Program from the current selection, either
 * directly or through an adapter, and pass it to populatePropertySection. That method recomputes
 * the CRC and rebuilds the rows. The program last displayed is kept in a static field that every
 * instance of this section shares.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PouChecksumSection extends AbstractPropertySection 
{
	private Table table; 
	/**
	 * Static, so one value is shared by all instances of this section; it is overwritten on every
	 * populatePropertySection call.
	 */
	private static Program _program;
	public static final String[] COLUMNS = new String[] {ResourceMessages.Property_Column_Property,
			ResourceMessages.Property_Column_Value};
	
	TableEditor editor = null; 
	
	public PouChecksumSection() 
	{
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		
		super.createControls(parent, aTabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData _data;	
		// Attaching left at 0% and right at 100% stretches the table across the section's full
		// width, pinned to the top.
		_data = new FormData();
		_data.left = new FormAttachment(0, 0);
		_data.right = new FormAttachment(100, 0);
		_data.top = new FormAttachment(0, 0);
		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(_data);			
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Create columns
		for (int i = 0; i < COLUMNS.length; i++) {
			final TableColumn _tblCol = new TableColumn(table, SWT.CENTER);
			_tblCol.setText(COLUMNS[i]);
		}
		// Both columns are fixed at 200 pixels, so this relies on COLUMNS holding at least two
		// entries.
		table.getColumn(0).setWidth(200);
		table.getColumn(1).setWidth(200);
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());	
	}
			
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) 
	{
		super.setInput(part, selection);
						
		// Only the first element of the structured selection is considered.
		Object input = ((IStructuredSelection) selection).getFirstElement();
		
		if(input instanceof Program) 
		{
			Program program = (Program)input;
			populatePropertySection(program);
		}
		else
		{
			// When the selection is not itself a program, the part's POU adapter is used and cast
			// to Program.
			Program program = (Program) part.getAdapter(POU.class);
			populatePropertySection(program);
		}		
	}
	
	
	private void populatePropertySection(Program program)
	{	
		
		_program = program; 
		// The CRC is computed before the table is cleared, so the rows below are filled from one
		// consistent result.
		IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(program);
		
		// removeAll empties the table, so the item-count check below always passes and the rows
		// are rebuilt on every call.
		table.removeAll();
			
		if (table.getItemCount() == 0) 
		{			
			TableItem item = new TableItem(table, SWT.None);
			item.setText(new String[] {IEC1131TEDUtils.getChecksumLabel(_program, false), crc.getCodeCrcForDisplay()});
						
			// The second row is created in every case; for TypeDefinitionsImpl it stays with empty
			// text.
			item = new TableItem(table, SWT.None);
			if(!(_program instanceof TypeDefinitionsImpl))
			{
				item.setText(new String[] {IEC1131TEDUtils.getChecksumLabel(_program, true), crc.getHierCrcForDisplay()});
				table.getItems(); 
			}
		}

	}
	
	
	@Override
	public void refresh() 
	{
		ISelection selection = getSelection();
		Object input = ((IStructuredSelection) selection).getFirstElement();

		Program program = null;

		if (input instanceof Program) {
			program = (Program) input;
		} else if (input instanceof AbstractGraphicalEditPart) {
			AbstractGraphicalEditPart graphicalPart = (AbstractGraphicalEditPart) input;
			Object o = graphicalPart.getAdapter(Program.class);
			if (o instanceof Program) {
				program = (Program) o;
			}
		}
		if (program != null) {
			populatePropertySection(program);
		}
	}
}
