/*
 * Builds the authorisation property section, which has two groups. Each group has a checkbox that
 * decides whether "PermissionType" or "RequiredPermission" is a parameter point of the selected
 * element. refresh reads both points through TypesController and sets the checkbox, radio buttons
 * and combo to match. The checkboxes go through a shared listener into handleCheckboxSelection.
 * The radio buttons and combo instead create an ExecuteMethodCommand on selection. In every case
 * the command's string matches a public method name below: onParmCopCheckBoxSelection,
 * onPermissionTypeChange or onComboInputChange. Each of those writes back through TypesController,
 * sets the element's dirty flags and marks the editor dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PITreaderAuthorisationSection extends AbstractSection {

	/**
	 * Kept in a field so removeListeners detaches the same instance that addListeners attached to
	 * both checkboxes.
	 */
	private SelectionAdapter _chkbListener;

	/**
	 * When checked, the matching value is a parameter point of category PARAMETERS; refresh
	 * derives the checked state from that category.
	 */
	private MultiCheckBox _permissionTypeUseParmater;
	private MultiCheckBox _requiredPermissionUseParmater;

	/**
	 * Radio buttons whose data strings "0", "1" and "2" are written as the PermissionType value;
	 * refresh maps the same numbers back to these buttons.
	 */
	private MultiButton _equal;
	private MultiButton _lessEqual;
	private MultiButton _greaterEqual;

	/**
	 * Lists the RequiredPermission values "1" to "64"; it is enabled only while its checkbox is
	 * checked.
	 */
	private MultiCombo _reqPermissionCombo;

	private Label _reqPermissionLbl;

	protected static Logger _logger = PlatformCorePlugin.getLogger(PITreaderAuthorisationSection.class);
		

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		// The single-column layout stacks the permission type group above the required permission
		// group.
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);		

		createPermissionTypeGroup(composite);

		createRequiredPermissionGroup(composite);
	}

	/**
	 * Builds the group with its checkbox and, beneath it, an indented row holding the label and
	 * the value combo.
	 */
	private void createRequiredPermissionGroup(Composite composite) {
		Group groupComp = 
				MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.Required_Permission, 1);		

		_requiredPermissionUseParmater = 
				(MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(groupComp, PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);

		Composite textComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(groupComp, 2);
		GridData gDataStart = new GridData();
		// The indent of 20 and span of 2 place the label and combo row under the checkbox,
		// covering both columns of the inner grid.
		gDataStart.horizontalIndent = 20;
		gDataStart.horizontalSpan = 2;
		textComposite.setLayoutData(gDataStart);

		_reqPermissionLbl = widgetFactory.createLabel(textComposite, PASmultiMessages.Required_permission_value_required);		
		_reqPermissionLbl.setToolTipText("RequiredPermission");

		_reqPermissionCombo = MultiWidgetFactory.getInstance().createMultiCombo(textComposite);

		// Index i holds i+1, so index 0 shows "1" and index 63 shows "64"; zero is not offered as
		// a choice.
		String[] numbers = new String[64];
		for (int i = 0; i <= 63; i++){
			numbers[i] = String.valueOf(i+1);
		}
		_reqPermissionCombo.setItems(numbers);
		_reqPermissionCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				ExecuteMethodCommand emc = new ExecuteMethodCommand("onComboInputChange");
				return emc;
			}

		});
		_reqPermissionCombo.setLayoutData(getTextFieldGridData());	
		_reqPermissionCombo.setToolTipText("RequiredPermission");
	}

	/**
	 * Builds the group with its checkbox and a nested, indented group of three mutually exclusive
	 * radio buttons.
	 */
	private void createPermissionTypeGroup(Composite composite) {
		Group groupComp = 
				MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.Permission_Type, 1);
						
		_permissionTypeUseParmater = 
				(MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(groupComp, PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);		

		//Permission type group
		Group typePermissionGroup = 
		MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComp, PASmultiMessages.Type_of_permission_evaluation, 1);
		GridData gDataStart = new GridData();
		gDataStart.horizontalIndent = 20;		
		typePermissionGroup.setLayoutData(gDataStart);
		
		_equal = 
		(MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(typePermissionGroup, PASmultiMessages.Permission_equal_RequiredPermission);				
		_equal.setToolTipText(PASmultiMessages.Permission_equal_RequiredPermission);
		// "0" is the PermissionType value stored when this button is chosen and matches case 0 in
		// refresh.
		_equal.setData("0");
		_equal.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onPermissionTypeChange");
				  
			}

		});
		
		_lessEqual = 
		(MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(typePermissionGroup, PASmultiMessages.Permission_less_equal_RequiredPermission);
		_lessEqual.setToolTipText(PASmultiMessages.Permission_less_equal_RequiredPermission);
		_lessEqual.setData("1");
		_lessEqual.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
			    return new ExecuteMethodCommand("onPermissionTypeChange");
				
			}

		});
		
		_greaterEqual = 
		(MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(typePermissionGroup, PASmultiMessages.Permission_greater_equal_RequiredPermission);		
		_greaterEqual.setToolTipText(PASmultiMessages.Permission_greater_equal_RequiredPermission);
		_greaterEqual.setData("2");
		_greaterEqual.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onPermissionTypeChange"); 				
			}

		});
		
	}

	/**
	 * Reacts only to the required permission combo and stores its selected string, for example
	 * "12", as the RequiredPermission value.
	 */
	public void onComboInputChange(Object srcWidget){
		if(srcWidget == _reqPermissionCombo){
			TypesController controller = TypesController.getInstance(getElement());
			_logger.debug("Updating required permission to " + _reqPermissionCombo.getSelection());
			controller.updateParameterPointValue(getElement(), "RequiredPermission", _reqPermissionCombo.getSelection()); 
		
			getElement().setDirtyFlags();
			markEditorDirty();
		}	
	}
	
	/**
	 * A point counts as a parameter only when it exists and its category is PARAMETERS; a missing
	 * point takes the disabled branch.
	 */
	@Override
	public void refresh() {
		super.refresh();
		
		TypesController controller = TypesController.getInstance(getElement());
		
		// Get the parameter "PermissionType"
		InterfaceDescription permissionTypeIfeDesc = controller.getParameterPoint(getElement(), "PermissionType");
		boolean permissionTypeParamEnabled = (permissionTypeIfeDesc != null) && permissionTypeIfeDesc.getCategory().equals(InterfaceCategory.PARAMETERS);
		
		if (permissionTypeParamEnabled){
			_permissionTypeUseParmater.setSelection(true);			
			// parseInt throws NumberFormatException on a non-numeric value; a number other than 0,
			// 1 or 2 leaves the radio selections as they were but still enables them.
			int permissionTypeValue = Integer.parseInt(permissionTypeIfeDesc.getValue());
			switch(permissionTypeValue) {				   
			   case 0 :
			      _equal.setSelection(true);
			      _lessEqual.setSelection(false);
			      _greaterEqual.setSelection(false);
			      break;
			   case 1 :
				  _lessEqual.setSelection(true);	
				  _equal.setSelection(false);
				  _greaterEqual.setSelection(false);
			      break;
			   case 2 :
			      _greaterEqual.setSelection(true);
				  _equal.setSelection(false);
				  _lessEqual.setSelection(false);
			      break;			      
			}
			_equal.setEnabled(true);
			_lessEqual.setEnabled(true);
			_greaterEqual.setEnabled(true);			
		} else {
			// Not a parameter: all three buttons are disabled and deselected, so no comparison
			// appears chosen.
			_permissionTypeUseParmater.setSelection(false);
			_equal.setEnabled(false);
			_lessEqual.setEnabled(false);
			_greaterEqual.setEnabled(false);
			_equal.setSelection(false);
			_lessEqual.setSelection(false);
			_greaterEqual.setSelection(false);
			
		}
		
		InterfaceDescription requiredPermissionIfeDesc = controller.getParameterPoint(getElement(), "RequiredPermission");
		boolean requiredPermissionParamEnabled = (requiredPermissionIfeDesc != null) && requiredPermissionIfeDesc.getCategory().equals(InterfaceCategory.PARAMETERS);		
		
		if (requiredPermissionParamEnabled){
			_requiredPermissionUseParmater.setSelection(true);
			_reqPermissionCombo.setEnabled(true);
			_reqPermissionLbl.setEnabled(true);
			
			String requiredPermissionValue = requiredPermissionIfeDesc.getValue();
			_reqPermissionCombo.select(requiredPermissionValue);			
		}else{
			_requiredPermissionUseParmater.setSelection(false);
			// Shows "1" while disabled, the same default that onParmCopCheckBoxSelection passes to
			// togglePapstoCopsAndPaps for RequiredPermission.
			_reqPermissionCombo.select("1"); //Default value is 1
			_reqPermissionCombo.setEnabled(false);
			_reqPermissionLbl.setEnabled(false);
		}
		
	}

	@Override
	void addListeners() {
		// One listener serves both checkboxes; onParmCopCheckBoxSelection tells them apart by
		// comparing the source widget.
		_chkbListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleCheckboxSelection((Button) e.widget);
			}
		};

		_permissionTypeUseParmater.addSelectionListener(_chkbListener);
		_requiredPermissionUseParmater.addSelectionListener(_chkbListener);
	}

	@Override
	void removeListeners() {
		// SWT throws an SWTException when a method is called on a disposed widget, so each
		// checkbox is checked before its listener is removed.
		if (!_permissionTypeUseParmater.isDisposed()){
			_permissionTypeUseParmater.removeSelectionListener(_chkbListener);
		}
		if (!_requiredPermissionUseParmater.isDisposed()){
			_requiredPermissionUseParmater.removeSelectionListener(_chkbListener);
		}
	}
	
	protected void handleCheckboxSelection(Button widget) {
		try {
			// The checkbox state and the widget itself go in as named parameters. The command then
			// calls onParmCopCheckBoxSelection with the widget as its source.
			ExecuteMethodCommand emc = new ExecuteMethodCommand("onParmCopCheckBoxSelection");
			emc.addParameter("SelectedValue", widget.getSelection());
			emc.addParameter("SourceWidget", widget);
			emc.executeCommand();
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
            _logger.error("Unable to execute command.");
            _logger.error(ex.getLocalizedMessage());
            // widgetSelected cannot throw a checked exception, so after logging, the failure is
            // rethrown unchecked.
            throw new RuntimeException(ex);
		}
		
	}
	
	/**
	 * SWT also sends a selection event to the radio button that loses selection. The getSelection
	 * guard skips that button, so only the newly chosen button writes its data string; for
	 * example, _greaterEqual writes "2".
	 */
	public void onPermissionTypeChange(Object srcWidget) {	
		MultiButton srcRadioBtn = (MultiButton)srcWidget;
		if (srcRadioBtn.getSelection()) {
			TypesController controller = TypesController.getInstance(getElement());
			if (srcRadioBtn == _equal) {
				_logger.debug("Updating permission type to " + srcRadioBtn.getData());
				controller.updateParameterPointValue(getElement(), "PermissionType", (String) srcRadioBtn.getData());

				getElement().setDirtyFlags();
				markEditorDirty();
			} else if (srcRadioBtn == _lessEqual) {
				_logger.debug("Updating permission type to " + srcRadioBtn.getData());
				controller.updateParameterPointValue(getElement(), "PermissionType", (String) srcRadioBtn.getData());

				getElement().setDirtyFlags();
				markEditorDirty();
			} else if (srcRadioBtn == _greaterEqual) {
				_logger.debug("Updating permission type to " + srcRadioBtn.getData());
				controller.updateParameterPointValue(getElement(), "PermissionType", (String) srcRadioBtn.getData());

				getElement().setDirtyFlags();
				markEditorDirty();
			}
		}
	}
	
	public void onParmCopCheckBoxSelection(Object src) {
		Button chkbox = (Button) src;
		boolean changesMade = false;
    // Branches on which checkbox fired; any other source leaves changesMade false and nothing is
    // marked dirty.
    if (chkbox == _permissionTypeUseParmater) {
			// isParameter
			TypesController.getInstance(getElement()).togglePapstoCopsAndPaps(getElement(), new String[]{"PermissionType"}, new String[]{"0"}, !chkbox.getSelection());
			if (chkbox.getSelection()) {
				// Preselecting _equal keeps the radio buttons in line with the default "0" passed
				// just above.
				_equal.setSelection(true);
				_lessEqual.setSelection(false);
				_greaterEqual.setSelection(false);
				
				_equal.setEnabled(true);
				_lessEqual.setEnabled(true);
				_greaterEqual.setEnabled(true);							
			} else {
				_equal.setEnabled(false);
				_lessEqual.setEnabled(false);
				_greaterEqual.setEnabled(false);
				_equal.setSelection(false);
				_lessEqual.setSelection(false);
				_greaterEqual.setSelection(false);
			}
			changesMade = true;
		} else if (chkbox == _requiredPermissionUseParmater){
			// Same toggle for RequiredPermission, with "1" as the default value passed.
			TypesController.getInstance(getElement()).togglePapstoCopsAndPaps(getElement(), new String[]{"RequiredPermission"}, new String[]{"1"}, !chkbox.getSelection());
			if (chkbox.getSelection()) {
				_reqPermissionCombo.setEnabled(true);
				_reqPermissionLbl.setEnabled(true);				
			} else {
				_reqPermissionCombo.setEnabled(false);
				// Resetting the combo to "1" matches the default passed to the toggle above.
				_reqPermissionCombo.select("1"); 
				_reqPermissionLbl.setEnabled(false);
			}
			changesMade = true;
		}

		// After either checkbox changes, the element is flagged, the edit part is laid out again
		// and the editor is refreshed so the diagram shows the change.
		if (changesMade) {
			getElement().setDirtyFlags();
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}
	}

}
