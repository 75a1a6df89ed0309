/*
 * Shows the protection state of a Page, and who protected it, in a two-row table. setInput maps
 * each supported kind of selected object to its Page: component block types, block instances,
 * container and page edit parts, compound blocks and compound block edit parts. It then fills the
 * rows from the page's MultiProtectionProperty. refresh simply runs setInput again with the
 * current part and selection. The rows are created on the first fill and updated in place after
 * that.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Extends AbstractPropertySection directly, unlike the sibling sections that extend
 * AbstractSection.
 */
public class ProtectionSection extends AbstractPropertySection
{
	private Table table;
	public static final String[] COLUMNS = new String[] {
	    								                PASmultiMessages.PropertiesView_TAB_ProtectMulti_Column_Property, 
	    	                                            PASmultiMessages.PropertiesView_TAB_ProtectMulti_Column_Value
	    	                                            };

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		// The form data pins the table to the left, right and top edges of the flat composite.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top =  new FormAttachment(0, 0);

		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		for (int i = 0; i < COLUMNS.length; i++) {

			TableColumn tblCol = new TableColumn(table, SWT.CENTER);
			tblCol.setText(COLUMNS[i]);
		}

		table.getColumn(0).setWidth(200);
		table.getColumn(1).setWidth(200);

		// Adds the look-and-feel listener to EraseItem events, so it takes part in painting each
		// row.
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	public void setInput(IWorkbenchPart part, ISelection selection) 
	{
		super.setInput(part, selection);
		
		Object object = null;
		// super.setInput has already run, so a selection that is not structured returns with the
		// table unchanged.
		if(selection instanceof IStructuredSelection)
		    object =  ((IStructuredSelection) selection).getFirstElement();
		else
			return;
		
		Page page = null;
		// Each branch reaches the Page another way. An object matching none of them leaves page
		// null, and nothing is updated.
		if(object instanceof ComponentBlockType){
			ComponentBlockType cBlockType = (ComponentBlockType) object;
			page = cBlockType.getWrappedObject().getPage();
		}
		else if(object instanceof TBlockInstance){
			TBlockInstance tBlockInstance = (TBlockInstance) object;
			page = tBlockInstance.getPage();
		}
		else if(object instanceof AbstractContainerEditPart){
			AbstractContainerEditPart anySectionEP = (AbstractContainerEditPart) object;
			// The cast requires the container edit part's parent to be a PageEditPart; any other
			// parent throws ClassCastException.
			PageEditPart pageEP =  (PageEditPart) anySectionEP.getParent();
			// The page edit part's model is a notation Diagram, and its semantic element is the
			// Page.
			page = (Page)((Diagram)pageEP.getModel()).getElement();
		}
		else if(object instanceof PageEditPart){
			PageEditPart pageEP =  (PageEditPart) object;
			page = (Page)((Diagram)pageEP.getModel()).getElement();
		}
		else if (object instanceof CompoundBlock) {
		    CompoundBlock compoundBlock = (CompoundBlock) object;
		    ComponentBlockType cBlockType = compoundBlock.getCbType();
		    // A compound block without a component block type gives no page, so the table keeps
		    // its earlier values.
		    if (cBlockType != null) {
		        page = cBlockType.getWrappedObject().getPage();
		    }
		}
		else if(object instanceof CompoundBlockEditPart){
            EObject modelObj = ((Node)((CompoundBlockEditPart)object).getModel()).getElement();
            if (modelObj instanceof CompoundBlock) {
                CompoundBlock compound = (CompoundBlock) modelObj;
                if (compound.getCbType() != null) {
                    page = compound.getCbType().getWrappedObject().getPage();
                }
            }
        }
		
		// When no page is found, populatePropertySection is skipped and the rows keep whatever
		// they last showed.
		if(page != null)
			populatePropertySection(page);
	}

	private void populatePropertySection(Page page) 
	{
		// Constructing the Status String...
		String protectionStatus = "";
		String protectedBy = "";
		TableItem[] items = null;
		
		// With no protection property, the state shows the "none" text and the protected-by cell
		// stays "".
		MultiProtectionProperty multiProtectionProperty = page.getMultiProtectionProperty();
		
		if(multiProtectionProperty == null) {
			protectionStatus = PASmultiMessages.ProtectMulti_Status_None;
		}
		else
		{
			// A READ status maps to the ProtectMulti_Write_Read_Status text. Any status not listed
			// in the switch leaves the state cell "".
			switch (multiProtectionProperty.getProtectionStatus())
			{

			case NONE:
				protectionStatus = PASmultiMessages.ProtectMulti_Status_None;
				break;

			case WRITE:
				protectionStatus = PASmultiMessages.ProtectMulti_Status_Write;
				break;

			case READ:
				protectionStatus = PASmultiMessages.ProtectMulti_Write_Read_Status;
				break;

			default:
				break;
			}
			
			protectedBy = multiProtectionProperty.getProtectedBy();
		}
		
		// The first fill creates exactly two rows, state then protected-by. Later fills overwrite
		// only column 1 of items 0 and 1, so this relies on the table holding those two rows in
		// that order.
		if(table.getItemCount() == 0){
		  TableItem item = new TableItem(table, SWT.NONE);  //first row
		  item.setText(new String[] {PASmultiMessages.ProtectMulti_State, protectionStatus});
		  item = new TableItem(table, SWT.NONE);  //second row
		  item.setText(new String[] {PASmultiMessages.ProtectMulti_Protected_By, protectedBy});
		}
		else
		{
			items = table.getItems();
			items[0].setText(1, protectionStatus);
			items[1].setText(1,protectedBy);
		}
	}

	
	/**
	 * Re-running setInput with the current part and selection repeats the whole page lookup and
	 * then updates the rows in place.
	 */
	public void refresh(){
	  setInput(getPart(), getSelection());
	}
	
}
