/*
 * Edits a safety sensor's actuator count and its three OSSD monitoring times in a properties tab.
 * createControls builds the widgets and the two listener objects, and addListeners attaches those
 * listeners. refresh reads the model, selects the matching radio button and enables only the
 * monitoring-time rows that apply to that actuator count. A radio choice or a text edit goes
 * through handleRadioSelection or handleTextChange, which run change commands against the
 * element's parameters. The shared _warningLabel decides which row's label shows range warnings
 * for the next monitoring-time command.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Class FSPsenSection.
 */
public class FSPsenSection extends AbstractSection {
	
	/** The _logger. */
	protected static Logger _logger = PlatformCorePlugin.getLogger(FSPsenSection.class);

	/** The _actuator1 radio. */
	private Button _actuator1Radio;
	
	/** The _actuator2 radio. */
	private Button _actuator2Radio;
	
	/** The _actuator3 radio. */
	private Button _actuator3Radio;

	/** The _ossd1n2 value. */
	private Text _ossd1n2Value;
	
	/** The _ossd1 value. */
	private Text _ossd1Value;
	
	/** The _ossd2 value. */
	private Text _ossd2Value;

	/** The _ossd1n2 warning lbl. */
	private MultiLabel _ossd1n2WarningLbl;
	
	/** The _ossd1 warning lbl. */
	private MultiLabel _ossd1WarningLbl;
	
	/** The _ossd2 warning lbl. */
	private MultiLabel _ossd2WarningLbl;
	
	/** The _enter pressed. */
	protected boolean _enterPressed;
	
	/** The _ossd1n2 label. */
	private Label _ossd1n2Label;
	
	/** The _ossd1 label. */
	private Label _ossd1Label;
	
	/** The _ossd2 label. */
	private Label _ossd2Label;
	
	/** The radio listener. */
	private SelectionListener radioListener;
	
	/** The text modify listener. */
	private ModifyListener textModifyL;

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		// The one-column grid stacks the actuator group above the monitoring times group, so this
		// call order is the visual order.
		createActuatorsGroup(composite);
		createMonitoringTimesGroup(composite);

	}

	/**
	 * Creates the actuators group.
	 *
	 * @param parent the parent
	 */
	private void createActuatorsGroup(Composite parent) {
		Group grpActuators = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(parent,
						PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_NumberOfActuators,
						1);
		
		// All three radios share one parent group, so SWT keeps them mutually exclusive; the
		// identical tooltip names the one model parameter they all write.
		_actuator1Radio = new Button(grpActuators, SWT.RADIO | SWT.FLAT | Window.getDefaultOrientation());
		_actuator1Radio.setText(PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_OneActuator);
		_actuator1Radio.setToolTipText("NumberOfActuators");
		_actuator1Radio.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		
		_actuator2Radio = new Button(grpActuators, SWT.RADIO | SWT.FLAT | Window.getDefaultOrientation());
		_actuator2Radio.setText(PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_TwoActuators);
		_actuator2Radio.setToolTipText("NumberOfActuators");
		_actuator2Radio.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		
		_actuator3Radio = new Button(grpActuators, SWT.RADIO | SWT.FLAT | Window.getDefaultOrientation());
		_actuator3Radio.setText(PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_ThreeActuators);
		_actuator3Radio.setToolTipText("NumberOfActuators");
		_actuator3Radio.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);

		// The listener is only built here and stored; addListeners attaches it, so no selection
		// event reaches handleRadioSelection while the controls are still being created.
		radioListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleRadioSelection((Button) e.widget);
			}
		};
	}

	/**
	 * Creates the monitoring times group.
	 *
	 * @param parent the parent
	 */
	private void createMonitoringTimesGroup(Composite parent) {

		// Three columns hold label, text field and warning label for each row, so the widgets
		// below must be created in exactly that order to land in the right cells.
		Group grpTimeRange = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(parent,
						PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_MonitoringTimes,
						3);

		_ossd1n2Label = widgetFactory.createLabel(grpTimeRange,
				PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel1);
		_ossd1n2Label.setToolTipText("MonitoringTimeOSSD1and2");
		
		_ossd1n2Value = MultiWidgetFactory.getInstance().createText(
				grpTimeRange, "", SWT.SINGLE | SWT.BORDER);
		_ossd1n2Value.setLayoutData(getTextFieldGridData());
		_ossd1n2Value.setToolTipText("MonitoringTimeOSSD1and2");
		
		_ossd1n2WarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(grpTimeRange);
		_ossd1n2WarningLbl.setLayoutData(getCommentFieldGridData());
		_ossd1n2WarningLbl.setData("_ossd1n2WarningLbl");

		_ossd1Label = widgetFactory.createLabel(grpTimeRange,
				PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel2);
		_ossd1Label.setToolTipText("MonitoringTimeOSSD1");
		
		_ossd1Value = MultiWidgetFactory.getInstance().createText(
				grpTimeRange, "", SWT.SINGLE | SWT.BORDER);
		_ossd1Value.setLayoutData(getTextFieldGridData());
		_ossd1Value.setToolTipText("MonitoringTimeOSSD1");
		
		_ossd1WarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(grpTimeRange);
		_ossd1WarningLbl.setLayoutData(getCommentFieldGridData());
		_ossd1WarningLbl.setData("_ossd1WarningLbl");

		_ossd2Label = widgetFactory.createLabel(grpTimeRange,
				PASmultiMessages.PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel3);
		_ossd2Label.setToolTipText("MonitoringTimeOSSD2");
		
		_ossd2Value = MultiWidgetFactory.getInstance().createText(
				grpTimeRange, "", SWT.SINGLE | SWT.BORDER);
		_ossd2Value.setLayoutData(getTextFieldGridData());
		_ossd2Value.setToolTipText("MonitoringTimeOSSD2");
		
		_ossd2WarningLbl = MultiWidgetFactory.getInstance()
				.createMultiLabel(grpTimeRange);
		_ossd2WarningLbl.setLayoutData(getCommentFieldGridData());
		_ossd2WarningLbl.setData("_ossd2WarningLbl");

		// One listener serves all three text fields; handleTextChange tells them apart by widget
		// identity.
		textModifyL = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleTextChange((Text) e.widget);
			}
		};

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#refresh()
	 */
	@Override
	public void refresh() {
		super.refresh();
		// Warnings left over from a previous element are cleared before the new values are shown.
		clearWarningLabels();

		// Integer.valueOf throws NumberFormatException if the stored value is not a decimal
		// integer.
		int value = Integer.valueOf(getElement().getParameterPointValue(
				"NumberOfActuators")); //$NON-NLS-1$
		// Deselecting all three first means a value outside 1..3, such as 0, leaves no radio
		// selected instead of a stale one.
		_actuator1Radio.setSelection(false);
		_actuator2Radio.setSelection(false);
		_actuator3Radio.setSelection(false);
		switch (value) {
		case 1:
			_actuator1Radio.setSelection(true);
			break;
		case 2:
			_actuator2Radio.setSelection(true);
			break;
		case 3:
			_actuator3Radio.setSelection(true);
			break;
		default:
			break;
		}

		// The raw count is passed even when no radio matched, so an unmatched value like 0 enables
		// all three rows.
		updateMonitoringTimesComponents(value);

	}

	/**
	 * Update monitoring times components.
	 *
	 * @param actuators the actuators
	 */
	private void updateMonitoringTimesComponents(int actuators) {
		// depending on number of Actuators any of the monitoring time
		// parameters shall be disabled and reset to 1000

		ossd1n2SetEnabled(actuators != 2);
		// Worked cases: 1 actuator enables only OSSD1and2, 2 enables only OSSD1 and OSSD2, and 3
		// or any other number enables all three rows.
		ossd1SetEnabled(actuators != 1);
		ossd2SetEnabled(actuators != 1);

		// update monitoring times
		_ossd1n2Value.setText(getElement().getParameterPointValue(
				"MonitoringTimeOSSD1and2"));
		// The texts are loaded after the enable calls because disabling a row resets its model
		// value to 1000, which the text must then show. If textModifyL is attached, setText fires
		// it, but setMonitoringTime finds the value unchanged and issues no command.
		_ossd1Value.setText(getElement().getParameterPointValue(
				"MonitoringTimeOSSD1"));
		_ossd2Value.setText(getElement().getParameterPointValue(
				"MonitoringTimeOSSD2"));

	}

	/**
	 * Ossd1n2 set enabled.
	 *
	 * @param enabled
	 *            the enabled
	 */
	private void ossd1n2SetEnabled(boolean enabled) {
		// The label's enabled state records the row's current state, so this body, including the
		// reset to 1000, runs only on a transition; a row that is already disabled keeps its
		// stored value.
		if (_ossd1n2Label.isEnabled() != enabled) {
			_ossd1n2Label.setEnabled(enabled);
			_ossd1n2Value.setEnabled(enabled);
			// clear any warnings
			setWarningmessage("", _ossd1n2WarningLbl);

			// reset to 1000 if disabled
			if (!enabled) {
				// 1000 lies inside the 100..60000 range that setMonitoringTime validates, and no
				// command runs if 1000 is already stored.
				setMonitoringTime("MonitoringTimeOSSD1and2", "1000");
			}
		}
	}

	/**
	 * Ossd1 set enabled.
	 *
	 * @param enabled
	 *            the enabled
	 */
	private void ossd1SetEnabled(boolean enabled) {
		// Same transition rule as ossd1n2SetEnabled, applied to the OSSD1 row.
		if (_ossd1Label.isEnabled() != enabled) {
			_ossd1Label.setEnabled(enabled);
			_ossd1Value.setEnabled(enabled);
			// clear any warnings
			setWarningmessage("", _ossd1WarningLbl);

			// reset to 1000 if disabled
			if (!enabled) {
				setMonitoringTime("MonitoringTimeOSSD1", "1000");
			}
		}
	}

	/**
	 * Ossd2 set enabled.
	 *
	 * @param enabled
	 *            the enabled
	 */
	private void ossd2SetEnabled(boolean enabled) {
		// Same transition rule as ossd1n2SetEnabled, applied to the OSSD2 row.
		if (_ossd2Label.isEnabled() != enabled) {
			_ossd2Label.setEnabled(enabled);
			_ossd2Value.setEnabled(enabled);
			// clear any warnings
			setWarningmessage("", _ossd2WarningLbl);

			// reset to 1000 if disabled
			if (!enabled) {
				setMonitoringTime("MonitoringTimeOSSD2", "1000");
			}
		}
	}

	/**
	 * Clear warning labels.
	 */
	private void clearWarningLabels() {
		clearWrningLabel(_ossd1n2WarningLbl);
		clearWrningLabel(_ossd1WarningLbl);
		clearWrningLabel(_ossd2WarningLbl);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#addListeners()
	 */
	@Override
	void addListeners() {
		// The listener instances made in the create methods are reused, so removeListeners can
		// detach exactly the same objects.
		_actuator1Radio.addSelectionListener(radioListener);
		_actuator2Radio.addSelectionListener(radioListener);
		_actuator3Radio.addSelectionListener(radioListener);

		_ossd1n2Value.addModifyListener(textModifyL);
		_ossd1Value.addModifyListener(textModifyL);
		_ossd2Value.addModifyListener(textModifyL);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#removeListeners()
	 */
	@Override
	void removeListeners() {
		// Each widget is checked first because SWT throws when a listener is removed from a widget
		// that is already disposed.
		if (!_actuator1Radio.isDisposed()) {
			_actuator1Radio.removeSelectionListener(radioListener);
		}
		if (!_actuator2Radio.isDisposed()) {
			_actuator2Radio.removeSelectionListener(radioListener);
		}
		if (!_actuator3Radio.isDisposed()) {
			_actuator3Radio.removeSelectionListener(radioListener);
		}
		if (!_ossd1n2Value.isDisposed()) {
			_ossd1n2Value.removeModifyListener(textModifyL);
		}
		if (!_ossd1Value.isDisposed()) {
			_ossd1Value.removeModifyListener(textModifyL);
		}
		if (!_ossd2Value.isDisposed()) {
			_ossd2Value.removeModifyListener(textModifyL);
		}
	}

	/**
	 * Handle radio selection.
	 *
	 * @param src
	 *            the src
	 */
	protected void handleRadioSelection(Button src) {
		// SWT sends selection events both to the radio losing selection and to the one gaining it;
		// only the newly selected button proceeds, so the model is written once per change.
		if (src.getSelection()) {
			// Starts at 1, so a button matching none of the three fields writes one actuator.
			int value = 1;
			if (src == _actuator1Radio) {
				value = 1;
			} else if (src == _actuator2Radio) {
				value = 2;
			} else if (src == _actuator3Radio) {
				value = 3;
			}
			// update property
			try {
				// The count is written as a string; for example, the second radio stores "2" under
				// NumberOfActuators.
				ChangeValueCommand command = new ChangeValueCommand(
						"NumberOfActuators"); //$NON-NLS-1$
				command.addParameter("SelectedValue", String.valueOf(value));
				command.executeCommand();
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				_logger.error("Unable to execute command."); //$NON-NLS-1$
				_logger.error(ex.getLocalizedMessage());
				// After logging, the failure is rethrown unchecked, so the monitoring-time update
				// below is skipped.
				throw new RuntimeException(ex);
			}

			// Example: selecting the second radio disables OSSD1and2, resetting it to 1000 if it
			// was enabled, and enables OSSD1 and OSSD2.
			updateMonitoringTimesComponents(value);
		}
	}

	/**
	 * Handle text change.
	 *
	 * @param src
	 *            the src
	 */
	protected void handleTextChange(Text src) {
		String property = "";
		String value = "";
		value = src.getText();
		// Identity comparison picks the parameter and points the inherited _warningLabel at that
		// row's label, which the range command in setMonitoringTime then receives. A Text not
		// listed leaves the property empty, and nothing is written.
		if (src == _ossd1n2Value) {
			property = "MonitoringTimeOSSD1and2"; //$NON-NLS-1$
			_warningLabel = _ossd1n2WarningLbl;
		} else if (src == _ossd1Value) {
			property = "MonitoringTimeOSSD1";
			_warningLabel = _ossd1WarningLbl;
		} else if (src == _ossd2Value) {
			property = "MonitoringTimeOSSD2";
			_warningLabel = _ossd2WarningLbl;
		}
		setMonitoringTime(property, value);
	}

	/**
	 * Sets the monitoring time.
	 *
	 * @param parameter the parameter
	 * @param newValue the new value
	 */
	private void setMonitoringTime(String parameter, String newValue) {
		// An empty parameter means the caller matched no field, so nothing changes.
		if (parameter != null && parameter != "") {
			// check if value has changed
			String oldValue = getElement().getParameterPointValue(parameter);
			// Comparing with the stored value avoids a command when nothing changed, for example
			// when refresh rewrites the texts or a disabled row already holds 1000.
			if (newValue != null && !newValue.equals(oldValue)) {
				try {

					// The command validates the value against 100..60000 and reports into the
					// current _warningLabel; for example, "50" falls below the range, while "1000"
					// is inside it.
					ChangeValueCommandWithRangeValidation command = new ChangeValueCommandWithRangeValidation(
							parameter, 100, 60000, _warningLabel);
					command.addParameter("SelectedValue", newValue);
					command.executeCommand();

				} catch (ExecutionException ex) {
					ExceptionLogger.logException(ex);
					_logger.error("Unable to execute command."); //$NON-NLS-1$
					_logger.error(ex.getLocalizedMessage());
					// Failures are logged and rethrown unchecked, so an edit whose command cannot
					// execute aborts the calling listener or enable step.
					throw new RuntimeException(ex);
				}
			}
		}
	}

}
