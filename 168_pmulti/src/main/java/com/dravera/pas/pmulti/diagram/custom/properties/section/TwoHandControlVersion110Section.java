/*
 * Controls one option of a two-hand control block: a check box for EnableDeactivationInput.
 * Checking it adds a BOOL input named Deactivate, with the hardware-points category and SAFE type,
 * and stores "true". Unchecking removes that input and stores "false". refresh copies the stored
 * parameter back into the box. The selection command is attached while the controls are built, not
 * in setInput.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TwoHandControlVersion110Section extends AbstractSection {
		
	/**
	 * Package-private and null until createControls runs, which is why refresh checks it before
	 * use.
	 */
	MultiButton _enableDeactivationInput;			
	
	
	public TwoHandControlVersion110Section() {
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);

		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		createResetGroup(groupComposite);
	}
	
	private void createResetGroup(Composite composite) {
		_enableDeactivationInput = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.THB_EnableDeactivationInput);
		_enableDeactivationInput.setToolTipText("EnableDeactivationInput");
		// The string "onSelectionChange" must match the handler method name below.
		_enableDeactivationInput.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onSelectionChange");
			}
		});
		
	}
	
		
	@Override
	public void refresh() {
		super.refresh();
		
		// Protects against refresh being called before createControls has created the check box.
		if (_enableDeactivationInput == null)
			return;
		
		String strResetType = getElement().getParameterPointValue("EnableDeactivationInput");
		// parseBoolean gives true only for "true" in any letter case; a missing parameter gives
		// false, so the box is unchecked.
		boolean value = Boolean.parseBoolean(strResetType);
		if (value){
			_enableDeactivationInput.setSelection(true);
		}else{
			_enableDeactivationInput.setSelection(false);
		}		
	}
	

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
		
	/**
	 * The input is changed before the parameter in both branches. Only the parameter writes are
	 * merged into status, which is printed to standard output and not shown to the user.
	 */
	public void onSelectionChange(Object srcWidget){
		MultiButton srcCheckBox=(MultiButton)srcWidget;
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		if(srcCheckBox.getSelection()){
			// Adds the Deactivate input each time the box is checked; whether a second check would
			// create a duplicate depends on addInput.
			PropertyUtils.addInput(getElement(), "Deactivate", "BOOL", InterfaceCategory.HARDWARE_POINTS,Safetytype.SAFE);

			status.merge(controller.updateParameterPointValue(getElement(), "EnableDeactivationInput",
					String.valueOf(true)));

		}else{
			// Removes the input by its name, Deactivate, which must match the name used by
			// addInput above.
			PropertyUtils.removeInput( "Deactivate", getElement());

			status.merge(controller.updateParameterPointValue(getElement(), "EnableDeactivationInput",
					String.valueOf(false)));
		}
		System.out.println("[MultiModelRef] TwoHandControlVersion110Section.onSelectionChange():"+status);

		// Marks the editor dirty in both branches; unlike the other sections' handlers, the edit
		// part is not refreshed here.
		markEditorDirty();
	}
}
