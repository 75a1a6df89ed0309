/*
 * Lets a JFace table edit the interface category of a BlockInterfaceItem through a list of
 * localized labels. A column is found by looking up the property in the column-name list: index 0
 * shows the read-only detail name and index 1 the category. getValue turns the item's category
 * into one of the labels its choices offer. modify maps the chosen label back to a category, then
 * refreshes the row and the wizard's buttons and message.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

import java.util.List;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.TableItem;


public class ComponentInterfaceListCellModifier implements ICellModifier {

	private TableViewer _viewer;
	private List<String> _columnNames;
	private String[] _choices;
	private final IWizardPage wizardPage;
	public final int COL_NAME = 0;
	public final int COL_INTERFACE_CATEGORY = 1;
	
	
	public ComponentInterfaceListCellModifier(TableViewer viewer, List<String> colNames,IWizardPage page) {
		_columnNames = colNames;
		_viewer = viewer;
		wizardPage = page;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {

		boolean isEditable = false;

		// A property missing from the list gives -1, which matches no case, so that cell is not
		// editable.
		Integer columnIndex = _columnNames.indexOf(property);

		switch (columnIndex) 
		{

		case 0: // Name
			
			isEditable = false;
			break;
			
		case 1: // interface category
			
			isEditable = true;
			break;
		}

		return isEditable;
	}

	public Object getValue(Object element, String property) {
		Object result = null;

		Integer columnIndex = _columnNames.indexOf(property);

		switch (columnIndex) {

		case 0: // Name
			result = getName(element);
			break;
		
		case 1: // category
			
			int i = getCategoryChoice(element);
// The cell editor expects a label from the choices built below, not an index.
result = _choices[i];
			break;
			
		default:
			result = "";
		}

		return result;
	}

	private String getName(Object element) {

		if (element instanceof BlockInterfaceItem) 
		{
			BlockInterfaceItem interfaceItem = (BlockInterfaceItem) element;
			return interfaceItem.getDetailName();
		}
		return null;
	}

	/**
	 * PARAMETERS and NON_INTERFACE_CONNECTION_POINT use one label key shared by inputs and
	 * outputs, and every other category gets an Input_ or Output_ prefix. The method also
	 * refreshes _choices for this element, which getValue reads right after.
	 */
	private int getCategoryChoice(Object element) {
		String categoryName = "";
		
		if (element instanceof BlockInterfaceItem) 
		{
			BlockInterfaceItem interfaceItem = (BlockInterfaceItem) element;
			
			if(interfaceItem.getInterfaceCategory() == InterfaceCategory.PARAMETERS || interfaceItem.getInterfaceCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT){
				categoryName = PmultiEditPlugin.getPlugin().getString("InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
			}else{
				if(interfaceItem.isInput())
					categoryName = PmultiEditPlugin.getPlugin().getString("Input_InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
				else if(!interfaceItem.isInput())
					categoryName = PmultiEditPlugin.getPlugin().getString("Output_InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
			}
			
		}
		// The element is cast without a check, so it must be a BlockInterfaceItem here.
		_choices = CreateComponentBlockUtils.getChoices((BlockInterfaceItem) element);
		
		int i = _choices.length - 1;
		
		// The search runs backward and stops at 0 without comparing that entry, so a label missing
		// from the choices also returns 0. Example: three choices and no match give 2, then 1,
		// then 0.
		while (!categoryName.equals(_choices[i]) && i > 0) 
		{
			i--;
		}
		return i;
	}

	public void modify(Object element, String property, Object value) {
		Integer columnIndex = _columnNames.indexOf(property);

		// Unlike getValue, modify receives the table row, so the interface item is read from the
		// row's data.
		TableItem item = (TableItem) element;
		Object interfaceItem = item.getData();

		String valueString;
		switch (columnIndex) 
		{
		
		case 1:
			valueString = (String) value;
			setCategory(interfaceItem, valueString);
			break;
		}

		// The row is refreshed on every call, and the wizard container then re-evaluates its
		// buttons and message against the new category.
		_viewer.update(interfaceItem, null);
		if (wizardPage != null) {
			wizardPage.getWizard().getContainer().updateButtons();
			wizardPage.getWizard().getContainer().updateMessage();
		}
	}

	private void setCategory(Object item, String valueString) {

		if (item instanceof BlockInterfaceItem) 
		{
			BlockInterfaceItem interfaceItem = (BlockInterfaceItem) item;
			// A null value is replaced by the label of the current category, built the same way as
			// in getCategoryChoice.
			if(valueString == null){
				if(interfaceItem.getInterfaceCategory() == InterfaceCategory.PARAMETERS 
						|| interfaceItem.getInterfaceCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)
					valueString = PmultiEditPlugin.getPlugin().getString("InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
				else{
						if(interfaceItem.isInput())
							valueString = PmultiEditPlugin.getPlugin().getString("Input_InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
						else if(!interfaceItem.isInput())
							valueString = PmultiEditPlugin.getPlugin().getString("Output_InterfaceCategory_"+interfaceItem.getInterfaceCategory().getName()+"_literal");
					}
			}
			

			// A label matching none of the known constants leaves newCategory null, so the item's
			// category becomes null, which findLadderNumber does not count.
			InterfaceCategory newCategory = null;

			if (valueString.equals(CreateComponentBlockUtils.inputHardwarePt)
					|| valueString.equals(CreateComponentBlockUtils.outputHardwarePt)) 
			{
				newCategory = InterfaceCategory.HARDWARE_POINTS;
			}
			else if (valueString.equals(CreateComponentBlockUtils.inputConnPt)
					|| valueString.equals(CreateComponentBlockUtils.outputConnPt)) 
			{
				newCategory = InterfaceCategory.CONNECTION_POINTS;
			} 
			else if (valueString.equals(CreateComponentBlockUtils.parameterPt)) 
			{
				newCategory = InterfaceCategory.PARAMETERS;
			} 
			else if (valueString.equals(CreateComponentBlockUtils.nonInterfacePt)) 
			{
				newCategory = InterfaceCategory.NON_INTERFACE_CONNECTION_POINT;
			}

			if (interfaceItem.getInterfaceCategory() != newCategory) {
				interfaceItem.setInterfaceCategory(newCategory);				
			}
		}
	}
}
