/*
 * Builds a property sheet section for a valve block with a valve-type combo, a feedback-loop check
 * box and two integer text fields, each paired with a warning label. Choosing a combo entry
 * reshapes the block's visible inputs and its Valve2_PI output, then stores ValveType as the index
 * plus one. refresh reads ValveType, FBLActiveAtValveOn and the two monitoring times back into the
 * widgets. Each text field runs an inner command that first checks the text is an integer and then
 * that it lies within lowRangeValue..highRangeValue before writing it to the model. The
 * field-to-label map filled at the end of createControls is what that integer check uses to find a
 * field's label.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SafetyValveSection extends AbstractSection 
{

	private MultiCheckBox _isFeedBackLoopChkBx;
	private MultiText _powerUpRangeSpinner;
	private MultiText _switchOffRangeSpinner;
	private MultiLabel _powerUpRangeLabel;
	private MultiLabel _switchOffRangeLabel;
	/**
	 * Keyed by the text field instances, so isValidString can find a label from the command's
	 * source widget.
	 */
	Map<MultiText, MultiLabel> _warningLabelMap = new HashMap<MultiText, MultiLabel>();
	private MultiCombo combo;
	/**
	 * Zero-based combo index; the stored ValveType parameter is this value plus one.
	 */
	private int comboSelectedIndex = 0;
    /**
     * The range is inclusive: 50 and 3000 pass, while 49 and 3001 get a warning and are not
     * written.
     */
    int lowRangeValue = 50;
    int highRangeValue = 3000;
    /**
	 * Creates the UI controls.
	 * @param parent 
	 * 					The parent UI component.
	 * @param tabbedPropertySheetPage 
	 * 					The tabbed property sheet page.
	 */
	public void createControls(Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
		super.createControls(parent, tabbedPropertySheetPage);
				
		// Create the composite.
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		// Created first, so the valve type row sits at the top of the one-column composite.
		createComboBox(composite);
		
		/**
		 * Check box for feed back loop
		 */
		_isFeedBackLoopChkBx = (MultiCheckBox)MultiWidgetFactory.getInstance()
			.createMultiCheckBox(composite,PASmultiMessages.FEEDBACK_LOOP_MONITORING);
		_isFeedBackLoopChkBx.setToolTipText("FBLActiveAtValveOn");
		// The command is built from the name of the public onButtonSelection method, so that
		// method's name and this string must stay in step.
		_isFeedBackLoopChkBx.setExecuteCommandOnSelection(new PropertyCommandFactory(){

/* (non-Javadoc)
 * @see com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory#create()
 */
public AbstractMultiTransactionalCommand create() {
	return new ExecuteMethodCommand("onButtonSelection");
}});
		
		Composite rangeGroup = getWidgetFactory().createComposite(composite);
		// Three columns so that each row holds a caption label, a text field and its warning
		// label, in the order they are created below.
		layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		rangeGroup.setLayout(layout);
		GridData data =MultiWidgetFactory.getInstance().createMultiGridData();
		rangeGroup.setLayoutData(data);
		Label monitoringON = widgetFactory.createLabel(rangeGroup,PASmultiMessages.SWITCHON_MONITORING);
		monitoringON.setToolTipText("SwitchOnMonitoringTOn");
		
		_powerUpRangeSpinner = new  MultiText(rangeGroup,SWT.BORDER);
		_powerUpRangeSpinner.setToolTipText("SwitchOnMonitoringTOn");
		_powerUpRangeSpinner.setLayoutData(getTextFieldGridData());
		
		_powerUpRangeLabel = MultiWidgetFactory.getInstance().createMultiLabel(rangeGroup);
		_powerUpRangeLabel.setLayoutData(getCommentFieldGridData());
        _powerUpRangeLabel.setData("_powerUpRangeLabel");
		
		Label monitoringOff = widgetFactory.createLabel(rangeGroup, PASmultiMessages.SWITCHOFF_MONITORING);
		monitoringOff.setToolTipText("SwitchOffMonitoringTOff");

		_switchOffRangeSpinner = new  MultiText(rangeGroup,SWT.BORDER);
		_switchOffRangeSpinner.setToolTipText("SwitchOffMonitoringTOff");
		_switchOffRangeSpinner.setLayoutData(getTextFieldGridData());
		
		_switchOffRangeLabel = MultiWidgetFactory.getInstance().createMultiLabel(rangeGroup);
		_switchOffRangeLabel.setLayoutData(getCommentFieldGridData());
        _switchOffRangeLabel.setData("_switchOffRangeLabel");
		
		// The command chooses which parameter to write by comparing its source widget with the two
		// fields, not from the property string given here.
		_powerUpRangeSpinner.setExecuteCommandOnModification(new RangeSpinnerChangeValueCommandWithRangeValidation("SwitchOnMonitoringTOn",lowRangeValue,highRangeValue));
		_switchOffRangeSpinner.setExecuteCommandOnModification(new RangeSpinnerChangeValueCommandWithRangeValidation("SwitchOffMonitoringTOff",lowRangeValue,highRangeValue));	
		// This must run after both fields and labels exist, because the map stores these instances
		// as keys and values.
		createWarningLabelMap();
	}

	private void createWarningLabelMap() {
		_warningLabelMap.put(_switchOffRangeSpinner, _switchOffRangeLabel);
		_warningLabelMap.put(_powerUpRangeSpinner, _powerUpRangeLabel);
	}

/**
 * Creates the valve type label and combo box.
 * @param safetyValveGroup
 * 					The parent composite.
 */
private void createComboBox(Composite safetyValveGroup) 
{
	Composite optionsComposite = MultiWidgetFactory.getInstance()
			.createMultiCompositeWithGridLayout(safetyValveGroup,2,true);
	Label comboLbl = widgetFactory.createLabel(optionsComposite, PASmultiMessages.VALVE_TYPE);
	comboLbl.setToolTipText("ValveType");
	combo = MultiWidgetFactory.getInstance().createMultiCombo(optionsComposite);
	combo.setToolTipText("ValveType");
	combo.setExecuteCommandOnSelection(new PropertyCommandFactory(){

		@Override
		public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand("onComboSelection");
		}});
	combo.setEditable(false);
	combo.add(PASmultiMessages.SINGLE_VALVE);
	combo.add(PASmultiMessages.DOUBLE_VALVE);
	combo.add(PASmultiMessages.DIRECTIONAL_VALVE);
}

public void onButtonSelection(Object srcWidget)
{	
	updateBlockData();		
}

/**
 * Picks a subset of the block type's input names by combo index: 0 gives entries 0, 2 and 4 (three
 * inputs), 1 gives 0, 2, 3 and 4 (four), and any other index gives all five. The block type must
 * therefore supply at least five names.
 */
private List<String> getInputInterfaceNames(int index)
{
	String[] interfaceNames = BlockUtils.getInputInterfaceNames(getElement().getBlockType());
	List<String> inputNames = new ArrayList<String>();
	if(index == 0) 
	{
		inputNames.clear();
		inputNames.add(interfaceNames[0]);
		inputNames.add(interfaceNames[2]);
		inputNames.add(interfaceNames[4]);
	}
	else if(index == 1) 
	{
		inputNames.clear();
		inputNames.add(interfaceNames[0]);
		inputNames.add(interfaceNames[2]);
		inputNames.add(interfaceNames[3]);
		inputNames.add(interfaceNames[4]);
	}
	else 
	{
		inputNames.clear();
		inputNames.add(interfaceNames[0]);
		inputNames.add(interfaceNames[1]);
		inputNames.add(interfaceNames[2]);
		inputNames.add(interfaceNames[3]);
		inputNames.add(interfaceNames[4]);
	}
	return inputNames;
}

/**
 * Returns, in input order, the names of inputs that are not in the wanted list. For example, going
 * from index 2 back to 0 keeps entries 0, 2 and 4, so the names at entries 1 and 3 are returned.
 */
private List<String> getInterfacesToBeRemoved(List<String> names,
		List<InputInterface> inputs) 
{
	List<String> removingList = new ArrayList<String>();
	for (InputInterface in : inputs) 
	{
		String name = in.getName();
		if(names.contains(name)) 
		{
			continue;
		}
		removingList.add(name);
	}
	return removingList;
}

/**
 * Adapts the block's inputs and outputs to the selected valve type
 * and stores the valve type.
 */
public void onComboSelection(Object srcWidget)
{
	TypesController controller = TypesController.getInstance(getElement());
	MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
	int selection = combo.getSelectionIndex();
	List<String> interfaceNames = getInputInterfaceNames(selection);
	List<String> interfacestoBeRemoved = new ArrayList<String>();
	// Compares how many inputs are visible now with how many the selected valve type needs, to
	// decide between removing and adding.
	int existingInputs = getElement().getVisibleInputInterfaces().size();
	int currentInputs = interfaceNames.size();
	
	if(existingInputs > currentInputs) 
	{
		// When shrinking, every visible input whose name is not wanted is removed by name.
		interfacestoBeRemoved = getInterfacesToBeRemoved(interfaceNames,getElement().getVisibleInputInterfaces());
		for(int i = 0; i < interfacestoBeRemoved.size(); i++) 
		{
			PropertyUtils.removeInput(interfacestoBeRemoved.get(i), getElement());
		}
	}
	else 
	{
		// When growing, only the 3→4, 4→5 and 3→5 transitions add inputs, and only the missing
		// names are added. Equal counts or any other pair add nothing.
		if(existingInputs == 3 && currentInputs == 4) 
		{
			// Position 2 of the index-1 list is the block type's entry 3, the only name that list
			// has beyond the index-0 list.
			PropertyUtils.addInput(getElement(), true, interfaceNames.get(2));
		}
		else if(existingInputs == 4 && currentInputs == 5) 
		{
			// Position 1 of the five-name list is entry 1, the only name missing from the
			// four-name list.
			PropertyUtils.addInput(getElement(), false, interfaceNames.get(1));
		}
		else if(existingInputs == 3 && currentInputs == 5) 
		{
			// Going from three to five adds entries 1 and 3, the two names absent from the index-0
			// list.
			PropertyUtils.addInput(getElement(), false, interfaceNames.get(1));
			PropertyUtils.addInput(getElement(), true, interfaceNames.get(3));
		}
	}

	// For selection 0 remove the Valve2_PI output, otherwise make sure it is visible
	if(selection == 0) 
	{
		PropertyUtils.removerOutput("Valve2_PI", getElement());
	}
	else
	{
		// The output is made visible only when no visible output already has that name, compared
		// ignoring case.
		boolean hasInterface = hasValve2PIInterface();
		if(hasInterface == false)
		{
			status.merge(controller.updateOutputInterfaceVisible(getElement(),"Valve2_PI",true));
		}
	}
	
	// The edit part is laid out again after the interface changes so the diagram shows the new
	// inputs and outputs.
	PropertyUtils.reLayout(_editPart);
	comboSelectedIndex = combo.getSelectionIndex();
	// For example, the directional valve at index 2 is stored as ValveType "3".
	final int valveType = comboSelectedIndex+1;
	status.merge(controller.updateParameterPointValue(getElement(),"ValveType",String.valueOf(valveType)));
	markEditorDirty();
}	
	
/**
 * Searches only the visible outputs and ignores case, so a hidden Valve2_PI counts as absent.
 */
private boolean hasValve2PIInterface() 
{
	List<OutputInterface> outs = getElement().getVisibleOutputInterfaces();
	for(OutputInterface out:outs)
	{
		if(out.getName().equalsIgnoreCase("Valve2_PI"))
			return true;
	}
	return false;
}	
	
	/**
	 * Refresh the contents of the control
	 */
	public void refresh() 
	{
		super.refresh();
		String valveType = getElement().getParameterPointValue("ValveType");
		// This reverses onComboSelection, so "3" selects index 2. A null or non-numeric ValveType
		// makes parseInt throw.
		int index = Integer.parseInt(valveType)-1;
		combo.select(index);
		comboSelectedIndex = index;
		String feedBack = 
			getElement().getParameterPointValue("FBLActiveAtValveOn");
		// parseBoolean returns true only for "true" in any letter case; null or any other text
		// unchecks the box.
		boolean feebBackActive = Boolean.parseBoolean(feedBack);
		
		_isFeedBackLoopChkBx.setSelection(feebBackActive);
		String switchOn = 
			getElement().getParameterPointValue("SwitchOnMonitoringTOn");
		// A missing parameter leaves the field's current text unchanged rather than clearing it.
		if (switchOn != null) {
			_powerUpRangeSpinner.setText(switchOn);
		}
		
		String switchOff= 
			getElement().getParameterPointValue("SwitchOffMonitoringTOff");
		
		if (switchOff != null) {
			_switchOffRangeSpinner.setText(switchOff);
		}
		
		}
	
	private void updateBlockData()
	{
		// The stored value is written as "true" or "false", the form that refresh reads back with
		// parseBoolean.
		boolean value = _isFeedBackLoopChkBx.getSelection();
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(controller.updateParameterPointValue(getElement(),"FBLActiveAtValveOn",String.valueOf(value)));
		System.out.println ("[MultiModelRef]"+" SafetyValveSection.updateBlockData():"+status);
		markEditorDirty();
	}
	
	void addListeners() 
	{
		
	} 

	void removeListeners() 
	{
		
	} 
	
	/**
	 * Special Command for Spinner Ranged Text
	 */
	class RangeSpinnerChangeValueCommandWithRangeValidation
		extends AbstractMultiTransactionalCommand {
		
		/**
		 * Kept from the constructor, but validate and doExecuteWithResult decide which field is
		 * involved from the source widget.
		 */
		String _propertyToChange;
		
		/**
		 * Held as long values, so comparisons with the int value widen that value to long.
		 */
		private long _lowValue, _highValue;
		
		/**
		 * Constructor
		 * @param propertyToChange
		 * @param lowValue
		 * @param highValue
		 */
		public RangeSpinnerChangeValueCommandWithRangeValidation (String propertyToChange,long lowValue, long highValue)
		{
			super(MultiModelUtils.getTransactionalEditingDomain
					(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			// Registers the section's undo context so this edit is recorded in the same undo
			// history as the section's other commands.
			addContext(SafetyValveSection.this.getUndoContext());
		}
		
		/**
		 * Only updates the warning labels and never writes to the model. The integer check comes
		 * first, so parseInt below cannot throw.
		 */
		@Override
		public void validate() 
		{
			// Check the range of the selected value.
			if(isValidString(getSelectedValue().toString(),getSouceWidget()))
			{
				if ( getSouceWidget() == _powerUpRangeSpinner)
				{
					int num = Integer.parseInt(getSelectedValue().toString());
					validPowerupValue(num,_powerUpRangeLabel);
				}
				
				if ( getSouceWidget() == _switchOffRangeSpinner)
				{
					int num = Integer.parseInt(getSelectedValue().toString());
					validPowerupValue(num,_switchOffRangeLabel);
				}
			}
			
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			
			boolean validRange;
			// If the text is not an integer, nothing is parsed or written and the integer warning
			// stays on the label.
			if(isValidString(getSelectedValue().toString(),getSouceWidget()))
			{
			TypesController controller = TypesController.getInstance(SafetyValveSection.this.getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			
				if ( getSouceWidget() == _powerUpRangeSpinner)
				{
					int num = Integer.parseInt(getSelectedValue().toString());
					validRange = validPowerupValue(num,_powerUpRangeLabel);
					// For example, "20" shows the lower-bound warning and writes nothing, while
					// "120" clears the label and is written to SwitchOnMonitoringTOn.
					if(validRange)
						status.merge(controller.updateParameterPointValue(SafetyValveSection.this.getElement(),"SwitchOnMonitoringTOn",getSelectedValue().toString()));
				}
				
				if ( getSouceWidget() == _switchOffRangeSpinner)
				{
					int num = Integer.parseInt(getSelectedValue().toString());
					validRange = validPowerupValue(num,_switchOffRangeLabel);
					if(validRange)
						status.merge(controller.updateParameterPointValue(SafetyValveSection.this.getElement(),"SwitchOffMonitoringTOff",getSelectedValue().toString()));
				}
			}
			// Returns an OK result even when the value was rejected and nothing was written.
			return CommandResult.newOKCommandResult();
		}
		
		/**
		 * Checks the value against the range and shows a warning on the label if it is outside.
		 * @param num
		 * @param label
		 * @return true if the value is within the range
		 */
		private boolean validPowerupValue(int num,MultiLabel label)
		{
			// A value below the low bound shows a message bound with that bound, for example 20
			// with 50. A value above the high bound shows a message bound with that bound, for
			// example 4000 with 3000. Either case sets the error icon; any other value clears both
			// the text and the image.
			boolean valid = true;
			if(num < _lowValue) {
				String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange,
						new Object[] {_lowValue});
				label.setText(getWarningMessage(message));
				label.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"));
				valid = false;
			} else if(num > _highValue) {
				String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange,
						new Object[] {_highValue});
				label.setText(getWarningMessage(message));
				
				label.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"));
				valid = false;
			} else {
				label.setText("");
				label.setImage(null);
				valid = true;
			}
			return valid;
		}
	private String getWarningMessage(String message) {
		// Joins the message's lines with no separator, so "a\nb" becomes "ab" and fits on a
		// one-line label.
		String[] messages = message.split("\n");
		String warningMsg = messages[0];
		for(int i=1;i<messages.length;i++) 
			{
			warningMsg+=messages[i];
			}
		return warningMsg;
	}

	/**
	 * Checks whether the value is an integer and updates the warning label of the widget.
	 * @param strValue
	 * @param key
	 * @return true if the value is an integer
	 */
	private boolean isValidString(String strValue,Object key)
		{
			try {
				// Rejects empty text, decimals and anything outside the int range, so "3000000000"
				// gets the range warning instead of a range check.
				Integer.valueOf(strValue);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.handledException("invalid value in textfield", nfe); //$NON-NLS-1$
				
				String validRange = 
					NLS.bind(
							PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
							new Object[] {_lowValue, _highValue});
				SafetyValveSection.this.setWarningmessage(validRange,_warningLabelMap.get(key));
				return false;
			}
			// Clears the field's warning on success. validPowerupValue may then set the same label
			// again with a range warning.
			SafetyValveSection.this.setWarningmessage("",_warningLabelMap.get(key));
			return true;
		}
	}
}
