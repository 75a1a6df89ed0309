/*
 * Provides a property tab with two combos and a checkbox bound to the OperatingMode, CycleMode and
 * RunUpIntervention parameter points of the selected element. OperatingMode is shown as two
 * message-bundle labels but stored as "1" or "2", so operModeNames translates each label to its
 * code on write and is scanned in reverse on refresh. CycleMode stores the chosen item text "1" to
 * "5" directly. Both combos share onComboSelection, which tells them apart by identity, while the
 * checkbox uses onCheckBoxSelection; each handler merges the controller's status and prints it.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSLightCurtainBreakSection extends AbstractSection{

	private MultiCombo _operMode;
	private MultiCombo _cycleMode;
	MultiButton _runupIntervention;
	
	/**
	 * Keys are the displayed option labels and values are the stored codes; the map is filled once
	 * in addItemsToOperMode and read in both directions.
	 */
	HashMap<String,String>operModeNames = new HashMap<String, String>();
	
	
	public FSLightCurtainBreakSection(){		
	}
	
	@Override	
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite composite = getWidgetFactory().createComposite(parent);
		
		
		//create a layout for the tab
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);		
		composite.setLayout(layout);

		//create a group and add all the composites to it.
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		
		//create the Label and the Combo
		Composite comboComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(groupComposite, 2, true);		
		Label locMeasLabel = widgetFactory.createLabel(comboComposite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_OperatingMode);
		locMeasLabel.setToolTipText("OperatingMode");		

		//create the Combo Box
		_operMode = MultiWidgetFactory.getInstance().createMultiCombo(comboComposite);
		_operMode.getCCombo().setToolTipText("OperatingMode");
		_operMode.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onComboSelection");	
			}
		});	
		_operMode.setEditable(false);	
		
		addItemsToOperMode();
		
		//Cycle Mode 
		Label cycleModeLbl = widgetFactory.createLabel(comboComposite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_cycleMode);
		cycleModeLbl.setToolTipText("CycleMode");		
		_cycleMode = MultiWidgetFactory.getInstance().createMultiCombo(comboComposite);
		_cycleMode.getCCombo().setToolTipText("CycleMode");
		_cycleMode.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onComboSelection");	
			}
		});	
		_cycleMode.setEditable(false);	
		
		// The items are the strings "1" through "5", the same text that is stored as CycleMode and
		// matched by select in refresh.
		for (int i=1; i<=5;i++){
			_cycleMode.add(String.valueOf(i));
		}
		
		//CheckBox
		_runupIntervention = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(groupComposite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_RunupIntervention);
		_runupIntervention.setToolTipText("RunUpIntervention");
		_runupIntervention.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onCheckBoxSelection");	
			}
		});
	}
	

	
	/**
	 * creates the items for the OperMode combo
	 */
	private void addItemsToOperMode(){
		
		// The map entry and the combo item use the same label string, so the selected text in
		// onComboSelection is a key; for example, picking Option2's label stores "2".
		operModeNames.put(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_OperMode_Option1, "1");
		operModeNames.put(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_OperMode_Option2, "2");
		_operMode.add(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_OperMode_Option1);
		_operMode.add(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_OperMode_Option2);
	}
	
	
	@Override
	public void refresh() {
		super.refresh();
		
		//reset the Runup Intervention
		_runupIntervention.setSelection(false);
		String runUp = this.getElement().getParameterPointValue("RunUpIntervention");
		_runupIntervention.setSelection(Boolean.parseBoolean(runUp));
		
		//reset the combo for Oper Mode
		String operMode = this.getElement().getParameterPointValue("OperatingMode");		
		Set<String> keySet = operModeNames.keySet();
		// Reverse lookup over the two entries: a stored "1" selects Option1's label, and a value
		// matching neither leaves the combo's selection as it was.
		for (String key:keySet){			
			if (operModeNames.get(key).equals(operMode)){
				_operMode.select(key);
				break;
			}
		}
		
		//check the Cycle Mode
		String cycleMode = this.getElement().getParameterPointValue("CycleMode");		
		// Selection is by item text, so a stored value from "1" to "5" picks that item.
		_cycleMode.select(cycleMode);		
	}
	
	 public void onComboSelection(Object srcWidget){
		 
		 TypesController controller = TypesController.getInstance(getElement());
		 MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		 
		 // The two combos share this handler, and identity on srcWidget decides which parameter is
		 // written; any other source writes nothing.
		 if (srcWidget == _operMode){
			 String selection = _operMode.getSelection();
		 
			 //map the displayed name to the OperatingMode value
			 String operMode = operModeNames.get(selection);			 
			 status.merge(controller.updateParameterPointValue(getElement(), "OperatingMode",operMode));
		 }
		 if (srcWidget == _cycleMode){
			 status.merge(controller.updateParameterPointValue(getElement(), "CycleMode",_cycleMode.getSelection()));
		 }
		 // The status is only printed to standard output, so a failed update is not shown in the
		 // tab.
		 System.out.println("[MultiModelRef] FSLightCurtainBreakSection.onComboSelection():"+status);
	 }
	 
	 public void onCheckBoxSelection(Object srcWidget){
		 TypesController controller = TypesController.getInstance(getElement());
		 MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		 // The handler reads the field rather than srcWidget and writes "true" or "false" from the
		 // checkbox's current state.
		 status.merge(controller.updateParameterPointValue(getElement(), "RunUpIntervention",String.valueOf(_runupIntervention.getSelection())));
		 System.out.println("[MultiModelRef] FSLightCurtainBreakSection.onCheckBoxSelection():"+status);
	 }
	
	
	@Override
	void addListeners() {
	}	
	
	@Override
	void removeListeners() {
	}
}
