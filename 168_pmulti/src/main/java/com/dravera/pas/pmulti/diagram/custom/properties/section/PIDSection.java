/*
 * Builds the properties tab for a PID element and keeps its widgets and the element's parameter
 * map in step. createControls lays out a Direct check box, a Scaling group and a Control group,
 * and each text row in a group has a label, a text field and a warning label. refresh copies the
 * stored parameters into the widgets and works out the dead band limit shown in its label. Edits
 * reach the on...Change handlers through ExecuteMethodCommand, which names each handler by a
 * string, so a renamed handler must have its string changed too. Each handler stores a valid value
 * and marks the editor dirty, or puts the stored value back into the field.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed Properties Section of P_PID Property .
 *
 */
public class PIDSection extends AbstractSection {

	/**
	 * Also serves as the sign that createControls has run, since refresh checks only this field
	 * before touching the others.
	 */
	private MultiButton _directChkBx;
	private MultiText _scaledRangeLow;
	private MultiText _scaledRangeHigh;
	private MultiText _deadBand;
	private MultiText _gain;
	private MultiText _constantTI;
	private MultiText _constantTD;
	private MultiText _sampleTime;
	/**
	 * Its text carries the dead band upper limit, so it is kept as a field and rewritten by
	 * refresh and onScalingChange.
	 */
	private Label _deadBandLbl;
	private MultiLabel _deadBandWarningLbl;
	private MultiLabel _gainWarningLbl;
	/**
	 * Passed to the range validation command for ConstantTI at the end of createControlGroup.
	 */
	private MultiLabel _constantTIWarningLbl;
	private MultiLabel _constantTDWarningLbl;
	private MultiLabel _sampleTimeWarningLbl;

	private MultiLabel _scaledRangeLowWarningLbl;

	private MultiLabel _scaledRangeHighWarningLbl;

	/**
	 * The base class runs first; then one single-column composite holds the three groups stacked
	 * one above the other.
	 */
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);

		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);

		// The order of these calls sets the top-to-bottom order of the groups on the tab.
		createKindGroup(groupComposite);
		createScalingGroup(groupComposite);
		createControlGroup(groupComposite);
	}

	// Group child method for Kind Group
	private void createKindGroup(Composite composite) {

		// check box
		_directChkBx = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite,
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_Direct);
		_directChkBx.setToolTipText("Direct");

		// The factory is given rather than a command, so each selection gets a fresh command that
		// calls onDirectSelectionChange.
		_directChkBx.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onDirectSelectionChange");
			}
		});

	}

	// Group method for scaling Group
	private void createScalingGroup(Composite composite) {

		// Three columns fit one row of label, text field and warning label, so every field below
		// takes up exactly one row.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_Scaling, 3);
		Label lbl = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_Scaled_low);
		lbl.setToolTipText("ScaledLow");
		_scaledRangeLow = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_scaledRangeLow.setToolTipText("ScaledLow");
		// Both scaling fields share one handler, which tells them apart by comparing the source
		// widget.
		_scaledRangeLow.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange", false));
		_scaledRangeLow.setLayoutData(getTextFieldGridData());

		_scaledRangeLowWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_scaledRangeLowWarningLbl.setLayoutData(getCommentFieldGridData());

		lbl = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_Scaled_high);

		lbl.setToolTipText("ScaledHigh");

		_scaledRangeHigh = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_scaledRangeHigh.setToolTipText("ScaledHigh");
		_scaledRangeHigh.setExecuteCommandOnModification(new ExecuteMethodCommand("onScalingChange", false));
		_scaledRangeHigh.setLayoutData(getTextFieldGridData());

		_scaledRangeHighWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_scaledRangeHighWarningLbl.setLayoutData(getCommentFieldGridData());
	}

	// method for Control Group
	private void createControlGroup(Composite composite) {
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_Control, 3);

		Label gain = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_Gain);
		gain.setToolTipText("Gain");
		_gain = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_gain.setToolTipText("Gain");
		// Gain has its own handler, which also lets through a lone "-", "." or "," left while the
		// user is still typing.
		_gain.setExecuteCommandOnModification(new ExecuteMethodCommand("onGainChange", false));
		_gain.setLayoutData(getTextFieldGridData());

		_gainWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_gainWarningLbl.setLayoutData(getCommentFieldGridData());

		_deadBandLbl = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_DeadBand);

		_deadBandLbl.setToolTipText("DeadBand");
		// Its label is the field _deadBandLbl rather than a local, because refresh and
		// onScalingChange write the computed limit into its text.
		_deadBand = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_deadBand.setToolTipText("DeadBand");
		// The dead band limit depends on the scaling fields, so its handler reads their stored
		// values.
		_deadBand.setExecuteCommandOnModification(new ExecuteMethodCommand("onControlChange", false));
		_deadBand.setLayoutData(getTextFieldGridData());

		_deadBandWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_deadBandWarningLbl.setLayoutData(getCommentFieldGridData());

		Label constantTI = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_ConstantTI);
		constantTI.setToolTipText("ConstantTI");
		_constantTI = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_constantTI.setToolTipText("ConstantTI");
		_constantTI.setLayoutData(getTextFieldGridData());

		_constantTIWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_constantTIWarningLbl.setLayoutData(getCommentFieldGridData());

		Label constantTD = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_ConstantTD);
		constantTD.setToolTipText("ConstantTD");
		_constantTD = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_constantTD.setToolTipText("ConstantTD");
		_constantTD.setLayoutData(getTextFieldGridData());

		_constantTDWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_constantTDWarningLbl.setLayoutData(getCommentFieldGridData());

		Label sampleTime = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_selections_LABEL_SampleTime);

		sampleTime.setToolTipText("SampleTime");
		_sampleTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 6, true);

		_sampleTime.setToolTipText("SampleTime");
		_sampleTime.setLayoutData(getTextFieldGridData());

		_sampleTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(group);

		_sampleTimeWarningLbl.setLayoutData(getCommentFieldGridData());

		// Attached last because each command takes the warning label made just above; TI and TD
		// accept 0 to 1000 and SampleTime 1 to 32767.
		_constantTI.setExecuteCommandOnModification(
				new ChangeValueCommandWithRangeValidation("ConstantTI", 0L, 1000L, _constantTIWarningLbl));
		_constantTD.setExecuteCommandOnModification(
				new ChangeValueCommandWithRangeValidation("ConstantTD", 0L, 1000L, _constantTDWarningLbl));
		_sampleTime.setExecuteCommandOnModification(
				new ChangeValueCommandWithRangeValidation("SampleTime", 1L, 32767L, _sampleTimeWarningLbl));

	}

	@Override
	public void refresh() {
		// If refresh comes before createControls, no widget exists yet, so it does nothing.
		if (_directChkBx == null) {
			return;
		}

		// Set before the lookup so a missing Direct entry leaves the box unchecked;
		// Boolean.valueOf gives true only for "true" in any letter case.
		_directChkBx.setSelection(false); // default value

		String value = getElement().getParameters().get("Direct");
		if (value != null) {
			_directChkBx.setSelection(Boolean.valueOf(value));
		}

		value = getElement().getParameters().get("ScaledLow");
		_scaledRangeLow.setText(value);

		value = getElement().getParameters().get("ScaledHigh");
		_scaledRangeHigh.setText(value);

		value = getElement().getParameters().get("DeadBand");
		_deadBand.setText(value);

		value = getElement().getParameters().get("Gain");
		// Gain goes through setGain, which writes String.valueOf of the stored text into the
		// field.
		setGain(value);

		value = getElement().getParameters().get("ConstantTI");
		_constantTI.setText(value);

		value = getElement().getParameters().get("ConstantTD");
		_constantTD.setText(value);

		value = getElement().getParameters().get("SampleTime");
		_sampleTime.setText(value);

		// The dead band limit is the scaled range width taken from the fields just filled, e.g.
		// ScaledHigh 100 and ScaledLow 20 give 80, which is bound into the label message.
		int deadBandMaxLimit = Integer.parseInt(_scaledRangeHigh.getText())
				- Integer.parseInt(_scaledRangeLow.getText());
		String deadBandText = NLS.bind(PASmultiMessages.PropertiesView_TAB_selections_LABEL_DeadBand,
				new String[] { String.valueOf(deadBandMaxLimit) });
		_deadBandLbl.setText(deadBandText);

	}

	/**
	 * Puts the stored Gain back into the field after a rejected entry, so the screen shows what
	 * the parameter map holds.
	 */
	private void resetGain() {

		String value = getElement().getParameters().get("Gain");

		_gain.setText(String.valueOf(value));

	}

	/**
	 * Writes the gain text as typed into the parameter map and does no checking of its own;
	 * onGainChange checks the range first.
	 */
	private void updateGainFromScreen(String strValue) {

		getElement().getParameters().put("Gain", String.valueOf(strValue));
	}

	/**
	 * Returns the value multiplied by 10 to the power decimalPlaces and rounded to the nearest
	 * whole number, without scaling back, e.g. 1.234f with 2 returns 123.0f.
	 */
	public float roundValue(float value, int decimalPlaces) {
		float p = (float) Math.pow(10, decimalPlaces);
		value = value * p;
		float tmp = Math.round(value);
		return tmp;

	}

	private void setGain(String strValue) {

		_gain.setText(String.valueOf(strValue));

	}
	
	/**
	 * Stores the check state as "true" or "false", the text that refresh reads back with
	 * Boolean.valueOf.
	 */
	public void onDirectSelectionChange(Object srcWidget) {
		MultiButton srcCheckBox = (MultiButton)srcWidget;
		getElement().getParameters().put("Direct", String.valueOf(srcCheckBox.getSelection()));
		markEditorDirty();
	}
	
	/**
	 * A scaling value is stored only if it parses as an int and keeps low below high; the other
	 * bound comes from the other field's current text, not from the map.
	 */
	public void onScalingChange(Object srcWidget) {
		boolean isChanged = false;
		
		if (srcWidget == _scaledRangeLow) {
			String strValue = _scaledRangeLow.getText();

			// A lone "-", "." or "," is left as typed with nothing stored or restored, so a number
			// can still be started with a sign or separator.
			if (isValidChar(strValue)) {
				return;
			}
			
			if (PropertyUtils.isValidInt(strValue) && PropertyUtils.isValueLessThanHighInt(strValue, _scaledRangeHigh.getText())) {
				getElement().getParameters().put("ScaledLow", strValue);
				isChanged = true;
			} else {
				// On a rejected entry the stored value is put back into the field.
				String value = getElement().getParameters().get("ScaledLow");
				_scaledRangeLow.setText(value);
			}
		} else if (srcWidget == _scaledRangeHigh) {
			String strValue = _scaledRangeHigh.getText();

			if (isValidChar(strValue)) {
				return;
			}
			
			if (PropertyUtils.isValidInt(strValue) && PropertyUtils.isValueHigherThanLowInt(strValue, _scaledRangeLow.getText())) {
				getElement().getParameters().put("ScaledHigh", strValue);
				isChanged = true;
			} else {
				String value = getElement().getParameters().get("ScaledHigh");
				_scaledRangeHigh.setText(value);
			}		
		}
		
		// The label and dirty flag change only when a value was stored, so a rejected or partial
		// entry leaves both as they were.
		if (isChanged) {
			int deadBandMaxLimit = Integer.parseInt(_scaledRangeHigh.getText()) - Integer.parseInt(_scaledRangeLow.getText());
			String deadBandText = NLS.bind(PASmultiMessages.PropertiesView_TAB_selections_LABEL_DeadBand, new String[] {String.valueOf(deadBandMaxLimit)});
			_deadBandLbl.setText(deadBandText);
			
			markEditorDirty();
		}
	}
	
	/**
	 * The dead band must lie from 0 to the stored high minus the stored low, e.g. stored 100 and
	 * 20 allow 0 to 80.
	 */
	public void onControlChange(Object srcWidget) {
		boolean isChanged = false;
		
		if (srcWidget == _deadBand) {
			String strValue = _deadBand.getText();
			String scaleHigh = getElement().getParameters().get("ScaledHigh");
			String scaleLow = getElement().getParameters().get("ScaledLow");
			// Read from the parameter map, so only scaling values that passed onScalingChange set
			// this limit.
			int highRange = Integer.valueOf(scaleHigh) - Integer.valueOf(scaleLow);
						
			if (PropertyUtils.isValid(strValue, 0L, highRange)) {
				getElement().getParameters().put("DeadBand", strValue);
				isChanged = true;
			} else {
				String value = getElement().getParameters().get("DeadBand");
				_deadBand.setText(value);
			}		
		} 
		
		if (isChanged) {
			markEditorDirty();
		}
	}
	
	/**
	 * Gain is accepted from 0 to 32767; anything else brings the stored value back through
	 * resetGain.
	 */
	public void onGainChange(Object srcWidget) {
		boolean isChanged = false;
		
		if (srcWidget == _gain) {
			String strValue = _gain.getText();

			if (isValidChar(strValue)) {
				return;
			}
			
			if (PropertyUtils.isValid(strValue, 0L, 32767L)) {
				updateGainFromScreen(strValue);
				isChanged = true;
			} else {
				resetGain();
			}
		}
		
		if (isChanged) {
			markEditorDirty();
		}
	}
	
	/**
	 * Returns true only for text that is exactly "-", "." or ","; the handlers treat that as an
	 * unfinished number and return early.
	 */
	private boolean isValidChar(String strValue) {
		if (!strValue.equals("-") && !strValue.equals(".") && !strValue.equals(",")) {
			return false;
		}
		
		return true;
	}

	/**
	 * Left empty, because each widget carries its own command, set in createControls.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
