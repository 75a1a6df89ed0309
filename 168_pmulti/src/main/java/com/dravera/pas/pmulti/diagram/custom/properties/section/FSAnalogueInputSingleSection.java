/*
 * Shows and edits the parameters of a single analogue input function block in a tabbed properties
 * section: reset type, input type, range monitoring limits, raw and scaled ranges, value at error
 * and override settings. createControls builds the widgets group by group and gives each one
 * handler names through ExecuteMethodCommand, and refresh copies the element's parameter point
 * values into the widgets. The on...Change handlers write through
 * TypesController.updateParameterPointValue and mark the editor dirty, while their
 * on...ChangeValidate twins only check the text and set warning labels. LowLimit, HighLimit,
 * RawRangeLow and RawRangeHigh are stored as integers a hundred times the shown value, so 4.0 on
 * screen is 400 in the model. The input type buttons decide the units and the valid range used by
 * every limit and raw range check.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class used to represent a FS_ANALOGUEINPUTSINGLE FUNCTIONBLOCK in the tabbed properties view.
 * It provides all relevant details from the block parameter data structure.
 * It listens and updates the model if any change occurs to any of the modifiable UI fields.
 */
public class FSAnalogueInputSingleSection extends AbstractSection {

	/**
	 * Stored ValueAtOverride value meaning last output. refresh selects the Last Output button
	 * only when the stored integer equals 1, which is why isSpecifiedValueInRange refuses 1 as a
	 * specified value.
	 */
	private static final int OVERRIDE_LAST_OUTPUT=1;
	/**
	 * Value put in the specified value field and stored when the Specified Value button is chosen;
	 * isSpecifiedValueInRange accepts it besides 3 to 32767.
	 */
	public static final int OVERRIDE_DEFAULT_SPECIFIED_OUTPUT=0;

	/**
	 * Check box whose selection mirrors the AutoReset parameter and decides whether the block has
	 * a Reset input.
	 */
	MultiButton _automaticResetButton;

	/**
	 * Radio buttons for the InputType parameter: voltage stands for "true" and current for
	 * "false". Their selection also drives getUnits, getMinRange and getMaxRange.
	 */
	MultiButton _currentButton;
	MultiButton _voltageButton;

	 /**
	  * Range monitoring limits in display units, a hundredth of the stored LowLimit and HighLimit.
	  */
	 MultiText _lowLimit;
	 MultiText _highLimit;

	 /**
	  * Raw range fields, also shown as a hundredth of the stored RawRangeLow and RawRangeHigh.
	  */
	 MultiText _rawRangeLow;
	 MultiText _rawRangeHigh;

	 /**
	  * Scaled range fields; their text is stored as typed, with no factor of 100.
	  */
	 MultiText _scaledRangeLow;
	 MultiText _scaledRangeHigh;

	 /**
	  * Radio buttons choosing between the last output and a specified value for ValueAtOverride.
	  */
	 MultiButton _lastOutputBtn;
	MultiButton _specifiedValueBtn;

	 /**
	  * The error value is stored as typed; the specified value field is enabled only while the
	  * Specified Value button is selected.
	  */
	 MultiText _valueAtError;
	 MultiText _specifiedValue;

	 /**
	  * Maximum override duration, accepted from 0 to 480 by onOverrideChange.
	  */
	 MultiText _maxDuration;

	/**
	 * Labels whose text carries the unit from getUnits and is rebuilt whenever the input type
	 * changes.
	 */
	protected Label _lowLimitLbl;
	protected Label _highLimitLbl;

	/**
	 * Each warning label sits to the right of its field in a three-column row and shows the
	 * message and image set by the validators.
	 */
	protected MultiLabel _lowLimitWarningLbl;
	protected MultiLabel _highLimitWarningLbl;

	protected MultiLabel _lowRawRangeWarningLbl;
	protected MultiLabel _highRawRangeWarningLbl;

	protected MultiLabel _valueAtErrorWarningLbl;
	protected MultiLabel _specifiedValueWarningLabel;

	protected MultiLabel _maxDurationWarningLbl;

	protected MultiLabel _scaledRangeLowWarningLbl;
	protected MultiLabel _scaledRangeHighWarningLabel;

	/**
	 * Raw range labels start with the limit texts and get the raw range texts from refresh and
	 * onInputSelectionChange.
	 */
	protected Label _rawRangeLowLbl;
	protected Label _rawRangeHighLbl;

	/**
	 * Single-column container that holds every group, created in createControls.
	 */
	protected  Composite groupComposite =null;

	/**
	* Creates the GUI controls.
	* @param parent
	* @param aTabbedPropertySheetPage
	*/
	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout=MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		groupComposite=MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		// Order matters: createInputTypeGroup must run before the range monitoring and scaling
		// groups, because their label texts call getUnits, which reads _voltageButton and
		// _currentButton.
		createResetGroup(groupComposite);
		createInputTypeGroup(groupComposite);
		createRangeMonitoringGroup(groupComposite);
		createScalingGroup(groupComposite);
		createErrorGroup(groupComposite);
		createOverrideGroup(groupComposite);
	}

	/**
	 * Create the Reset Type Group
	 *
	 * @param composite -
	 *            the container composite
	 */
	protected void createResetGroup(Composite composite) {

		Group  resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.RESET_TYPES,1);

		// Tooltip texts here and below match the parameter point names that refresh reads.
		_automaticResetButton = (MultiButton)MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.AUTO_RESET);
		_automaticResetButton.setToolTipText("AutoReset");
		// The factory builds a new command for each selection, naming onResetSelectionChange, the
		// handler below.
		_automaticResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onResetSelectionChange");
			}
		});
	}

	/**
	 * Create the Input Type Group
	 *
	 * @param composite -
	 *            the container composite
	 */
	protected void createInputTypeGroup(Composite composite) {
		 Group  resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_InputType,2);

		 // Both radio buttons route to onInputSelectionChange, which does no work for the button
		 // that has just been deselected.
		 _currentButton = (MultiButton)MultiWidgetFactory.getInstance().createMultiRadioButton(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Current);
		 _currentButton.setToolTipText("InputType");
		 _currentButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onInputSelectionChange");
			}
		});
		 _voltageButton = (MultiButton)MultiWidgetFactory.getInstance().createMultiRadioButton(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Voltage);
		 _voltageButton.setToolTipText("InputType");
		 _voltageButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onInputSelectionChange");
			}
		});
	}

	/**
	 * Create the Range Monitoring Value Group
	 *
	 * @param composite -
	 *            the container composite
	 */
	protected void createRangeMonitoringGroup(Composite composite) {
		Group   group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_RangeMonitoring, 3);

		 // The label text takes its unit from the input type buttons built in the previous group.
		 _lowLimitLbl = widgetFactory.createLabel(group,getLowLimitText());
		 _lowLimitLbl.setToolTipText("LowLimit");
		  _lowLimit =(MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);
		 _lowLimit.setToolTipText("LowLimit");

		 // Each modification runs two handlers named by string: onRangeMonitoringChange, which
		 // stores the value, and onRangeMonitoringChangeValidate, which only sets warnings.
		 _lowLimit.setExecuteCommandOnModification(new ExecuteMethodCommand("onRangeMonitoringChange","onRangeMonitoringChangeValidate"));

		 _lowLimit.setLayoutData(getTextFieldGridData());

		 _lowLimitWarningLbl =MultiWidgetFactory.getInstance().createMultiLabel(group);

		  _lowLimitWarningLbl.setLayoutData(getCommentFieldGridData());
		 _lowLimitWarningLbl.setData("_lowLimitWarningLbl");

		String highLimitText=getHighLimitText();

		 _highLimitLbl = widgetFactory.createLabel(group,highLimitText);
		 _highLimitLbl.setToolTipText("HighLimit");
		  _highLimit =(MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);
		 _highLimit.setToolTipText("HighLimit");

		 _highLimit.setExecuteCommandOnModification(new ExecuteMethodCommand("onRangeMonitoringChange","onRangeMonitoringChangeValidate"));
		 _highLimit.setLayoutData(getTextFieldGridData());

		 _highLimitWarningLbl =MultiWidgetFactory.getInstance().createMultiLabel(group);

		  _highLimitWarningLbl.setLayoutData(getCommentFieldGridData());
		 _highLimitWarningLbl.setData("_highLimitWarningLbl");
		
	}

	//Get the LowLimitText Based on Units ([V] or [mA]).
	protected String getLowLimitText(){
		 // NLS.bind fills the message placeholder with the unit from getUnits, for example "[mA]"
		 // when Current is selected.
		 String lowLimitText=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LowLimit,getUnits());
		 lowLimitText+="   ";
		return lowLimitText;
	}

	//Get the HighLimitText Based on Units ([V] or [mA]).
		protected String getHighLimitText(){
			 String highLimitText=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_HighLimit,getUnits());
			 highLimitText+="   ";
			return highLimitText;
		}

		//Get the RawRangeLowText Based on Units ([V] or [mA]).
		protected String getRawRangeLowText(){
			 String lowLimitText=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_FSANALOGUE_RAWRANGE_Low,getUnits());
			 lowLimitText+="   ";
			return lowLimitText;
		}

		//Get the RawRangeHighText Based on Units ([V] or [mA]).
			protected String getRawRangeHighText(){
				 String highLimitText=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_FSANALOGUE_RAWRANGE_HIGH,getUnits());
				 highLimitText+="   ";
				return highLimitText;
			}

	//Get the Units [V] or [mA] Based on the Selected Input Type (Voltage or Current).
		protected String[] getUnits() {
			// A one-element array is returned because NLS.bind takes its substitutions as an
			// Object array. Voltage wins if its button is selected, and [V] is also used when
			// neither button is selected.
			String[] units = new String[1];

			if(_voltageButton.getSelection()){
				units[0]="[V]"; //$NON-NLS-1$
			}else if (_currentButton.getSelection()){
				units[0]="[mA]"; //$NON-NLS-1$
			}else{  //Default to [V].
				units[0]="[V]"; //$NON-NLS-1$
			}
			return units;
		}

	/**
	 * Create the Scaling Group
	 *
	 * @param composite -
	 *            the container composite
	 */
	protected void createScalingGroup(Composite composite) {
		Group   group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_GROUP_LABEL_SCALING, 3);
		// The raw range labels are first given the limit texts; refresh later sets the raw range
		// texts.
		String lowRawRange = getLowLimitText();
		 _rawRangeLowLbl = widgetFactory.createLabel(group,lowRawRange);
		_rawRangeLowLbl.setToolTipText("RawRangeLow");
		  _rawRangeLow =(MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);  //$NON-NLS-$
		 _rawRangeLow.setToolTipText("RawRangeLow");
		 // All four scaling fields share onScalingChange and onScalingChangeValidate, which tell
		 // the fields apart by comparing srcWidget.
		 _rawRangeLow.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange","onScalingChangeValidate"));
		 _rawRangeLow.setLayoutData(getTextFieldGridData());
		 _lowRawRangeWarningLbl =MultiWidgetFactory.getInstance().createMultiLabel(group);
		  _lowRawRangeWarningLbl.setLayoutData(getCommentFieldGridData());

		 String highRawRange = getHighLimitText();
		 _rawRangeHighLbl = widgetFactory.createLabel(group,highRawRange);
		_rawRangeHighLbl.setToolTipText("RawRangeHigh");
		  _rawRangeHigh =(MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);  //$NON-NLS-$
		 _rawRangeHigh.setToolTipText("RawRangeHigh");
		 _rawRangeHigh.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange","onScalingChangeValidate"));
		 _rawRangeHigh.setLayoutData(getTextFieldGridData());

		 _highRawRangeWarningLbl =MultiWidgetFactory.getInstance().createMultiLabel(group);
		  _highRawRangeWarningLbl.setLayoutData(getCommentFieldGridData());
		 // Scaled range labels use fixed text with no unit, since the scaled values do not depend
		 // on the input type.
		 Label scaledRangeLow = widgetFactory.createLabel(group,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_FSANALOGUE_SCALEDRANGE_LOW);
		 scaledRangeLow.setToolTipText("ScaledRangeLow");
		 _scaledRangeLow =(MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);
		 _scaledRangeLow.setToolTipText("ScaledRangeLow");
		 _scaledRangeLow.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange","onScalingChangeValidate"));
		 _scaledRangeLow.setLayoutData(getTextFieldGridData());

		  _scaledRangeLowWarningLbl =MultiWidgetFactory.getInstance().createMultiLabel(group);
		  _scaledRangeLowWarningLbl.setLayoutData(getCommentFieldGridData());
		 _scaledRangeLowWarningLbl.setData("_scaledRangeLowWarningLbl");

		Label scaledRangeHigh = widgetFactory.createLabel(group,PASmultiMessages.PropertiesView_TAB_inputs_LABEL_FSANALOGUE_SCALEDRANGE_HIGH);
		scaledRangeHigh.setToolTipText("ScaledRangeHigh");
		 _scaledRangeHigh = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group,6,true);
		_scaledRangeHigh.setToolTipText("ScaledRangeHigh");
		 _scaledRangeHigh.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange","onScalingChangeValidate"));
		 _scaledRangeHigh.setLayoutData(getTextFieldGridData());

		  _scaledRangeHighWarningLabel =MultiWidgetFactory.getInstance().createMultiLabel(group);
		  _scaledRangeHighWarningLabel.setLayoutData(getCommentFieldGridData());
		 _scaledRangeHighWarningLabel.setData("_scaledRangeHighWarningLabel");

	}
	/**
	 * Create the Error Group
	 *
	 * @param composite -
	 *            the container composite
	 */
	protected void createErrorGroup(Composite composite) {

		 Group   group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Error, 1);
		 // Three columns: label, field and warning label.
		 Composite errorValueComposite=MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group,3);
		Label errorLbl=widgetFactory.createLabel(errorValueComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ValueAtError);
		errorLbl.setToolTipText("ValueAtError");
		 _valueAtError = (MultiText)MultiWidgetFactory.getInstance().createMultiText(errorValueComposite,6,true);
		_valueAtError.setToolTipText("ValueAtError");
		 // Value at error runs onErrorDataChange to store and onErrorDataChangeValidate to only
		 // warn.
		 _valueAtError.setExecuteCommandOnModification(new ExecuteMethodCommand("onErrorDataChange","onErrorDataChangeValidate"));
		 _valueAtError.setLayoutData(getTextFieldGridData());
		 _valueAtErrorWarningLbl=MultiWidgetFactory.getInstance().createMultiLabel(errorValueComposite);
		  _valueAtErrorWarningLbl.setLayoutData(getCommentFieldGridData());
		 _valueAtErrorWarningLbl.setData("_valueAtErrorWarningLbl");
	}
	protected void createOverrideGroup(Composite composite){
		 Group overrideGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Override, 1);
		// This group is added to composite beside overrideGroup, not inside it: the radio buttons
		// and specified value go here, while the maximum duration row goes into overrideGroup.
		Group overrideAtOutputGroup=MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_OverrideLable, 1);
		_lastOutputBtn=(MultiButton)MultiWidgetFactory.getInstance().createMultiRadioButton(overrideAtOutputGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LastOutputValue);
		_lastOutputBtn.setToolTipText("ValueAtOverride");
		_lastOutputBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onOverrideChange");
			}
		});

		 Composite specifiedComposite=MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(overrideAtOutputGroup, 3,true);
		 // The Specified Value button lives in specifiedComposite, a different parent from
		 // _lastOutputBtn, so onOverrideChange clears the other button by hand.
		 _specifiedValueBtn=(MultiButton)MultiWidgetFactory.getInstance().createMultiRadioButton(specifiedComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SpecifiedValue);
		 _specifiedValueBtn.setToolTipText("ValueAtOverride");
		 _specifiedValueBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand("onOverrideChange");
				}
			});
		 // refresh disables this field; it is enabled only when Specified Value is chosen.
		 _specifiedValue=(MultiText)MultiWidgetFactory.getInstance().createMultiText(specifiedComposite,5,false);
		 _specifiedValue.setToolTipText("ValueAtOverride");
		 _specifiedValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onOverrideChange","onOverrideChangeValidate"));
		 _specifiedValue.setLayoutData(getTextFieldGridData());
		 _specifiedValueWarningLabel=MultiWidgetFactory.getInstance().createMultiLabel(specifiedComposite);
		  _specifiedValueWarningLabel.setLayoutData(getCommentFieldGridData());

		 Composite maxDurationComposite=MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(overrideGroup, 3);
		Label maxDuration=widgetFactory.createLabel(maxDurationComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MaxDuration);
		maxDuration.setToolTipText("MaxDurationOverride");
		 _maxDuration=(MultiText)MultiWidgetFactory.getInstance().createMultiText(maxDurationComposite,3,false);
		_maxDuration.setToolTipText("MaxDurationOverride");
		 // Max duration shares the override handlers, which tell it apart by comparing srcWidget.
		 _maxDuration.setExecuteCommandOnModification(new ExecuteMethodCommand("onOverrideChange","onOverrideChangeValidate"));
		 _maxDuration.setLayoutData(getTextFieldGridData());
		 _maxDurationWarningLbl=MultiWidgetFactory.getInstance().createMultiLabel(maxDurationComposite);
		  _maxDurationWarningLbl.setLayoutData(getCommentFieldGridData());

	}



	/**
	 * Clears all nine warning labels through clearWrningLabel, unlike resetWarningLabels, which
	 * touches only the four limit and raw range labels.
	 */
	private void clearwarninglabels(){
		clearWrningLabel(_lowLimitWarningLbl);
		clearWrningLabel(_highLimitWarningLbl);

		clearWrningLabel(_lowRawRangeWarningLbl);
		clearWrningLabel(_highRawRangeWarningLbl);

		clearWrningLabel(_scaledRangeLowWarningLbl);
		clearWrningLabel(_scaledRangeHighWarningLabel);

		clearWrningLabel(_valueAtErrorWarningLbl);
		clearWrningLabel(_specifiedValueWarningLabel);

		clearWrningLabel(_maxDurationWarningLbl);
	}
	/**
	 * This is called when the element selected in the editor changes.
	 * This fetches the values of the parameters from the  Function_Block element
	 * and populates the ui fields with the corresponding parameter values.
	 */
	@Override
	public void refresh() {
		super.refresh();
		clearwarninglabels();
		// Returns before touching any widget if createControls has not yet built them, so the null
		// check on the first created button guards everything below.
		if (_automaticResetButton == null)
			return;

		// All selections and the specified value are reset first, so no state from the previously
		// shown element survives.
		_automaticResetButton.setSelection(false);
		_voltageButton.setSelection(false);
		_currentButton.setSelection(false);
		_lastOutputBtn.setSelection(false);
		_specifiedValueBtn.setSelection(false);
		_specifiedValue.setText("");
		_specifiedValue.setEnabled(false);

		String strResetType =getElement().getParameterPointValue("AutoReset");
		// Boolean.parseBoolean yields true only for "true" in any letter case; null or any other
		// text leaves the box unchecked.
		boolean autoReset = Boolean.parseBoolean(strResetType);
		  if(autoReset){
			  _automaticResetButton.setSelection(true);
		  }else{
			  _automaticResetButton.setSelection(false);
		  }
		  String strInputType =getElement().getParameterPointValue("InputType");
			// The same parsing applies here: anything but "true" selects Current.
			boolean inputType = Boolean.parseBoolean(strInputType);
			  if(inputType){
				  _voltageButton.setSelection(true);
			  }else{
				  _currentButton.setSelection(true);
			  }

			  // The four scaled parameters go through setters that divide by 100, so a stored 400
			  // shows as 4.0.
			  String value = getElement().getParameterPointValue("LowLimit");
			  setLowLimit(value);

			  value = getElement().getParameterPointValue("HighLimit");
			  setHighLimit(value);

			  value = getElement().getParameterPointValue("RawRangeLow");
			  setRawRangeLow(value);

			  value = getElement().getParameterPointValue("RawRangeHigh");
			  setRawRangeHigh(value);

			  value = getElement().getParameterPointValue("ScaledRangeLow");
			  // Scaled range values and the value at error are shown exactly as stored.
			  _scaledRangeLow.setText(value);

			  value = getElement().getParameterPointValue("ScaledRangeHigh");
			  _scaledRangeHigh.setText(value);

			  value = getElement().getParameterPointValue("ValueAtError");
			  _valueAtError.setText(value);

			  value = getElement().getParameterPointValue("ValueAtOverride");
			  // Integer.parseInt needs an integer string here. A value of 1 selects Last Output;
			  // any other value, 0 included, selects Specified Value and shows that number in the
			  // enabled field.
			  int intValue=Integer.parseInt(value);
			  switch (intValue) {
				case OVERRIDE_LAST_OUTPUT:_lastOutputBtn.setSelection(true);
					break;
				default:_specifiedValueBtn.setSelection(true);
				    _specifiedValue.setText(value);
				    _specifiedValue.setEnabled(true);
					break;
				}

			  value = getElement().getParameterPointValue("MaxDurationOverride");
			  _maxDuration.setText(value);

			  // Labels are rebuilt last because getUnits reads the input type buttons set above.
			  _rawRangeLowLbl.setText(getRawRangeLowText());
			  _rawRangeHighLbl.setText(getRawRangeHighText());

			  _lowLimitLbl.setText(getLowLimitText());
			  _highLimitLbl.setText(getHighLimitText());
	}

	/**
	 * Both listener hooks are empty: every widget gets its handler when it is created, through
	 * setExecuteCommandOnSelection or setExecuteCommandOnModification.
	 */
	@Override
	void addListeners() {

	}

	/**
	 * remove listeners
	 */
	@Override
	void removeListeners() {

	}

	/**
	 * Handles the value of Auto Reset check box when its selection is changed. If user checks the check box
	 * it removes the Reset input from the block and makes its Auto Reset parameter point value true. If the
	 * input cannot be removed, the check box is unchecked again. If user unchecks the check box it adds the
	 * Reset input to the block and makes its Auto Reset parameter point value false.
	 *
	 * @param srcWidget - the check box whose selection changed
	 *
	 * **/

	public void onResetSelectionChange(Object srcWidget ){
		// The status collects the results of the updates and is only printed to standard output; a
		// failure recorded in it does not change the flow.
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		MultiButton srcCheckBox = (MultiButton) srcWidget;
		// When the box is checked, the Reset input must be removed before AutoReset is set to
		// "true". If the removal fails, the box is unchecked and nothing is written or marked
		// dirty.
		if(srcCheckBox.getSelection()){
			if(!PropertyUtils.removeInput("Reset", getElement())){
				srcCheckBox.setSelection(false);
				return;
			}
			status.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(true)));
		}else{
			// Unchecking adds a BOOL Reset input of standard safety type, then stores "false".
			PropertyUtils.addInput(getElement(), "Reset", "BOOL", Safetytype.STANDARD);
			status.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(false)));
		}

		markEditorDirty();
		System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.onResetSelectionChange():"+status );//$NON-NLS-1$
	}

	/**
	 * Called after an input type switch writes its defaults; its body is empty in this class.
	 */
	protected void resetTolerance(){
	}

	/**
	 * Handles the value change of Input Type when its radio button selection
	 * is changed. This method can be invoked only if the value of the
	 * corresponding radio button is changed. This changes the InputType param
	 * point value accordingly and resets the range monitoring and raw range
	 * values to the defaults of the selected input type.
	 * @param srcWidget
	 **/
	public void onInputSelectionChange(Object srcWidget) {

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		MultiButton srcRadioBtn = (MultiButton) srcWidget;
		// Both buttons share one parent, so selecting one clears the other. Only a call whose
		// button is now selected does any work beyond the log line.
		if (srcRadioBtn.getSelection()) {

			// Current stores InputType false and the defaults 400 to 2000 for both the limits and
			// the raw range, shown as 4.0 to 20.0.
			if (srcRadioBtn == _currentButton) {

				status.merge(controller.updateParameterPointValue(getElement(),"InputType",String.valueOf(false)));

				status.merge(controller.updateParameterPointValue(getElement(), "LowLimit", String.valueOf(400)));
				status.merge(controller.updateParameterPointValue(getElement(),"HighLimit",String.valueOf(2000)));

				// The reset methods read back the values just stored on the element, so they must
				// follow the updates; a stored 400 becomes the text 4.0.
				resetLowLimit();
				resetHighLimit();

				status.merge(controller.updateParameterPointValue(getElement(),"RawRangeLow",String.valueOf(400)));
				status.merge(controller.updateParameterPointValue(getElement(),"RawRangeHigh", String.valueOf(2000)));

				resetRawRangeLow();
				resetRawRangeHigh();

				// Old warnings are cleared because they were computed for the previous input
				// type's range.
				resetWarningLabels();
				resetTolerance();

			} else{

				// Voltage stores InputType true and the defaults 200 to 1000, shown as 2.0 to
				// 10.0.
				status.merge(controller.updateParameterPointValue(getElement(),"InputType",String.valueOf(true)));
				status.merge(controller.updateParameterPointValue(getElement(),"LowLimit",String.valueOf(200)));
				status.merge(controller.updateParameterPointValue(getElement(),"HighLimit", String.valueOf(1000)));

				resetLowLimit();
				resetHighLimit();

				status.merge(controller.updateParameterPointValue(getElement(),"RawRangeLow",String.valueOf(200)));
				status.merge(controller.updateParameterPointValue(getElement(),"RawRangeHigh",String.valueOf(1000)));

				resetRawRangeLow();
				resetRawRangeHigh();

				resetWarningLabels();
				resetTolerance();
			}

			// Labels are rebuilt after the selection changes so that getUnits returns the new
			// unit.
			_rawRangeLowLbl.setText(getRawRangeLowText());
			_rawRangeHighLbl.setText(getRawRangeHighText());

			_lowLimitLbl.setText(getLowLimitText());
			_highLimitLbl.setText(getHighLimitText());

			markEditorDirty();

		}
	System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.onInputSelectionChange():"+status );//$NON-NLS-1$
	}
	/**
	 * Handles the value change of Range Monitor Values when its text value is
	 * changed. This method can be invoked only if the value of the
	 * corresponding text field is changed. This validates both low limit and
	 * high limit values if they are in valid range and changes the parameter
	 * point value accordingly when any of them is changed.
	 *
	 * @param srcWidget
	 */

	public void onRangeMonitoringChange(Object srcWidget){
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		boolean isChanged=false;

		if(srcWidget==_lowLimit){

			String strValue=_lowLimit.getText();

			// A lone minus sign, point or comma is treated as incomplete input, so the handler
			// returns without validating or writing.
			if(isValidChar(strValue)){
				return;
			}else{
				// validateLowLimitField checks format and range, and when the low limit is valid
				// it also revalidates the high limit and both raw range fields. Those raw range
				// checks may reset and store raw range values.
				if(!validateLowLimitField()){
					return;
				}else{
					// Stores the value times 100, rounded, so 4.5 becomes 450.
					updateLowLimitFromScreen(strValue, controller, status);
					isChanged=true;
				}
			}
		}
		else if(srcWidget==_highLimit){

			String strValue=_highLimit.getText();

			if(isValidChar(strValue)){
				return;
			}else{

				if(!validateHighLimitField()){
					return;
				}else{
					// The high limit is stored the same way, 20.0 as 2000.
					updateHighLimitFromScreen(strValue, controller, status);
					isChanged=true;
				}
			}
		}
		if(isChanged){
			markEditorDirty();
		}

		System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.onRangeMonitoringChange():"+status );//$NON-NLS-1$
	}

	/**
	 * Validates the Range Monitor Values while their text is being modified
	 * and shows warning messages if they are not in the valid range.
	 * The parameter point values are not changed here.
	 *
	 * @param srcWidget
	 */

	public void onRangeMonitoringChangeValidate(Object srcWidget){

		// While typing, this path uses validators that do not revalidate the raw range fields,
		// because those validators store values.
		if(srcWidget==_lowLimit){

			String strValue=_lowLimit.getText();

			if(isValidChar(strValue)){
				return;
			}else{
				if(!validateLowLimitFieldOnModification()){
					return;
				}
			}

		}
		else if(srcWidget==_highLimit){

			String strValue=_highLimit.getText();

			if(isValidChar(strValue)){
				return;
			}else{

				// For the high limit, the format check is followed by
				// validateHighLimitField(false), which sets warnings without cross revalidation.
				if(isValidFloat(_highLimit.getText(),_highLimitWarningLbl)){
					validateHighLimitField(false);
				}
			}

		}

	}
	//Returns the minimum input range value
	private float getMinRange(){
		// In displayed units, Voltage allows -10.24 to 10.23 and Current allows 0.0 to 25.59; the
		// voltage range applies whenever Current is not selected.
		float minRange=-10.24F;
		if(_currentButton.getSelection()){
			minRange=0.0F;
		}
		return minRange;
	}

	//Returns the maximum input range value
	private float getMaxRange(){
		float maxRange=10.23F;
		if(_currentButton.getSelection()){
			maxRange=25.59F;
		}
		return maxRange;
	}
	/**
	 * This method validates the whether low limit is in between(MinInput and MaxInput) and
	 * it gives warning messages if neccessary.
	 */
	protected boolean validateLowLimitField(boolean value){

		float minRange=getMinRange();
		float maxRange=getMaxRange();
		//Return if any of the textfields has empty value.
		if(_lowLimit.getText().trim().length() ==0 ||
				_highLimit.getText().trim().length()==0){
			// An empty field on either side passes and sets no label.
			return true;
		}
		// Precondition: both texts parse as floats; otherwise Float.valueOf throws
		// NumberFormatException.
		float lowLimt=Float.valueOf(_lowLimit.getText());
		float highLimt=Float.valueOf(_highLimit.getText());
		// The upper bound moves down to the high limit only when that lies strictly inside the
		// input range. For example, with Current, high 20.0 and low 21.0, the bound becomes 20.0
		// and the low limit fails.
		if(highLimt>minRange && highLimt<maxRange){
			maxRange=highLimt;
		}
		if(lowLimt>=maxRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, maxRange);
			_lowLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_lowLimitWarningLbl.setText(getWarningMessage(message));

			// When this is the field being edited, the low raw range warning is cleared so that
			// only the limit error shows.
			if(value){
				_lowRawRangeWarningLbl.setImage(null);
				_lowRawRangeWarningLbl.setText("");
			}
			return false;

		}else if(lowLimt<minRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, minRange);
			_lowLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_lowLimitWarningLbl.setText(getWarningMessage(message));

			if(value){
				_lowRawRangeWarningLbl.setImage(null);
				_lowRawRangeWarningLbl.setText("");
			}
			return false;
		}else{
			_lowLimitWarningLbl.setImage(null);
			_lowLimitWarningLbl.setText("");
		}

		// Cross revalidation passes false, so the other validators do not call back here, which
		// would otherwise recurse without end. The raw range validators also store values as they
		// run.
		if(value){
			//revalidate High Limit
			validateHighLimitField(false);
			//revalidate RawRangeLow
			validateLowRawRangeField(false,false);
			//revalidate RawRangeHigh
			validateHighRawRangeField(false,false);
		}

		return true;
	}
	/**
	 * Same checks as validateLowLimitField(boolean), but other fields are never revalidated, so
	 * typing into the low limit writes nothing to the model.
	 */
	protected boolean validateLowLimitFieldOnModification(boolean value){

		float minRange=getMinRange();
		float maxRange=getMaxRange();
		//Return if any of the textfields has empty value.
		if(_lowLimit.getText().trim().length() ==0 ||
				_highLimit.getText().trim().length()==0){
			return true;
		}

		float lowLimt=Float.valueOf(_lowLimit.getText());
		float highLimt=Float.valueOf(_highLimit.getText());

		if(highLimt>minRange && highLimt<maxRange){
			maxRange=highLimt;
		}
		if(lowLimt>=maxRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, maxRange);
			_lowLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_lowLimitWarningLbl.setText(getWarningMessage(message));

			if(value){
				_lowRawRangeWarningLbl.setImage(null);
				_lowRawRangeWarningLbl.setText("");
			}
			return false;

		}else if(lowLimt<minRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, minRange);
			_lowLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_lowLimitWarningLbl.setText(getWarningMessage(message));

			if(value){
				_lowRawRangeWarningLbl.setImage(null);
				_lowRawRangeWarningLbl.setText("");
			}
			return false;
		}else{
			_lowLimitWarningLbl.setImage(null);
			_lowLimitWarningLbl.setText("");
		}

		return true;
	}
	/**
	 * This method validates the whether high limit is in between(MinInput and MaxInput) and
	 * it gives warning messages if neccessary.
	 */
	protected boolean validateHighLimitField(boolean value){

		//Return if any of the textfields has empty value.
		if(_lowLimit.getText().trim().length()==0 ||
				_highLimit.getText().trim().length()==0){
			return true;
		}

		float minRange=getMinRange();
		float maxRange=getMaxRange();
		float lowLimt=Float.valueOf(_lowLimit.getText());
		float highLimt=Float.valueOf(_highLimit.getText());

		// The lower bound moves up to the low limit when that is inside the range, then to the
		// stored RawRangeLow divided by 100 if that is higher. For example, Voltage with low 2.0
		// and a stored 300 gives a bound of 3.0, so a high limit of 2.5 fails.
		if(lowLimt>minRange && lowLimt<maxRange){
			minRange=lowLimt;
		}

		// RawRangeLow is read from the model, not from the field, so this uses the last stored
		// value.
		float lowrawrange=Float.valueOf(getElement().getParameterPointValue("RawRangeLow"));
		lowrawrange=lowrawrange/100;
		if(lowrawrange>minRange){
			minRange=lowrawrange;
		}

		// The high limit may equal the upper bound but must exceed the lower bound, the reverse of
		// the low limit check.
		if(highLimt>maxRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, maxRange);
			_highLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_highLimitWarningLbl.setText(getWarningMessage(message));

			if(value){
				_highRawRangeWarningLbl.setImage(null);
				_highRawRangeWarningLbl.setText("");
			}
			return false;

		}else if(highLimt<=minRange){
			String message=NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, minRange);
			_highLimitWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
			_highLimitWarningLbl.setText(getWarningMessage(message));

			if(value){
			_highRawRangeWarningLbl.setImage(null);
			_highRawRangeWarningLbl.setText("");
			}
			return false;
		}else{
			_highLimitWarningLbl.setImage(null);
			_highLimitWarningLbl.setText("");
		}

		//revalidate Low Limit
		if(value){
			// Passing false to the low limit validator stops it from calling back into this
			// method.
			validateLowLimitField(false);
			//revalidate RawRangeLow
			validateLowRawRangeField(false,false);
			//revalidate RawRangeHigh
			validateHighRawRangeField(false,false);
		}

		return true;
	}


	/**
	 * Checks the raw range high against bounds built from the limits and the raw range low. It
	 * stores a value on every path except the editing error path: the high limit text on a
	 * non-editing error, the field text on success.
	 */
	protected boolean validateHighRawRangeField(boolean editing,boolean value){

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		float minRange=getMinRange();
		float maxRange=getMaxRange();

		// Empty fields fall back to the ends of the input range, so empty text does not stop the
		// check.
		float lowLimt=minRange;
		if(_lowLimit.getText().trim().length()>0){
			lowLimt=Float.valueOf(_lowLimit.getText());
		}
		float highLimt=maxRange;
		if(_highLimit.getText().trim().length()>0){
			highLimt=Float.valueOf(_highLimit.getText());
		}
		float lowRange=minRange;
		if(_rawRangeLow.getText().trim().length()>0){
			lowRange=Float.valueOf(_rawRangeLow.getText());
		}

		float highRange=maxRange;
		if(_rawRangeHigh.getText().trim().length()>0){
			highRange=Float.valueOf(_rawRangeHigh.getText());
		}

		// The lower bound moves up to the low limit if that is inside the range, then to the raw
		// range low if that is not below it. The upper bound moves down to the high limit if
		// inside, then to the raw range high if not above it. With Current, limits 4.0 and 20.0,
		// raw low 4.0 and raw high 22.0, the bounds become 4.0 and 20.0, so 22.0 fails.
		if(lowLimt>minRange && lowLimt<maxRange){
			minRange=lowLimt;
		}
		if(lowRange>=minRange){
			minRange=lowRange;
		}
		if(highLimt>minRange && highLimt<maxRange){
			maxRange=highLimt;
		}
		if(highRange<=maxRange){
			maxRange=highRange;
		}

		if(lowLimt>minRange && lowLimt<maxRange){
			minRange=lowLimt;
		}
		// Out of range while editing only shows a warning. Otherwise the field is reset to the
		// high limit text and that value is stored, 20.0 as 2000 in the example above.
		if(highRange>maxRange){

			_highRawRangeWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			String warningMessage="";
			if(editing){
			warningMessage=PASmultiMessages.High_RawRange_Value_Invalid_Editing;
			}else{
				warningMessage=PASmultiMessages.High_RawRange_Value_defaulted_to_max_acceptable_value;
				_rawRangeHigh.setText(_highLimit.getText());
				updateRawRangeHighFromScreen(_highLimit.getText(), controller, status);
			}
			_highRawRangeWarningLbl.setText(warningMessage);
			System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateHighRawRangeField():"+status );//$NON-NLS-1$
			return false;

		}else if(highRange<=minRange){

			_highRawRangeWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			String warningMessage="";
			if(editing){
				warningMessage=PASmultiMessages.High_RawRange_Value_Invalid_Editing;
			}else{
				warningMessage=PASmultiMessages.High_RawRange_Value_defaulted_to_max_acceptable_value;
				_rawRangeHigh.setText(_highLimit.getText());
				updateRawRangeHighFromScreen(_highLimit.getText(), controller, status);
			}
			_highRawRangeWarningLbl.setText(warningMessage);
			System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateHighRawRangeField():"+status );//$NON-NLS-1$
			return false;

		}else{
			_highRawRangeWarningLbl.setImage(null);
			_highRawRangeWarningLbl.setText("");
			// A valid value is stored here too, and onScalingChange stores it again afterwards.
			updateRawRangeHighFromScreen(_rawRangeHigh.getText(), controller, status);
		}

		// The value flag asks for the raw range low to be rechecked, with false so that it does
		// not call back.
		if(value){
			validateLowRawRangeField(false,false);
		}
		System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateHighRawRangeField():"+status );//$NON-NLS-1$
		return true;

	}

	protected boolean validateLowRawRangeField(boolean editing,boolean value){

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		float minRange=getMinRange();
		float maxRange=getMaxRange();

		float lowLimt=minRange;
		if(_lowLimit.getText().trim().length()>0){
			lowLimt=Float.valueOf(_lowLimit.getText());
		}
		float highLimt=maxRange;
		if(_highLimit.getText().trim().length()>0){
			highLimt=Float.valueOf(_highLimit.getText());
		}

		float lowRange=minRange;
		if(_rawRangeLow.getText().trim().length()>0){
			lowRange=Float.valueOf(_rawRangeLow.getText());
		}

		float highRange=maxRange;
		if(_rawRangeHigh.getText().trim().length()>0){
			highRange=Float.valueOf(_rawRangeHigh.getText());
		}

		// Here the lower bound comes only from the low limit, while the upper bound moves down to
		// the high limit if inside, then to the raw range high if not above it. With Current, low
		// limit 4.0 and raw low 3.0, 3.0 is below 4.0 and fails.
		if(lowLimt>minRange && lowLimt<maxRange){
			minRange=lowLimt;
		}
		if(highLimt>minRange && highLimt<maxRange){
			maxRange=highLimt;
		}

		if(highRange<=maxRange){
			maxRange=highRange;
		}
		if(lowRange>=maxRange){

			_lowRawRangeWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			String warningMessage="";
			// While editing, only the warning is set. Otherwise the field is reset to the low
			// limit text and stored, 4.0 as 400.
			if(editing){
				warningMessage=PASmultiMessages.Low_RawRange_Value_Invalid_Editing;
			}else{
				warningMessage=PASmultiMessages.High_RawRange_Value_defaulted_to_max_acceptable_value;
				_rawRangeLow.setText(_lowLimit.getText());
				updateRawRangeLowFromScreen(_lowLimit.getText(), controller, status);
			}
			_lowRawRangeWarningLbl.setText(warningMessage);

			System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateLowRawRangeField():"+status );//$NON-NLS-1$
			return false;

		}else if(lowRange<minRange){

			 _lowRawRangeWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
				String warningMessage="";
				if(editing){
					warningMessage=PASmultiMessages.Low_RawRange_Value_Invalid_Editing;
				}else{
					warningMessage=PASmultiMessages.High_RawRange_Value_defaulted_to_max_acceptable_value;
					_rawRangeLow.setText(_lowLimit.getText());
					updateRawRangeLowFromScreen(_lowLimit.getText(), controller, status);
				}
				_lowRawRangeWarningLbl.setText(warningMessage);
				System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateLowRawRangeField():"+status );//$NON-NLS-1$
				return false;

		}else{
			// A valid raw range low is stored before its warning is cleared.
			updateRawRangeLowFromScreen(_rawRangeLow.getText(), controller, status);
			_lowRawRangeWarningLbl.setImage(null);
			_lowRawRangeWarningLbl.setText("");
		}
		if(value){
			//revalidate RawRangeHigh
			validateHighRawRangeField(false,false);
		}
		System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.validateLowRawRangeField():"+status );//$NON-NLS-1$
		return true;
	}

	/**
	 * Format check first; then the label is set from _warningMessage before the range check may
	 * overwrite it.
	 */
	protected boolean validateLowLimitField(){

		if(isValidFloat(_lowLimit.getText(),_lowLimitWarningLbl)){
			setWarningmessage(_warningMessage,_lowLimitWarningLbl);
			return validateLowLimitField(true);
		}
		return false;
	}
	protected boolean validateLowLimitFieldOnModification(){

		if(isValidFloat(_lowLimit.getText(),_lowLimitWarningLbl)){
			setWarningmessage(_warningMessage,_lowLimitWarningLbl);
			return validateLowLimitFieldOnModification(true);
		}
		return false;
	}
	protected boolean validateHighLimitField(){

		if(isValidFloat(_highLimit.getText(),_highLimitWarningLbl)){
			return validateHighLimitField(true);
		}
		return false;
	}

	/**
	 * Without an argument, the raw range validators run in non-editing mode, which resets and
	 * stores out-of-range values; onScalingChange passes true instead.
	 */
	protected boolean validateLowRawRangeField(){
		return validateLowRawRangeField(false);
	}
	protected boolean validateLowRawRangeField(boolean editing){

		if(isValidFloat(_rawRangeLow.getText(),_lowRawRangeWarningLbl)){
			return validateLowRawRangeField(editing,true);
		}
		return false;
	}
	protected boolean validateHighRawRangeField(){
		return validateHighRawRangeField(false);
	}
	protected boolean validateHighRawRangeField(boolean editing){

		if(isValidFloat(_rawRangeHigh.getText(),_highRawRangeWarningLbl)){
			return validateHighRawRangeField(editing,true);
		}
		return false;
	}

	/**
	 * True only for a lone "-", "." or ","; callers skip such input. Any other text, including an
	 * empty string, returns false.
	 */
	protected boolean isValidChar(String strValue){
		if(strValue.equals("-") || strValue.equals(".") || strValue.equals(",")){
			return true;
		}
		return false;

	}

	/**
	 * Accepts non-empty text that PropertyUtils.isValidDigit approves, and clears the label.
	 * Otherwise the label shows the valid range of the current input type, for example -10.24 to
	 * 10.23 for Voltage.
	 */
	private boolean isValidFloat(String text,MultiLabel label){
		if(text.length() != 0 && PropertyUtils.isValidDigit(text)){
			setWarningmessage("", label);
			return true;
		}else{
			String validRange =  NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, getMinRange(),getMaxRange());
			setWarningmessage(validRange,label);
		}
		return false;
	}

	protected void updateLowLimitFromScreen(String strValue,TypesController controller,MultiStatus status){

		float value=Float.valueOf(strValue);
		// Math.round on the float times 100 gives the stored integer, so 4.5 becomes 450.
		// Float.valueOf throws on non-numeric text, so callers validate first.
		int intValue=Math.round(value*100);
		status.merge(controller.updateParameterPointValue(getElement(), "LowLimit", String.valueOf(intValue)));
	}

	protected void updateHighLimitFromScreen(String strValue,TypesController controller,MultiStatus status){

		float value=Float.valueOf(strValue);
		int intValue=Math.round(value*100);
		status.merge(controller.updateParameterPointValue(getElement(), "HighLimit", String.valueOf(intValue)));
	}

	protected void updateRawRangeLowFromScreen(String strValue,TypesController controller,MultiStatus status){

		float value=Float.valueOf(strValue);
		int intValue=Math.round(value*100);
		status.merge(controller.updateParameterPointValue(getElement(), "RawRangeLow", String.valueOf(intValue)));
	}

	protected void updateRawRangeHighFromScreen(String strValue,TypesController controller,MultiStatus status){

		float value=Float.valueOf(strValue);
		int intValue=Math.round(value*100);
		status.merge(controller.updateParameterPointValue(getElement(), "RawRangeHigh", String.valueOf(intValue)));
	}

	/**
	 * Inverse of the update methods: the stored integer is divided by 100 for display, so 2000
	 * shows as 20.0. The string must parse as a float.
	 */
	protected void setLowLimit(String strValue){
		float floatValue=Float.valueOf(strValue);
		floatValue=floatValue/100;
		  _lowLimit.setText(String.valueOf(floatValue));
	}
	protected void setHighLimit(String strValue){
		float floatValue=Float.valueOf(strValue);
		floatValue=floatValue/100;
		  _highLimit.setText(String.valueOf(floatValue));
	}
	protected void setRawRangeHigh(String strValue){
		float floatValue=Float.valueOf(strValue);
		floatValue=floatValue/100;
		 _rawRangeHigh.setText(String.valueOf(floatValue));
	}
	protected void setRawRangeLow(String strValue){
		float floatValue=Float.valueOf(strValue);
		floatValue=floatValue/100;
		  _rawRangeLow.setText(String.valueOf(floatValue));
	}
	/**
	 * Clears only the limit and raw range warnings, which depend on the input type.
	 */
	protected void resetWarningLabels(){
		_lowRawRangeWarningLbl.setText("");
		_lowRawRangeWarningLbl.setImage(null);
		_highRawRangeWarningLbl.setText("");
		_highRawRangeWarningLbl.setImage(null);

		_lowLimitWarningLbl.setText("");
		_lowLimitWarningLbl.setImage(null);
		_highLimitWarningLbl.setText("");
		_highLimitWarningLbl.setImage(null);
	}
	/**
	 * Reloads the field from the stored value divided by 100; onInputSelectionChange calls these
	 * reload methods right after writing the defaults.
	 */
	protected void resetLowLimit(){

		String value=getElement().getParameterPointValue("LowLimit");
		float floatValue=Float.valueOf(value);
		floatValue=floatValue/100;
		_lowLimit.setText(String.valueOf(floatValue));
	}
	protected void resetHighLimit(){

		String value=getElement().getParameterPointValue("HighLimit");
		float floatValue=Float.valueOf(value);
		floatValue=floatValue/100;
		_highLimit.setText(String.valueOf(floatValue));

	}
	protected void resetRawRangeLow(){

		String value=getElement().getParameterPointValue("RawRangeLow");
		float floatValue=Float.valueOf(value);
		floatValue=floatValue/100;
		_rawRangeLow.setText(String.valueOf(floatValue));
	}

	protected void resetRawRangeHigh(){

		String value=getElement().getParameterPointValue("RawRangeHigh");
		float floatValue=Float.valueOf(value);
		floatValue=floatValue/100;
		_rawRangeHigh.setText(String.valueOf(floatValue));

	}

	/**
	 * Stores one scaling field, chosen by comparing srcWidget with each field. Raw range values
	 * are validated in editing mode and stored times 100; scaled values are stored as typed when
	 * isValidInt accepts them.
	 */
	public  void onScalingChange(Object srcWidget){

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		String highValue=getElement().getParameterPointValue("HighLimit");
		float highfloatValue=Float.valueOf(highValue);
		highfloatValue=highfloatValue/100;

		String lowValue=getElement().getParameterPointValue("LowLimit");
		float lowfloatValue=Float.valueOf(lowValue);
		lowfloatValue=lowfloatValue/100;

		boolean isChanged=false;
		if(srcWidget==_rawRangeLow){

			String strValue=_rawRangeLow.getText();
			if(isValidChar(strValue)){
				return;
			}else{
				// In editing mode an out-of-range value stays on screen with a warning, and the
				// method returns without storing or marking the editor dirty.
				if(validateLowRawRangeField(true)){
					updateRawRangeLowFromScreen(strValue, controller, status);
					isChanged=true;
				}else{
					return;
				}
			}
		}
		else if(srcWidget==_rawRangeHigh){

			String strValue=_rawRangeHigh.getText();
			if(isValidChar(strValue)){
				return;
			}else{
				if(validateHighRawRangeField(true)){
					updateRawRangeHighFromScreen(strValue, controller, status);
					isChanged=true;
				}else{
					return;
				}
			}
		}
		else if(srcWidget==_scaledRangeLow){

			String strValue=_scaledRangeLow.getText();
			if(isValidChar(strValue)){
				return;
			}else{
				if(isValidInt(strValue)){
					status.merge(controller.updateParameterPointValue(getElement(), "ScaledRangeLow", strValue));
					isChanged=true;
				}
			    // The warning label is updated from _warningMessage whether or not the integer
			    // check passed.
			    setWarningmessage(_warningMessage,_scaledRangeLowWarningLbl);
			}
		}
		else if(srcWidget==_scaledRangeHigh){

			String strValue=_scaledRangeHigh.getText();
			if(isValidInt(strValue)){
				status.merge(controller.updateParameterPointValue(getElement(), "ScaledRangeHigh", strValue));
				isChanged=true;
			}
			setWarningmessage(_warningMessage,_scaledRangeHighWarningLabel);
		}

		if(isChanged){
			markEditorDirty();
		}
	}

	/**
	 * For the raw range fields this only detects incomplete input and checks nothing else; for the
	 * scaled fields the integer check sets the warning label.
	 */
	public  void onScalingChangeValidate(Object srcWidget){


		String highValue=getElement().getParameterPointValue("HighLimit");
		float highfloatValue=Float.valueOf(highValue);
		highfloatValue=highfloatValue/100;

		String lowValue=getElement().getParameterPointValue("LowLimit");
		float lowfloatValue=Float.valueOf(lowValue);
		lowfloatValue=lowfloatValue/100;

		 if(srcWidget==_rawRangeLow){

			String strValue=_rawRangeLow.getText();
			if(isValidChar(strValue)){
				return;
			}
		}
		else if(srcWidget==_rawRangeHigh){

			String strValue=_rawRangeHigh.getText();
			if(isValidChar(strValue)){
				return;
			}
		}
		else if(srcWidget==_scaledRangeLow){

			String strValue=_scaledRangeLow.getText();
			if(isValidChar(strValue)){
				return;
			}else{
				isValidInt(strValue);
			    setWarningmessage(_warningMessage,_scaledRangeLowWarningLbl);
			}
		}
		else if(srcWidget==_scaledRangeHigh){

			String strValue=_scaledRangeHigh.getText();
			 isValidInt(strValue);
			setWarningmessage(_warningMessage,_scaledRangeHighWarningLabel);
		}

	}
	public void onErrorDataChange(Object srcWidget){

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if(srcWidget==_valueAtError){

			String strValue=_valueAtError.getText();
			if(isValidChar(strValue)){
				return;
			}else{

				 // ValueAtError is stored as typed once isValidInt accepts it, and the editor is
				 // marked dirty right away.
				 if(isValidInt(strValue)){
						status.merge(controller.updateParameterPointValue(getElement(), "ValueAtError", strValue));
						markEditorDirty();
				  }
				 setWarningmessage(_warningMessage,_valueAtErrorWarningLbl);
			}
		}

	System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.enclosing_method():"+status );//$NON-NLS-1$
	}

	public void onErrorDataChangeValidate(Object srcWidget){


		if(srcWidget==_valueAtError){

			String strValue=_valueAtError.getText();
			if(isValidChar(strValue)){
				return;
			}else{

				 isValidInt(strValue);

				 setWarningmessage(_warningMessage,_valueAtErrorWarningLbl);
			}
		}
	}

	/**
	 * Handles the two radio buttons and the two text fields of the override groups; a radio call
	 * whose button is not selected does nothing.
	 */
	public void onOverrideChange(Object srcWidget){


		boolean isChanged=false;
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if(srcWidget instanceof MultiRadioButton){
			MultiRadioButton srcBtn=(MultiRadioButton)srcWidget;
			if(srcBtn.getSelection()){
				if(srcBtn==_lastOutputBtn){
					_specifiedValue.setEnabled(false);
					// The two buttons sit in different composites, so the radio group does not
					// clear the other one; it is deselected here by hand. Then 1 is stored and the
					// field is emptied.
					_specifiedValueBtn.setSelection(false);
					status.merge(controller.updateParameterPointValue(getElement(),  "ValueAtOverride", String.valueOf(OVERRIDE_LAST_OUTPUT)));
					_specifiedValue.setText("");
					isChanged=true;
				}else{
					// Specified Value puts 0 in the field, enables it and stores that text, so
					// choosing it always starts from 0 rather than from an earlier value.
					_specifiedValue.setText(String.valueOf(OVERRIDE_DEFAULT_SPECIFIED_OUTPUT));
					_specifiedValue.setEnabled(true);
					_lastOutputBtn.setSelection(false);
					status.merge(controller.updateParameterPointValue(getElement(),  "ValueAtOverride", _specifiedValue.getText()));
					isChanged=true;
				}
			}
		}
		else if(srcWidget==_specifiedValue){

			String strValue=_specifiedValue.getText();
			// The specified value is stored as typed when it is 0 or from 3 to 32767.
			if(isSpecifiedValueInRange(strValue)){
				status.merge(controller.updateParameterPointValue(getElement(), "ValueAtOverride", strValue));
				isChanged=true;
			}
		}else if(srcWidget==_maxDuration){
			String strValue=_maxDuration.getText();
			// Max duration accepts 0 to 480 through isValid, and its warning label is refreshed
			// either way.
			int minVal=0;
			int maxVal=480;
			if(isValid(strValue,minVal,maxVal)){
				status.merge(controller.updateParameterPointValue(getElement(), "MaxDurationOverride", strValue));
				isChanged=true;
			}
			setWarningmessage(_warningMessage,_maxDurationWarningLbl);
		}
		if(isChanged){
			markEditorDirty();
		}
		System.out.println("[MultiModelRef] "+"FSAnalogueInputSingleSection.onOverrideChange():"+status );//$NON-NLS-1$
	}
	/**
	 * Applies the same checks as onOverrideChange to the two text fields without storing anything;
	 * radio buttons are ignored here.
	 */
	public void onOverrideChangeValidate(Object srcWidget){

		if(srcWidget==_specifiedValue){

			String strValue=_specifiedValue.getText();
				isSpecifiedValueInRange(strValue);

		}else if(srcWidget==_maxDuration){
			String strValue=_maxDuration.getText();
			int minVal=0;
			int maxVal=480;
				isValid(strValue,minVal,maxVal);
			setWarningmessage(_warningMessage,_maxDurationWarningLbl);
		}
	}

	// Accepts 0 or a value from 3 to 32767.
	protected boolean isSpecifiedValueInRange(String strValue){
		// A parse failure is logged and rejected. After parsing, 0 passes, and so does 3 through
		// 32767, while 1, 2, negative numbers and larger numbers fail. For example, "0" and "3"
		// pass but "2" and "40000" fail. Refusing 1 stops refresh from reading the stored value
		// back as Last Output.
		int intValue=0;
     	try{
     		intValue=Integer.valueOf(strValue);
     	}catch(NumberFormatException nfe){
     		ExceptionLogger.handledException("invalid value in textfield", nfe); //$NON-NLS-1$
     		// The message is bound with the accepted special value 0 and the range 3 to 32767.
     		String validRange =  NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueAtOverrideOutOfRange, new Object[]{OVERRIDE_DEFAULT_SPECIFIED_OUTPUT,3,32767});
 			setWarningmessage(validRange,_specifiedValueWarningLabel);
 			return false;
     	}
		if(intValue!=OVERRIDE_DEFAULT_SPECIFIED_OUTPUT && (intValue<=2 || intValue>32767)){

				String validRange =  NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueAtOverrideOutOfRange, new Object[]{OVERRIDE_DEFAULT_SPECIFIED_OUTPUT,3,32767});
				setWarningmessage(validRange,_specifiedValueWarningLabel);
				return false;
	    }else{
	    	setWarningmessage("",_specifiedValueWarningLabel);
	    	return true;
		 }
	}


}
