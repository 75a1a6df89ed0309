/*
 * Edits the four scaling parameter points of the selected element (raw low, raw high, scaled low
 * and scaled high) in two groups of text fields, each field paired with a warning label. refresh
 * copies the stored values into the fields and re-runs validation without writing them back. An
 * edit reaches onScalingChange, which validates the value and, when it is valid, writes it through
 * TypesController and marks the editor dirty; onScalingChangeValidate only validates. Raw values
 * must be integers and must not be equal unless both are zero, while scaled values need only be
 * integers. A lone minus sign gets neither a warning nor a write.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is responsible for handling the <code>FS_Scaling</code> Function
 * block in property tab view.
 * 
 */
public class FSScalingSection extends AbstractSection {

	/**
	 * Text fields for the four parameter points; validateHighLowValues matches each one by
	 * reference to choose the parameter name and warning label.
	 */
	MultiText _rawRangeLow;
	MultiText _rawRangeHigh;
	MultiText _scaledRangeLow;
	MultiText _scaledRangeHigh;

	/**
	 * One warning label per text field, cleared and then refilled on every validation of that
	 * field.
	 */
	MultiLabel _rawRangeLowWarningLbl;
	MultiLabel _rawRangeHighWarningLbl;
	MultiLabel _scaledRangeLowWarningLbl;
	MultiLabel _scaledRangeHighWarningLbl;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		// The base class setup runs first, before this section builds its own controls under
		// parent.
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 1);

		createScalingGroup(groupComposite);

	}

	private void createScalingGroup(Composite composite) {

		// Each group has three columns, so each row holds the caption label, the text field and
		// its warning label in that order.
		final Group group = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(
						composite,
						PASmultiMessages.PropertiesView_TAB_selections_LABEL_RAW_RANGE,
						3);

		Label rawRangeLow = widgetFactory.createLabel(group,
				PASmultiMessages.FS_SCALING_RAW_RANGE_LOW);
		rawRangeLow.setToolTipText("RawRangeLow");

		_rawRangeLow = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(group, 6, true);

		_rawRangeLow.setToolTipText("RawRangeLow");
		_rawRangeLow.setLayoutData(getTextFieldGridData());
		// The two method names registered here match onScalingChange and onScalingChangeValidate
		// below, so renaming either method must be mirrored in all four fields.
		_rawRangeLow
				.setExecuteCommandOnModification(new ExecuteMethodCommand(
						"onScalingChange", "onScalingChangeValidate"));

		_rawRangeLowWarningLbl = MultiWidgetFactory
				.getInstance().createMultiLabel(group);
		_rawRangeLowWarningLbl.setLayoutData(getCommentFieldGridData());

		Label rawRangeHigh = widgetFactory.createLabel(group,
				PASmultiMessages.FS_SCALING_RAW_RANGE_High);
		rawRangeHigh.setToolTipText("RawRangeHigh");

		_rawRangeHigh = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(group, 6, true);
		_rawRangeHigh.setLayoutData(getTextFieldGridData());
		_rawRangeHigh.setToolTipText("RawRangeHigh");
		_rawRangeHigh
				.setExecuteCommandOnModification(new ExecuteMethodCommand(
						"onScalingChange", "onScalingChangeValidate"));

		_rawRangeHighWarningLbl = MultiWidgetFactory
				.getInstance().createMultiLabel(group);
		_rawRangeHighWarningLbl.setLayoutData(getCommentFieldGridData());

		final Group scaledGroup = MultiWidgetFactory
				.getInstance()
				.createMultiGroupWithGridLayout(
						composite,
						PASmultiMessages.PropertiesView_TAB_selections_LABEL_SCALED_RANGE,
						3);

		Label scaledRangeLow = widgetFactory.createLabel(scaledGroup,
				PASmultiMessages.FS_SCALING_SCALED_RANGE_LOW);
		scaledRangeLow.setToolTipText("ScaledRangeLow");

		_scaledRangeLow = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(scaledGroup, 6, true);

		_scaledRangeLow.setToolTipText("ScaledRangeLow");
		_scaledRangeLow
				.setExecuteCommandOnModification(new ExecuteMethodCommand(
						"onScalingChange", "onScalingChangeValidate"));
		_scaledRangeLow.setLayoutData(getTextFieldGridData());

		_scaledRangeLowWarningLbl = MultiWidgetFactory
				.getInstance().createMultiLabel(scaledGroup);
		_scaledRangeLowWarningLbl.setLayoutData(getCommentFieldGridData());

		Label scaledRangeHigh = widgetFactory.createLabel(scaledGroup,
				PASmultiMessages.FS_SCALING_SCALED_RANGE_HIGH);
		scaledRangeHigh.setToolTipText("ScaledRangeHigh");

		_scaledRangeHigh = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(scaledGroup, 6, true);

		_scaledRangeHigh.setToolTipText("ScaledRangeHigh");
		_scaledRangeHigh
				.setExecuteCommandOnModification(new ExecuteMethodCommand(
						"onScalingChange", "onScalingChangeValidate"));
		_scaledRangeHigh.setLayoutData(getTextFieldGridData());

		_scaledRangeHighWarningLbl = MultiWidgetFactory
				.getInstance().createMultiLabel(scaledGroup);
		_scaledRangeHighWarningLbl.setLayoutData(getCommentFieldGridData());

	}

	@Override
	public void refresh() {

		super.refresh();

		// The fields stay null until createControls has run, and until then there is nothing to
		// fill.
		if (_rawRangeLow == null) {
			return;
		}

		String value = getElement().getParameterPointValue("RawRangeLow");
		_rawRangeLow.setText(value);

		value = getElement().getParameterPointValue("RawRangeHigh");
		_rawRangeHigh.setText(value);

		value = getElement().getParameterPointValue("ScaledRangeLow");
		_scaledRangeLow.setText(value);

		value = getElement().getParameterPointValue("ScaledRangeHigh");
		_scaledRangeHigh.setText(value);

		// isUpdate is false, so these calls only refresh the warning labels and never write the
		// values just read back to the model.
		validateHighLowValues(_rawRangeLow, false);
		validateHighLowValues(_rawRangeHigh, false);
		validateHighLowValues(_scaledRangeHigh, false);
		validateHighLowValues(_scaledRangeLow, false);

	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}

	public void onScalingChange(Object srcWidget) {
		// The editor is marked dirty only when validation passed and the write reported no error;
		// an invalid value leaves both the model and the dirty state unchanged.
		if (validateHighLowValues(srcWidget, true)) {
			markEditorDirty();
		}
	}

	/**
	 * Dispatches on which field fired by reference comparison, and any other widget does nothing
	 * and returns false. Returns true only when isUpdate is set, the value passed validation and
	 * updateInterface succeeded.
	 */
	private boolean validateHighLowValues(Object srcWidget, boolean isUpdate) {
		boolean isChanged = false;
		if (srcWidget == _rawRangeLow) {
			String highValue = _rawRangeHigh.getText();
			String lowValue = _rawRangeLow.getText();

			if (validateHighLowRangeValues(_rawRangeLowWarningLbl, lowValue,
					highValue, lowValue)) {
				if (isUpdate) {
					isChanged = updateInterface("RawRangeLow", lowValue);
				}
				// Once the edited raw value passes, the partner raw field is rechecked against the
				// new pair, so an equal-values warning on it is cleared or refreshed. If the
				// edited value fails, the partner's label is left as it was.
				validateHighLowRangeValues(_rawRangeHighWarningLbl, highValue,
						highValue, lowValue);
			}
		} else if (srcWidget == _rawRangeHigh) {

			String highValue = _rawRangeHigh.getText();
			String lowValue = _rawRangeLow.getText();

			if (validateHighLowRangeValues(_rawRangeHighWarningLbl, highValue,
					highValue, lowValue)) {
				if (isUpdate) {
					isChanged = updateInterface("RawRangeHigh", highValue);
				}
				validateHighLowRangeValues(_rawRangeLowWarningLbl, lowValue,
						highValue, lowValue);
			}

		} else if (srcWidget == _scaledRangeLow) {

			// Scaled values get no low/high comparison, only the minus-sign and integer checks.
			if (validateHighLowScaledRange(_scaledRangeLowWarningLbl,
					_scaledRangeLow.getText())) {
				if (isUpdate) {
					isChanged = updateInterface("ScaledRangeLow", _scaledRangeLow.getText());
				}
			}

		} else if (srcWidget == _scaledRangeHigh) {

			if (validateHighLowScaledRange(_scaledRangeHighWarningLbl,
					_scaledRangeHigh.getText())) {
				if (isUpdate) {
					isChanged = updateInterface("ScaledRangeHigh",
							_scaledRangeHigh.getText());
				}
			}

		}

		return isChanged;
	}

	public void onScalingChangeValidate(Object srcWidget) {
		validateHighLowValues(srcWidget, false);
	}

	private boolean validateHighLowScaledRange(MultiLabel warningLabel,
			String strValue) {
		boolean isValid = false;
		// The label is cleared first, so a value that passes, or a lone "-", ends with no warning
		// shown.
		setWarningmessage("", warningLabel);
		// A bare "-" returns false with no warning, so neither a message nor a write happens while
		// a negative number is still being typed.
		if (!isMinusChar(strValue)) {
			if (isValidInt(strValue)) {
				isValid = true;
			} else {
				setWarningmessage(_warningMessage, warningLabel);
			}
		}
		return isValid;
	}

	private boolean validateHighLowRangeValues(MultiLabel warningLabel,
			String strValue, String highValue, String lowValue) {
		boolean isValid = false;
		setWarningmessage("", warningLabel);
		if (!isMinusChar(strValue)) {
			// Because && short-circuits, areValuesDifferent and the equal-values message it sets
			// run only after strValue is already a valid integer. On any failure the label shows
			// _warningMessage.
			if (isValidInt(strValue) && areValuesDifferent(highValue, lowValue)) {
				isValid = true;
			} else {
				setWarningmessage(_warningMessage, warningLabel);
			}
		}
		return isValid;
	}

	/**
	 * Writes one parameter point of the selected element through its TypesController.
	 * @return whether the value was stored, that is, the update reported no error
	 */
	private boolean updateInterface(String interfaceName, String strValue) {
		TypesController controller = TypesController
				.getInstance(getElement());
		// MultiStatus.merge keeps the highest severity, so a status that starts at OK matches
		// ERROR only if the controller's status carries an error.
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();
		status.merge(controller.updateParameterPointValue(getElement(),
				interfaceName, strValue));
		return !status.matches(IStatus.ERROR);
	}

	private boolean isMinusChar(String strValue) {
		if (strValue.equals("-")) {
			return true;
		}
		return false;
	}

	/**
	 * Non-numeric input on either side returns true and is left to isValidInt. For example, "5"
	 * and "5" return false and set the equal-values message bound to 5. "0" and "0" return true
	 * because a zero pair is allowed. "-" and "3" return true, since "-" throws
	 * NumberFormatException.
	 */
	private boolean areValuesDifferent(String highValueString, String lowValueString) {
		int highvalue;
		int lowValue;
		try {
			highvalue = Integer.valueOf(highValueString);
			lowValue = Integer.valueOf(lowValueString);
		} catch (NumberFormatException e) {
			return true;
		}
		
		if (highvalue == lowValue && highvalue != 0) {
			String message = NLS
					.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_EqualValuesForHighAndLowRange,
							lowValue);
			setWarningmessage(message);
			return false;
		}
		return true;
	}

}
