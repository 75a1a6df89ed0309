/*
 * Property section for a dual analogue input that adds a tolerance group and replaces the
 * inherited override group with a three-way radio choice, a specified-value field and a maximum
 * duration. createControls builds the parent's widgets first and then the tolerance rows. refresh
 * then reads each parameter point of the selected element into those widgets. Edits come back
 * through ExecuteMethodCommand objects that name a handler (onToleranceChange or onOverrideChange)
 * and, for text fields, a matching Validate method; each handler writes accepted values through
 * TypesController and marks the editor dirty. Tolerance is stored as an integer a hundred times
 * the displayed value, and its current or voltage equivalent is recomputed whenever it is shown or
 * changed.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSAnalogueInputDualSection extends FSAnalogueInputSingleSection {
	/**
	 * Stored ValueAtOverride codes: 1 selects the last output and 2 the non-overridden output;
	 * refresh treats every other number as a specified value and shows it in the text field.
	 */
	private static final int OVERRIDE_LAST_OUTPUT = 1;

	private static final int OVERRIDE_OUTPUT_NON_OVERRIDEN = 2;
	/**
	 * Editable tolerance; it shows the stored Tolerance parameter divided by 100 and is checked
	 * against the 0 to 5 bounds when edited.
	 */
	MultiText _toleranceValue;
	/**
	 * Read-only tolerance converted with the current factor; left empty while the voltage button
	 * is selected.
	 */
	MultiText _currentEquivalent;
	/**
	 * Read-only tolerance converted with the voltage factor; left empty while the current button
	 * is selected.
	 */
	MultiText _voltageEquivalent ;
	/**
	 * Editable ToleranceDelay, checked against the 0 to 3000 bounds and stored as typed.
	 */
	MultiText _toleranceDelay;

	
	 MultiButton _lastOutputBtn ;
	 MultiButton _outputNonOverridenBtn ;
	MultiButton _specifiedValueBtn ;
	/**
	 * Warning labels are set from _warningMessage after each check of their field.
	 */
	MultiLabel _toleranceValueWarningLbl ;
	MultiLabel _toleranceDelayWarningLbl ;

	


	/**
	 * The tolerance group is added to groupComposite only after the parent has built its own
	 * controls.
	 */
	@Override
	public void createControls(Composite  parent,TabbedPropertySheetPage  tabbedPropertySheetPage ){
		super.createControls(parent, tabbedPropertySheetPage);
		
		 createToleranceGroup(groupComposite) ;
	}
	
		
	/**
	 * Builds a three-column grid in which each row is a label, a text field and a third cell. The
	 * tolerance and delay rows put a warning label in that cell; the two equivalent rows put an
	 * empty label there so that the next row starts in the first column.
	 */
	private void createToleranceGroup(Composite composite) {
		
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Tolerance,3) ;
		//Label Text
		
		Label tolerance = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRange) ;
		tolerance.setToolTipText("Tolerance") ;
		_toleranceValue = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6, true) ;
		_toleranceValue.setToolTipText("Tolerance") ;
		_toleranceValue.setLayoutData(getTextFieldGridData()) ;
		_toleranceValueWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group) ;
		_toleranceValueWarningLbl.setLayoutData(getCommentFieldGridData()) ;
		
		// Both strings match methods of this class: onToleranceChange stores the value and
		// onToleranceChangeValidate only refreshes the warning.
		_toleranceValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onToleranceChange","onToleranceChangeValidate")) ;
		
		tolerance = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_CurrentEquivalent) ;
		tolerance.setToolTipText("Tolerance") ;
		_currentEquivalent = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6, true) ;
		_currentEquivalent.setToolTipText("ToleranceCurrent") ;
		// The equivalents are outputs of setToleranceEquivalent, so they are neither editable nor
		// enabled.
		_currentEquivalent.setEditable(false) ;
		_currentEquivalent.setEnabled(false) ;
		_currentEquivalent.setLayoutData(getTextFieldGridData()) ;
		widgetFactory.createLabel(group,"") ;
		
		tolerance = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_VoltageEquivalent) ;
		tolerance.setToolTipText("Tolerance") ;
		_voltageEquivalent = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6, true) ;
		_voltageEquivalent.setToolTipText("ToleranceVoltage") ;
		_voltageEquivalent.setEditable(false) ;
		_voltageEquivalent.setEnabled(false) ;
		_voltageEquivalent.setLayoutData(getTextFieldGridData()) ;
		widgetFactory.createLabel(group,"") ;
		
		tolerance = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceDelay) ;
		tolerance.setToolTipText("Tolerance") ;
		_toleranceDelay = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group,4, true) ;
		_toleranceDelay.setToolTipText("ToleranceDelay") ;
		_toleranceDelay.setLayoutData(getTextFieldGridData()) ;
		
		_toleranceDelayWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group) ;
		_toleranceDelayWarningLbl.setLayoutData(getCommentFieldGridData()) ;
		_toleranceDelayWarningLbl.setData("_toleranceDelayWarningLbl");
		// The delay field shares the tolerance handlers, which tell the two sources apart by
		// comparing the widget passed in.
		_toleranceDelay.setExecuteCommandOnModification(new ExecuteMethodCommand("onToleranceChange","onToleranceChangeValidate")) ;

		
		
	}




	/**
	 * Replaces the parent's override group: the radio choice sits in an inner group and the max
	 * duration row follows in the outer group. It assigns the inherited _specifiedValue,
	 * _specifiedValueWarningLabel, _maxDuration and _maxDurationWarningLbl fields, which refresh
	 * and onOverrideChange read.
	 */
	@Override
	protected void createOverrideGroup(Composite composite) {
	Group 	overrideGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Override,1) ;
	Group 	valueAtoverrideGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(overrideGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_OverrideLable,1) ;
	
	 _lastOutputBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(valueAtoverrideGroup,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LastOutputValue) ;
	_lastOutputBtn.setToolTipText("ValueAtOverride") ;
	// Each selection asks the factory for a new command. All three radios route to
	// onOverrideChange with no validator.
	_lastOutputBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

		@Override
		public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand("onOverrideChange");
		}
	});
	//Create Non-Overriden Button and  Radio Button
	
	 _outputNonOverridenBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(valueAtoverrideGroup,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_NonOverridenValue) ;
	_outputNonOverridenBtn.setToolTipText("ValueAtOverride") ;
	_outputNonOverridenBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

		@Override
		public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand("onOverrideChange");
		}
	});
		
		
	//Create Specified Button and Text
		Composite specifiedComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(valueAtoverrideGroup,3,true) ; 
	 // The specified-value radio sits in its own three-column composite with its text and warning
	 // label, apart from the other two radios, so onOverrideChange clears the other selections
	 // itself.
	 _specifiedValueBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(specifiedComposite,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SpecifiedValue) ;
	_specifiedValueBtn.setToolTipText("ValueAtOverride") ;
	_specifiedValueBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

		@Override
		public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand("onOverrideChange");
		}
	});
		
	_specifiedValue = (MultiText)MultiWidgetFactory.getInstance().createMultiText(specifiedComposite,5, true) ;
	_specifiedValue.setToolTipText("ValueAtOverride") ;
	// Typing here triggers onOverrideChange, which stores the text only if isSpecifiedValueInRange
	// accepts it.
	_specifiedValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onOverrideChange","onOverrideChangeValidate")) ;
	
	_specifiedValue.setLayoutData(getTextFieldGridData()) ;
	_specifiedValueWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(specifiedComposite) ; 
	_specifiedValueWarningLabel.setLayoutData(getCommentFieldGridData()) ;
	_specifiedValueWarningLabel.setData("_specifiedValueWarningLabel");
	
	// Max Duration Override
	Composite maxDurationComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(overrideGroup, 3) ;
	Label maxDuration = widgetFactory.createLabel(maxDurationComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MaxDuration) ;
	maxDuration.setToolTipText("MaxDurationOverride") ;
	_maxDuration = (MultiText)MultiWidgetFactory.getInstance().createMultiText(maxDurationComposite,3, true) ;
	_maxDuration.setToolTipText("MaxDurationOverride") ;
	// Checked against the 0 to 480 bounds and stored as MaxDurationOverride.
	_maxDuration.setExecuteCommandOnModification(new ExecuteMethodCommand("onOverrideChange","onOverrideChangeValidate")) ;
	
	_maxDuration.setLayoutData(getTextFieldGridData()) ;
	_maxDurationWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(maxDurationComposite) ; 
	_maxDurationWarningLbl.setLayoutData(getCommentFieldGridData()) ;
	}

	/**
	 * Blanks every warning label of this section, inherited ones included, so a refresh starts
	 * without stale warnings.
	 */
	private void clearwarninglabels() {
		clearWrningLabel(_lowLimitWarningLbl);
		clearWrningLabel(_highLimitWarningLbl);
		clearWrningLabel(_lowRawRangeWarningLbl);
		clearWrningLabel(_highRawRangeWarningLbl);
		clearWrningLabel(_scaledRangeLowWarningLbl);
		clearWrningLabel(_scaledRangeHighWarningLabel);
		clearWrningLabel(_valueAtErrorWarningLbl);
		clearWrningLabel(_specifiedValueWarningLabel);
		clearWrningLabel(_maxDurationWarningLbl);
		clearWrningLabel(_toleranceDelayWarningLbl);
		clearWrningLabel(_toleranceValueWarningLbl);
		
	}

	@Override
	public void refresh() {
		// A protected page makes the section read-only; nothing in this method switches it back.
		if(getElement()!=null && MultiModelUtils.checkProtection(getElement().getPage()))
		{
		setReadOnly(true);
		}	
		
		clearwarninglabels();
		// refresh can run before createControls has built the widgets; this null check stops it
		// before any widget is touched.
		if(_automaticResetButton==null)
			return;
		
		// All radios and the specified field are cleared first, so only the buttons that match the
		// stored values end up selected.
		_automaticResetButton.setSelection(false);
		_voltageButton.setSelection(false);
		_currentButton.setSelection(false);
		_lastOutputBtn.setSelection(false);
		_outputNonOverridenBtn.setSelection(false);
		_specifiedValueBtn.setSelection(false);
		_specifiedValue.setText("");
		_specifiedValue.setEnabled(false);
		

		String strResetType = getElement().getParameterPointValue("AutoReset");

		// Boolean.parseBoolean returns true only for "true", ignoring case; any other value,
		// including null, leaves automatic reset off.
		boolean autoReset = Boolean.parseBoolean(strResetType);
		if (autoReset) {
			_automaticResetButton.setSelection(true);
		}
		else {
			_automaticResetButton.setSelection(false);
		}
		
		String strInputType = getElement().getParameterPointValue("InputType");
	

		// true selects voltage and anything else selects current. This must run before
		// setTolerance, whose equivalent depends on which of the two is selected.
		boolean inputType = Boolean.parseBoolean(strInputType);
		if (inputType) {
			_voltageButton.setSelection(true);
		}
		else {
			_currentButton.setSelection(true);
		}
		
		String value = getElement().getParameterPointValue("LowLimit");
		setLowLimit(value);
		
		value = getElement().getParameterPointValue("HighLimit");
		setHighLimit(value);
		
		value = getElement().getParameterPointValue("RawRangeLow");
		setRawRangeLow(value);
		
		
		value = getElement().getParameterPointValue("RawRangeHigh");
		setRawRangeHigh(value);
		
		value = getElement().getParameterPointValue("ScaledRangeLow");
		_scaledRangeLow.setText(value);
		
		value = getElement().getParameterPointValue("ScaledRangeHigh");
		_scaledRangeHigh.setText(value);
		
		value = getElement().getParameterPointValue("Tolerance");
		 // Converts the stored hundredths to the displayed value and fills the matching equivalent
		 // field.
		 setTolerance(value);
		 
		 value = getElement().getParameterPointValue("ToleranceDelay");
			_toleranceDelay.setText(value);
			
		value = getElement().getParameterPointValue("ValueAtError");
		_valueAtError.setText(value);
		
		value = getElement().getParameterPointValue("ValueAtOverride");
		// The stored value must be an integer string, otherwise Integer.parseInt throws
		// NumberFormatException.
		int intValue = Integer.parseInt(value);
		switch(intValue)
		{
		case OVERRIDE_LAST_OUTPUT:
			_lastOutputBtn.setSelection(true);
			break ;
		case OVERRIDE_OUTPUT_NON_OVERRIDEN:
			_outputNonOverridenBtn.setSelection(true);
			break ;
		// Every code other than 1 or 2 selects the specified radio and shows the number. This
		// includes the 0 written when that radio is picked; a stored 37, for example, shows 37.
		default:
			_specifiedValueBtn.setSelection(true);
			_specifiedValue.setText(value) ;
			_specifiedValue.setEnabled(true);
			break ;
		}
		value = getElement().getParameterPointValue("MaxDurationOverride");
		_maxDuration.setText(value);
		
		 // The range and limit labels are updated from their getters after the values above are
		 // set.
		 _rawRangeLowLbl.setText(getRawRangeLowText()) ;
		_rawRangeHighLbl.setText(getRawRangeHighText()) ;
		_lowLimitLbl.setText(getLowLimitText()) ;
		_highLimitLbl.setText(getHighLimitText()) ;
	}

	/**
	 * Left empty, so these hooks add and remove no listeners; edits reach the model through the
	 * commands set on each widget.
	 */
	@Override
	void addListeners() {
	}
	

	@Override
	void removeListeners() {
	}
	
	
	/**
	 * Handles a change in the tolerance or delay field, chosen by comparing srcWidget with each
	 * field; any other widget changes nothing and only prints the status.
	 */
	public void onToleranceChange(Object srcWidget) {

		System.out.println("[MultiModelRef] FSAnalogueInputDualSection.onToleranceChange()");
		boolean isChanged = false;
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();		
		if (srcWidget == _toleranceValue) {
			String strValue = _toleranceValue.getText();
			// When isValidChar returns true, the method returns at once, storing nothing and
			// leaving the warning label as it is.
			if(isValidChar(strValue))
				return ;
			// Only values within the 0 to 5 bounds passed to isValid are stored. The warning label
			// is set from _warningMessage whether or not the value passed.
			if (isValid(strValue, 0.0f, 5.0f)) {
					updateToleranceFromScreen(strValue, controller, status);			
					isChanged = true;
				
			}			
			setWarningmessage(_warningMessage,_toleranceValueWarningLbl) ;
		}
		else if (srcWidget == _toleranceDelay) {
			String strValue = _toleranceDelay.getText();
			if (isValid(strValue, 0, 3000)) {
				status.merge(controller.updateParameterPointValue(getElement(),
						"ToleranceDelay", strValue));				
				isChanged = true;
			}
			setWarningmessage(_warningMessage,_toleranceDelayWarningLbl) ;	
		}
		
		// The editor is marked dirty only when a value was handed to the controller. The merged
		// status is only printed to the console.
		if (isChanged) {
			markEditorDirty();
		}
		System.out.println("[MultiModelRef] FSAnalogueInputDualSection.onToleranceChange():" + status);
		
	}


	/**
	 * Runs the same checks as onToleranceChange without writing to the model, so only the warning
	 * labels change.
	 */
	public void onToleranceChangeValidate(Object srcWidget) {
		
		if (srcWidget == _toleranceValue) {
			String strValue = _toleranceValue.getText();
			if(isValidChar(strValue))
				return ;
			isValid(strValue, 0.0f, 5.0f);				
			setWarningmessage(_warningMessage,_toleranceValueWarningLbl) ;
		}
		else if (srcWidget == _toleranceDelay) {
			String strValue = _toleranceDelay.getText();
			isValid(strValue, 0, 3000);
			setWarningmessage(_warningMessage,_toleranceDelayWarningLbl) ;	
		}
		
	}



	/**
	 * Reloads the displayed tolerance from the model and recomputes the equivalent; a stored 250,
	 * for example, becomes 2.5. Float.valueOf throws if the stored value is not a number.
	 */
	@Override
	protected void resetTolerance() {
		String value = getElement().getParameterPointValue("Tolerance");
				
		float floatValue = Float.valueOf(value);

 		floatValue = floatValue/100;
		_toleranceValue.setText(String.valueOf(floatValue)) ;

		setToleranceEquivalent( floatValue);
		
	}

	/**
	 * Inverse of setTolerance: the screen value is multiplied by 100 and rounded, so 2.5 is stored
	 * as 250 and 1.234 as 123. The equivalent is computed from the typed value, not the rounded
	 * one.
	 */
	private void updateToleranceFromScreen(String strValue, TypesController controller, MultiStatus status) {
		float value = Float.valueOf(strValue);
 		int intValue = Math.round(value*100);
		status.merge(controller.updateParameterPointValue(getElement(),"Tolerance",
				String.valueOf(intValue))) ;
		setToleranceEquivalent( value);
	}

	/**
	 * Same conversion as resetTolerance, applied to a value that refresh has already read.
	 */
	private void setTolerance(String strValue) {
		float floatValue = Float.valueOf(strValue);
		floatValue = floatValue/100;
		_toleranceValue.setText(String.valueOf(floatValue)) ;
		setToleranceEquivalent(floatValue);
	}

	/**
	 * Shows the tolerance in the unit of the selected input type and blanks the other equivalent
	 * field.
	 */
	private void setToleranceEquivalent(float floatValue) {
		if( _currentButton.getSelection())
		{
			// floatValue*100/10000 equals floatValue/100, so 2.5 gives 25.59*0.025 = 0.63975.
			double value = 25.59 * ((floatValue *100)/10000);
			// Adding 0.005 and then cutting the string to four characters rounds a value below 10
			// to two decimals: 0.63975 becomes 0.64475 and is shown as 0.64.
			value =  value+ .005 ;
			String strValue= String.valueOf(value);
			if(strValue.length()>4)
				strValue= strValue.substring(0,4) ;
			_currentEquivalent.setText(strValue);
			_voltageEquivalent.setText("");
		}
		else
		{
			// Same conversion with factor 10.23: 2.5 gives 0.25575, adding 0.005 gives 0.26075,
			// and it is shown as 0.26.
			double value = 10.23 * ((floatValue *100)/10000);
			value =  value+ .005 ;
			String strValue= String.valueOf(value);
			if(strValue.length()>4)
				strValue= strValue.substring(0,4) ;			
			_voltageEquivalent.setText(strValue);
			_currentEquivalent.setText("");	

			
		}
	}	
	
	

	/**
	 * Handles the three override radios, the specified-value text and the max duration text; each
	 * writes its own parameter through the controller.
	 */
	@Override
	public void onOverrideChange(Object srcWidget) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			boolean isChanged = false ;
			
			if (srcWidget instanceof MultiRadioButton) {
				final MultiRadioButton srcBtn = (MultiRadioButton) srcWidget;
				// Events from a radio that is being deselected are skipped, so only the newly
				// selected button writes a code.
				if (srcBtn.getSelection()) {
					{
						if (srcBtn ==_lastOutputBtn){
							_specifiedValue.setEnabled(false);
							//To Provide Valid Set of Behavior for fields, LastOutput and Non-Overriden radio fields
							// selection, enabling, disabling and clearing the value should be done
							status.merge(controller.updateParameterPointValue(getElement(), "ValueAtOverride",String.valueOf(OVERRIDE_LAST_OUTPUT))) ;
							isChanged = true ;
							// The other two radios are cleared by hand in every branch, which
							// keeps exactly one of the three selected across the two composites.
							_outputNonOverridenBtn.setSelection(false);
							_specifiedValueBtn.setSelection(false);
							_specifiedValue.setText("") ;
							}					
						else if(srcBtn ==_outputNonOverridenBtn){
							_specifiedValue.setText("");
							_specifiedValue.setEnabled(false);
							_lastOutputBtn.setSelection(false);
							_specifiedValueBtn.setSelection(false);
							status.merge(controller.updateParameterPointValue(getElement(), "ValueAtOverride",String.valueOf(OVERRIDE_OUTPUT_NON_OVERRIDEN))) ;
							isChanged = true ;
						}else{
							_outputNonOverridenBtn.setSelection(false);
							_lastOutputBtn.setSelection(false);
							_specifiedValue.setEnabled(true);
							// Writes code 0, which refresh later maps back to the specified radio,
							// then fills the text from the stored parameter so the field shows
							// what the controller kept.
							status.merge(controller.updateParameterPointValue(getElement(), "ValueAtOverride",String.valueOf(0))) ;
							_specifiedValue.setText(getElement().getParameterPointValue("ValueAtOverride")) ;
							isChanged = true ;
						}
						
						
					}
				}
			}
			else if (srcWidget == _specifiedValue) {
			String strValue = _specifiedValue.getText();
			// The typed value is stored only when isSpecifiedValueInRange accepts it.
			if (isSpecifiedValueInRange(strValue)) {
				status.merge(controller.updateParameterPointValue(getElement(), "ValueAtOverride" ,strValue));
				isChanged = true ;
			}		

			}
			else if (srcWidget == _maxDuration) {
			String strValue = _maxDuration.getText();
			// Checked against the 0 to 480 bounds. The warning label is updated whether or not the
			// value passed.
			if (isValid(strValue, 0, 480))
				{
				status.merge(controller.updateParameterPointValue(getElement(), "MaxDurationOverride" ,strValue));
				isChanged = true ;
				}
			setWarningmessage(_warningMessage,_maxDurationWarningLbl) ;
			}
			
			if(isChanged){
				markEditorDirty(); 
			}
			System.out.println("[MultiModelRef] FSAnalogueInputDualSection.onOverrideChange()" + status);
	}


	/**
	 * Checks the specified value or the max duration without writing either; only the max duration
	 * check updates a warning label here.
	 */
	@Override
	public void onOverrideChangeValidate(Object srcWidget) {
		
		if (srcWidget == _specifiedValue) {
			String strValue = _specifiedValue.getText();
			isSpecifiedValueInRange(strValue) ;
		}
		else if (srcWidget == _maxDuration) {
			String strValue = _maxDuration.getText();
			isValid(strValue, 0, 480);
			setWarningmessage(_warningMessage,_maxDurationWarningLbl) ;
		}
		
	}
	

	
}
