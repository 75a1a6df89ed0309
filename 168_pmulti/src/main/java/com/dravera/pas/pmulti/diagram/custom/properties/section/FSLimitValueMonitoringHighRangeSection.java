/*
 * Edits three parameter points of the selected element, "ResetValue", "SetValue" and
 * "MonitoringExceeding", through two integer text fields and a pair of radio buttons.
 * createControls builds the widgets; each text field refers to onStatusOutputChange and
 * onStatusOutputChangeValidate by their string names, and each radio button to
 * onStatusOutputChange. refresh copies the element's stored values back into the widgets. In
 * exceeding mode the reset value must not be below the set value, and in falling mode it must not
 * be above it. Accepted values are written through TypesController, their statuses are merged, and
 * the editor is marked dirty.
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

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSLimitValueMonitoringHighRangeSection extends AbstractSection {

	/**
	 * Radio buttons for the monitoring mode; refresh treats a null _monitorExceedingBtn as a sign
	 * that createControls has not yet run.
	 */
	MultiButton _monitorExceedingBtn;
	MultiButton _monitorFallingBtn;

	/**
	 * Text fields for the two limits; their contents are compared with the element's saved values
	 * to tell whether the other field was edited but not yet saved.
	 */
	MultiText _resetValue;
	MultiText _setValue;
	/**
	 * Per-field warning labels that receive range messages; refresh and a mode change blank them.
	 */
	MultiLabel _resetValueWarningLabel;
	MultiLabel _setValueWarningLabel;
	
	/**
	 * The superclass runs first so that the widget factory from getWidgetFactory is ready; the
	 * content then sits in a one-column composite.
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);

		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		createStatusOutputGroup(groupComposite);
	}

	/**
	 * The value composite has three columns, so each row holds a caption label, the text field and
	 * its warning label, in the order they are created here.
	 */
	private void createStatusOutputGroup(Composite composite) {
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StatusOutput, 1);

		Composite valueComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 3);

		Label resetLbl = widgetFactory.createLabel(valueComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ResetValue_HighRange);
		resetLbl.setToolTipText("ResetValue");
		_resetValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite, 11, true);
		_resetValue.setToolTipText("ResetValue");
		// The command names both the save method and the validate method, so renaming either
		// method means updating these strings.
		_resetValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange", "onStatusOutputChangeValidate"));
		_resetValue.setLayoutData(getTextFieldGridData());
		
		_resetValueWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
		_resetValueWarningLabel.setLayoutData(getCommentFieldGridData());

		Label setLbl = widgetFactory.createLabel(valueComposite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SetValue_HighRange);
		setLbl.setToolTipText("SetValue");
		_setValue = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite, 11, true);
		_setValue.setToolTipText("SetValue");
		_setValue.setExecuteCommandOnModification(new ExecuteMethodCommand("onStatusOutputChange", "onStatusOutputChangeValidate"));
		_setValue.setLayoutData(getTextFieldGridData());
		
		_setValueWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
		_setValueWarningLabel.setLayoutData(getCommentFieldGridData());




		// The mode group is added to the outer composite rather than to the value group, so it
		// forms a separate box.
		Group monitorGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitoringExceeding, 1);

		_monitorExceedingBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(monitorGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorExceedLimit);
		_monitorExceedingBtn.setToolTipText("MonitoringExceeding");
		// The factory builds a new ExecuteMethodCommand for each selection, naming only the save
		// method, because a mode change does not need validation.
		_monitorExceedingBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onStatusOutputChange");
			}
		});

		_monitorFallingBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(monitorGroup, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_MonitorFallLimit);
		_monitorFallingBtn.setToolTipText("MonitoringExceeding");
		_monitorFallingBtn.setExecuteCommandOnSelection( new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onStatusOutputChange");
			}
		});

	}


	@Override
	public void refresh() {
		super.refresh();

		// Stops here if the controls have not been built yet, since the fields below would still
		// be null.
		if (_monitorExceedingBtn == null) {
			return;
		}

		// Old warnings are cleared first so a message about an earlier edit does not stay next to
		// freshly loaded values.
		clearWrningLabel(_resetValueWarningLabel);
		clearWrningLabel(_setValueWarningLabel);

		String value = getElement().getParameterPointValue("ResetValue");
		_resetValue.setText(value);

		value = getElement().getParameterPointValue("SetValue");
		_setValue.setText(value);

		value = getElement().getParameterPointValue("MonitoringExceeding");
		// parseBoolean gives false for null or for any text other than "true" (case ignored), so a
		// missing value selects falling mode.
		boolean boolValue = Boolean.parseBoolean(value);

		// Both buttons are set explicitly, so exactly one of them shows as selected whatever the
		// earlier state was.
		if (boolValue) {
			_monitorExceedingBtn.setSelection(true);
			_monitorFallingBtn.setSelection(false);
		} else {
			_monitorFallingBtn.setSelection(true);
			_monitorExceedingBtn.setSelection(false);
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	/**
	 * Finds the source widget by identity and only saves values that pass the range rule for the
	 * current mode; isChanged records whether the edited input itself was saved.
	 */
	public void onStatusOutputChange(Object srcWidget) {
		boolean isChanged = false;
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if (srcWidget instanceof MultiRadioButton) {
			MultiRadioButton srcBtn = (MultiRadioButton) srcWidget;

			// A deselection event is ignored; only the newly selected button acts.
			if (srcBtn.getSelection()) {
				// changing the monitoring mode resets both values to 0
				if(srcBtn == _monitorExceedingBtn){ // check exceeded
					_resetValue.setText(String.valueOf(0));
					_setValue.setText(String.valueOf(0));
					clearWrningLabel(_resetValueWarningLabel);
					clearWrningLabel(_setValueWarningLabel);

					status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(true)));
					isChanged = true;
					
				}else{ // check falling
					_resetValue.setText(String.valueOf(0));
					_setValue.setText(String.valueOf(0));
					clearWrningLabel(_resetValueWarningLabel);
					clearWrningLabel(_setValueWarningLabel);

					status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "SetValue", String.valueOf(0)));
					status.merge(controller.updateParameterPointValue(getElement(), "MonitoringExceeding", String.valueOf(false)));
					isChanged = true;
				}
			}
		} else if (srcWidget == _resetValue) {
			String resetValue = _resetValue.getText();
			String savedSetValue = getElement().getParameterPointValue("SetValue");

			// A lone minus sign, typed as the start of a negative number, is left alone: nothing
			// is saved and no label is updated.
			if(isValidChar(resetValue)){
				// '-' is permitted
				return;
			}
			
			if (isValidDInt(resetValue)) {
			
				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);

				if (monitorExceeding) { // check exceeded
					// Example in exceeding mode with a saved set value of 100: typing 80 fails
					// because 80 < 100, and the label shows the bound 99; typing 100 passes and is
					// saved.
					if (isValueHigherThanLowDInt(resetValue, savedSetValue, _resetValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
						isChanged = true;

						// If the set field also holds an unsaved valid entry, it is checked
						// against the new reset text and saved only if it fits, but that does not
						// set isChanged.
						String setValue = _setValue.getText();
						if (!setValue.equals(savedSetValue) && isValidIntegerNoMessage(_setValue.getText())) {
							// other value was modified and it's correct -> save it
							if (isValueLessThanHighDInt(_setValue.getText(), _resetValue.getText(), _setValueWarningLabel)) {
								status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
							}
						}
					}

				} else { // check falling
					if (isValueLessThanHighDInt(resetValue, savedSetValue, _resetValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
						isChanged = true;

						String setValue = _setValue.getText();
						if (!setValue.equals(savedSetValue) && isValidIntegerNoMessage(_setValue.getText())) {
							// other value was modified and it's correct -> save it
							if (isValueHigherThanLowDInt(_setValue.getText(), _resetValue.getText(), _setValueWarningLabel)) {
								status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
							}
						}
					
					}
				}
			}
			
			// Runs after the range checks have written to the label, using the inherited
			// _warningMessage value.
			setWarningmessage(_warningMessage, _resetValueWarningLabel);

		} else if (srcWidget == _setValue) {
			String setValue = _setValue.getText();
			// This mirrors the reset branch with the roles swapped: in exceeding mode the set
			// value must not be above the saved reset value, and in falling mode it must not be
			// below it.
			String savedResetValue = getElement().getParameterPointValue("ResetValue");

			if(isValidChar(setValue)){
				// '-' is permitted
				return;
			}
			
			if (isValidDInt(setValue)) {
		
				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);

				if (monitorExceeding) { // check exceeded
					if (isValueLessThanHighDInt(setValue, savedResetValue, _setValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
						isChanged = true;

						String resetValue = _resetValue.getText();
						if (!resetValue.equals(savedResetValue) && isValidIntegerNoMessage(_resetValue.getText())) {
							// other value was modified and it's correct -> save it
							if (isValueHigherThanLowDInt(_resetValue.getText(), _setValue.getText(), _resetValueWarningLabel)) {
								status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
							}
						}
					}

				} else { // check falling
					if (isValueHigherThanLowDInt(setValue, savedResetValue, _setValueWarningLabel)) {
						status.merge(controller.updateParameterPointValue(getElement(), "SetValue", setValue));
						isChanged = true;

						String resetValue = _resetValue.getText();
						if (!resetValue.equals(savedResetValue) && isValidIntegerNoMessage(_resetValue.getText())) {
							// other value was modified and it's correct -> save it
							if (isValueLessThanHighDInt(_resetValue.getText(), _setValue.getText(), _resetValueWarningLabel)) {
								status.merge(controller.updateParameterPointValue(getElement(), "ResetValue", resetValue));
							}
						}
					}
				}
			}

			setWarningmessage(_warningMessage, _setValueWarningLabel);
		}

		// The merged status is only printed; failures are not shown in the view.
		System.out.println("[MultiModelRef] FSLimitValueMonitoringHighRangeSection.onStatusOutputChange():" + status);

		// The editor becomes dirty only when at least one model update was issued.
		if (isChanged) {
			markEditorDirty();
		}
	}

	/**
	 * Runs the same checks as onStatusOutputChange and updates the warning labels, but never
	 * writes to the model or marks the editor dirty.
	 */
	public void onStatusOutputChangeValidate(Object srcWidget) {
		if (srcWidget == _resetValue) {
			String resetValue = _resetValue.getText();
			String savedSetValue = getElement().getParameterPointValue("SetValue");
			
			
			if(isValidChar(resetValue)){
				// '-' is permitted
				return;
			}
			
			if (isValidDInt(resetValue)) {

				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);

				if (monitorExceeding) { // check exceeded
					if (isValueHigherThanLowDInt(resetValue, savedSetValue, _resetValueWarningLabel)) {

						String setValue = _setValue.getText();
						// A pending edit in the other field is checked against the current text of
						// this field, so both labels stay up to date while typing.
						if (!setValue.equals(savedSetValue) && isValidIntegerNoMessage(_setValue.getText())) {
							// other value was modified -> validate it
							isValueLessThanHighDInt(_setValue.getText(), _resetValue.getText(), _setValueWarningLabel);
						}
					}

				} else { // check falling 
					if (isValueLessThanHighDInt(resetValue, savedSetValue, _resetValueWarningLabel)) {

						String setValue = _setValue.getText();
						if (!setValue.equals(savedSetValue) && isValidIntegerNoMessage(_setValue.getText())) {
							// other value was modified -> validate it
							isValueHigherThanLowDInt(_setValue.getText(), _resetValue.getText(), _setValueWarningLabel);
						}
					}					
				}
			}

			setWarningmessage(_warningMessage, _resetValueWarningLabel);

		} else if (srcWidget == _setValue) {
			String setValue = _setValue.getText();
			String savedResetValue = getElement().getParameterPointValue("ResetValue");
			
			
			if(isValidChar(setValue)){
				// '-' is permitted
				return;
			}

			if (isValidDInt(setValue)) {
	
				String monitorExceedingStr = getElement().getParameterPointValue("MonitoringExceeding");
				boolean monitorExceeding = Boolean.parseBoolean(monitorExceedingStr);

				if (monitorExceeding) { // check exceeded
					if (isValueLessThanHighDInt(setValue, savedResetValue, _setValueWarningLabel)) {

						String resetValue = _resetValue.getText();
						if (!resetValue.equals(savedResetValue) && isValidIntegerNoMessage(_resetValue.getText())) {
							// other value was modified -> validate it
							isValueHigherThanLowDInt(_resetValue.getText(), _setValue.getText(), _resetValueWarningLabel);
						}
					}

				} else { // check falling 
					if (isValueHigherThanLowDInt(setValue, savedResetValue, _setValueWarningLabel)) {

						String resetValue = _resetValue.getText();
						if (!resetValue.equals(savedResetValue) && isValidIntegerNoMessage(_resetValue.getText())) {
							// other value was modified -> validate it
							isValueLessThanHighDInt(_resetValue.getText(), _setValue.getText(), _resetValueWarningLabel);
						}
					}					
				}
			}

			setWarningmessage(_warningMessage, _setValueWarningLabel);
		}
	}

	/**
	 * Returns true and sets or clears the label to show whether strValue is at most highValueStr;
	 * the label is set on failure and cleared on success.
	 */
	public boolean isValueLessThanHighDInt(String strValue, String highValueStr, MultiLabel label) {
		// A blank value on either side counts as valid, so an empty field or an unset saved value
		// never blocks the other field.
		if ((strValue.trim().length() == 0) || (highValueStr.trim().length() == 0)) {
			return true;
		}

		long value;
		long highValue;

		// Long.valueOf throws NumberFormatException on text that does not parse, so callers
		// validate strValue first.
		value = Long.valueOf(strValue);
		highValue = Long.valueOf(highValueStr);

		if (value > highValue) {
			// input greater than allowed -> set label message
			String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange, highValue + 1);
			setWarningmessage(message, label);

			return false;
		}

		setWarningmessage("", label);

		return true;
	}

	/**
	 * Mirrors isValueLessThanHighDInt: passes when strValue is at least lowValueStr, treating
	 * blank input as valid.
	 */
	public boolean isValueHigherThanLowDInt(String strValue, String lowValueStr, MultiLabel label) {
		if ((strValue.trim().length() == 0) || (lowValueStr.trim().length() == 0)) {
			return true;
		}

		long value;
		long lowValue;

		value = Long.valueOf(strValue);
		lowValue = Long.valueOf(lowValueStr);

		if (value < lowValue) {
			// input less than allowed -> set label message
			String message = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange, lowValue - 1);
			setWarningmessage(message, label);

			return false;
		}

		setWarningmessage("", label);

		return true;
	}
	
	/**
	 * True only for exactly "-"; any other text, including "-" with spaces around it, returns
	 * false.
	 */
	private boolean isValidChar(String strValue){
		if(strValue.equals("-")){
			return true;
		}
		return false;
	}
}
