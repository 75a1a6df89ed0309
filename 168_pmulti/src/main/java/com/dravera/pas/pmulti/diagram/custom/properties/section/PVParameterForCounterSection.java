/*
 * Shows and edits the PV parameter of a counter block as one row in a property tab, with a
 * caption, a text field and a warning label. refresh reads the block's EVENT_COUNTER_TYPE
 * attribute to choose the caption and data type name, then loads the stored PV value into the
 * field. Edits in the field are routed by method name to onParamValueChange and
 * onParamValueChangeValidate. Both methods derive an inclusive numeric range from the counter
 * type's suffix and check the text with isValid, which sets or clears the warning. Only
 * onParamValueChange writes an accepted value to the model and marks the editor dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.math.BigInteger;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * class for the PV parameter of the counter blocks
 * 
 *
 */
public class PVParameterForCounterSection extends AbstractSection {

	/**
	 * Its text is replaced on every refresh with a caption that matches the element's counter
	 * type.
	 */
	private Label _ptLabel;

	private MultiText _pvValueText;

	public PVParameterForCounterSection() {

	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		// Three columns hold the caption, the text field and the warning label side by side on one
		// row.
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(3);
		composite.setLayout(layout);

		// The initial caption always uses the CTUD message with UDINT; refresh overwrites it from
		// the element's actual counter type.
		_ptLabel = widgetFactory
				.createLabel(
						composite,
						NLS.bind(
								PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTUD,
								"UDINT"));
		_ptLabel.setToolTipText("PV");
		_pvValueText = (MultiText) MultiWidgetFactory.getInstance()
				.createMultiText(composite, 20, false);
		_pvValueText.setToolTipText("PV");
		// These two strings must stay in step with the public method names below, because the
		// command calls the methods by name.
		_pvValueText
				.setExecuteCommandOnModification(new ExecuteMethodCommand(
						"onParamValueChange",
						"onParamValueChangeValidate"));

		GridData textFieldGridData = getTextFieldGridData();
		textFieldGridData.widthHint = 120;
		_pvValueText.setLayoutData(textFieldGridData);

		_warningLabel = MultiWidgetFactory.getInstance()
				.createMultiLabel(composite);
		_warningLabel.setLayoutData(getCommentFieldGridData());

	}

	@Override
	public void refresh() {
		super.refresh();

		// The attribute must be non-null, since getPVLabelText calls startsWith on it.
		String function = getElement().getAttributeValue("EVENT_COUNTER_TYPE");
		_ptLabel.setText(getPVLabelText(function));

		String value = getElement().getParameterPointValue("PV");

		_pvValueText.setText(value);
	}

	/**
	 * Picks the caption by prefix and appends four spaces. A CTUD type does not start with "CTD",
	 * so the two branches cannot overlap. Any other prefix, CTU included, gets the CTU message.
	 * For example, a type such as "CTD_DINT" gives the CTD message bound to "DINT".
	 */
	private String getPVLabelText(String counterType) {

		if (counterType.startsWith("CTD")) {
			return (new StringBuilder(
					String.valueOf(NLS
							.bind(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTD,
									getDataType(counterType))))).append("    ")
					.toString();
		} else if (counterType.startsWith("CTUD")) {
			return (new StringBuilder(
					String.valueOf(NLS
							.bind(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTUD,
									getDataType(counterType))))).append("    ")
					.toString();
		} else {
			return (new StringBuilder(
					String.valueOf(NLS
							.bind(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTU,
									getDataType(counterType))))).append("    ")
					.toString();
		}

	}

	/**
	 * Suffix order matters, because "UDINT" also ends with "DINT" and "ULINT" also ends with
	 * "LINT". For example, "CTU_UDINT" must yield UDINT, not DINT. A type that matches none of the
	 * suffixes falls back to INT.
	 */
	private String getDataType(String counterType) {
		String dataType = "INT";

		if (counterType.endsWith("UDINT")) {
			dataType = "UDINT";
		} else if (counterType.endsWith("ULINT")) {
			dataType = "ULINT";
		} else if (counterType.endsWith("DINT")) {
			dataType = "DINT";
		} else if (counterType.endsWith("LINT")) {
			dataType = "LINT";
		}

		return dataType;
	}

	/**
	 * fires when the value inside the Text is modified.
	 * 
	 * @param srcWidget
	 */
	public void onParamValueChange(Object srcWidget) {
		boolean isChanged = false;

		if (srcWidget == _pvValueText) {

			String strValue = _pvValueText.getText();

			// The INT range is the default, and the suffix checks below replace it in the same
			// order that getDataType uses.
			BigInteger lowRange = BigInteger.valueOf(-32768);
			BigInteger higRange = BigInteger.valueOf(32767);
			String eventCounterType = getElement().getAttributeValue(
					"EVENT_COUNTER_TYPE");
			if (eventCounterType.endsWith("UDINT")) {
				lowRange = BigInteger.valueOf(0);
				// 0xffffffffl is 4294967295, the largest unsigned 32-bit value.
				higRange = BigInteger.valueOf(0xffffffffl);
			} else if (eventCounterType.endsWith("ULINT")) {
				lowRange = BigInteger.valueOf(0);
				higRange = BlockConstants.ULINT_RANGE_HIGH;
			} else if (eventCounterType.endsWith("DINT")) {
				lowRange = BigInteger.valueOf(-2147483648l);
				higRange = BigInteger.valueOf(2147483647l);
			} else if (eventCounterType.endsWith("LINT")) {
				lowRange = BigInteger.valueOf(Long.MIN_VALUE);
				higRange = BigInteger.valueOf(Long.MAX_VALUE);
			}

			// isValid also updates the warning label, showing the allowed range or clearing it.
			if (isValid(strValue, lowRange, higRange)) {

				TypesController controller = TypesController
						.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance()
						.createOKMultiStatus();

				// An accepted value is written as the PV parameter point value here and, further
				// down, as the PV attribute as well.
				status.merge(controller.updateParameterPointValue(
						getElement(), "PV", strValue));
				isChanged = true;
			} else {
				setWarningmessage(_warningMessage);

			}
			if (isChanged) {
			TypesController controller = TypesController
					.getInstance(getElement());

			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();
			status.merge(controller.updateAttribute(getElement(), "PV",
					strValue));

			System.out.println("[MultiModelRef] PVParameterForCounterSection.onParamValueChange():"
					+ status);
			}
		}

		// The editor is marked dirty only when an in-range value has been written.
		if (isChanged) {
			markEditorDirty();
		}

	}

	/**
	 * Validation-only counterpart of onParamValueChange. It uses the same range derivation but
	 * writes nothing to the model, and isChanged stays false, so the editor is never marked dirty
	 * here.
	 */
	public void onParamValueChangeValidate(Object srcWidget) {
		boolean isChanged = false;

		if (srcWidget == _pvValueText) {

			String strValue = _pvValueText.getText();

			BigInteger lowRange = BigInteger.valueOf(-32768);
			BigInteger higRange = BigInteger.valueOf(32767);
			String eventCounterType = getElement().getAttributeValue(
					"EVENT_COUNTER_TYPE");
			if (eventCounterType.endsWith("UDINT")) {
				lowRange = BigInteger.valueOf(0);
				higRange = BigInteger.valueOf(0xffffffffl);
			} else if (eventCounterType.endsWith("ULINT")) {
				lowRange = BigInteger.valueOf(0);
				higRange = BlockConstants.ULINT_RANGE_HIGH;
			} else if (eventCounterType.endsWith("DINT")) {
				lowRange = BigInteger.valueOf(-2147483648l);
				higRange = BigInteger.valueOf(2147483647l);
			} else if (eventCounterType.endsWith("LINT")) {
				lowRange = BigInteger.valueOf(Long.MIN_VALUE);
				higRange = BigInteger.valueOf(Long.MAX_VALUE);
			}

			if (isValid(strValue, lowRange, higRange)) {

			} else {
				setWarningmessage(_warningMessage);

			}

		}

		if (isChanged) {
			markEditorDirty();
		}

	}

	/**
	 * Parses the text as a base-10 integer. Empty or non-numeric text raises NumberFormatException
	 * and gets the same range message as an out-of-range value. For example, "70000" on an INT
	 * counter reports -32768 and 32767 and returns false. A valid value clears the warning.
	 */
	private boolean isValid(String strValue, BigInteger validLow,
			BigInteger validHigh) {

		BigInteger value = BigInteger.ZERO;
		try {
			value = new BigInteger(strValue, 10);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException(
					"invalid value in textfield", nfe);
			String validRange= NLS
					.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
							new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}
		if (!inRange(validLow, validHigh, value)) {
			String validRange =NLS
					.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
							new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}
		
		setWarningmessage("");
		return true;
	}

	/**
	 * Both bounds are inclusive. With 0 and 4294967295, both ends are accepted and -1 is rejected.
	 */
	private boolean inRange(BigInteger low, BigInteger high, BigInteger val) {
		if (low.compareTo(val) <= 0 && val.compareTo(high) <= 0) {
			return true;
		}
		return false;
	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}

}
