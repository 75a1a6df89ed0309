/*
 * Shows the code CRC and the hierarchical CRC of the Program behind a selected aspect block, in a
 * two-column table. setInput and refresh both go through updateInput. updateInput accepts an
 * AspectBlockEditPart, through its notation Node's element, or a TBlockInstance whose abstract
 * block is an AspectBlock. Any other selection, or an aspect block without a POU, leaves the table
 * as it was. populatePropertySection computes both CRCs with CRCUtils and rebuilds the rows each
 * time.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PouCRCSection extends AbstractSection {
	private Table table;
	/**
	 * Static, so every instance of this section shares the Program that was shown last.
	 */
	private static Program _program;
	
	public static final String[] COLUMNS = new String[] {
	    								                ResourceMessages.Property_Column_Property, 
	    	                                            ResourceMessages.Property_Column_Value
	    	                                            };
	
	TableEditor editor = null;
	POU _pou = null;
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		
		// The form data pins the table to the left, right and top edges of the flat composite, so
		// it stretches with the width of the view.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData _data = new FormData();
		_data.left = new FormAttachment(0, 0);
		_data.right = new FormAttachment(100, 0);
		_data.top = new FormAttachment(0, 0);
		
		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(_data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
			
		//Creating the Table Columns for your Custom Table.....
		for (int i = 0; i < COLUMNS.length; i++) {
        	TableColumn _tblCol = new TableColumn(table, SWT.CENTER);   
        	_tblCol.setText(COLUMNS[i]);
        }
        
        table.getColumn(0).setWidth(200);
        table.getColumn(1).setWidth(200);
		
	}

	/**
     * Receives a selection from the tabbed property sheet framework
     * and shows the CRCs of the selected aspect block's program.
     * 
     * @param part the workbench part.
     * @param selection the selection from the properties view.
     */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		((IStructuredSelection) selection).getFirstElement();
		updateInput(selection);
	}
	
	/**
	 * Both accepted inputs end at the same AspectBlock.getPOU() check. For an edit part, the
	 * AspectBlock is the element of the Node model; for a TBlockInstance, it is its abstract
	 * block.
	 */
	private void updateInput(ISelection selection) {
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if (input instanceof AspectBlockEditPart) {
			EObject modelObj = ((Node) ((AspectBlockEditPart) input).getModel())
					.getElement();
			if (modelObj instanceof AspectBlock) {
				AspectBlock asp = (AspectBlock) modelObj;
				if (asp.getPOU() != null) {
					// The POU is cast to Program, so a POU of another kind throws
					// ClassCastException here.
					Program program = (Program) asp.getPOU();
					populatePropertySection(program);
				}

			}
		} else if (input instanceof TBlockInstance) {

			if (((TBlockInstance) input)
					.getAbstractBlock() instanceof AspectBlock) {

				AspectBlock asp = (AspectBlock) ((TBlockInstance) input)
						.getAbstractBlock();
				if (asp.getPOU() != null) {
					Program program = (Program) asp.getPOU();
					populatePropertySection(program);
				}
			}

		}
	}
	
	private void populatePropertySection(Program program) {
		
		_program = program;
		
		// The CRC is computed before the table is cleared, so a failure in calculateCRC leaves the
		// earlier rows in place.
		IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(_program);
		// After removeAll the item count is zero, so the block below always runs and builds two
		// new rows.
		table.removeAll();
		
		if(table.getItemCount() == 0){
			TableItem item = new TableItem(table, SWT.NONE);  //first row
			// The first row holds the code CRC, labelled by getChecksumLabel with false; the
			// second row's label uses true.
			item.setText(new String[] {IEC1131TEDUtils.getChecksumLabel(_program,false), crc.getCodeCrcForDisplay()});
			// The second row is always created. For TypeDefinitionsImpl it gets no text, so a
			// blank row stays under the code CRC.
			item = new TableItem(table, SWT.NONE);  //second row
			
			//No hierarchical CRC for Type Definitions
			if(!(_program instanceof TypeDefinitionsImpl)){
			  item.setText(new String[] {IEC1131TEDUtils.getChecksumLabel(_program,true), crc.getHierCrcForDisplay()});
			  table.getItems();
			}
		}		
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
		// Uses the section's current selection, so the CRCs are computed again from the same input
		// on each refresh.
		ISelection selection = getSelection();
		updateInput(selection);
	}
}
