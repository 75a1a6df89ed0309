/*
 * Edits a sensor block's input settings (switch type, simultaneity monitoring and its time, delay
 * time) and its reset options (automatic reset, monitored reset, auto start, start-up test).
 * refresh copies parameter point and attribute values from the element into the widgets and
 * refills the switch combo from PropertyUtils.getSwitchList. It then calls
 * enableMonitorSimultaneity without a controller, so only widgets change. setInput binds each
 * widget to a handler method by name and attaches range-checked commands (0 to 3000) to the two
 * time fields. The handlers write through a TypesController into a MultiStatus and turn input
 * interfaces on or off. A switch type change also resizes the set of visible input interfaces
 * through updateInputs.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.ImageCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.SwitchType;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InputAndResetSection extends AbstractSection {

	CLabel _startUpImage;
	CLabel _resetImage;
	ImageCombo _switchTypes;
	MultiButton _automaticResetButton;
	MultiButton _autoStartButton;
	MultiButton _monitoredResetButton;
	MultiButton _startTestButton;
	MultiButton _simultaneityTime;
	private MultiText _simTimeText;
	private MultiText _delayTimeText;
	MultiLabel _simTimeWarningLbl;
	MultiLabel _delayTimeWarningLbl;

	Map<String, Button> buttonInfo = new HashMap<String, Button>();

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		Group inputGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.INPUT, 3);

		// Switch Types
		CLabel lbl = widgetFactory.createCLabel(inputGroup, PASmultiMessages.SWITCH_TYPE);
		lbl.setToolTipText("SwitchType");
		_switchTypes = new ImageCombo(inputGroup);
		_switchTypes.setToolTipText("SwitchType");

		// This blank cell fills the third column of the three-column group, so the simultaneity
		// check box starts a new row.
		widgetFactory.createLabel(inputGroup, ""); //$NON-NLS-1$

		// Simultaneity
		_simultaneityTime = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(inputGroup, PASmultiMessages.MONITOR_SIMULTANEITY);

		// These two blank cells complete the check box's row, so the simultaneity time label, text
		// and warning form the next row.
		widgetFactory.createCLabel(inputGroup, ""); //$NON-NLS-1$
		widgetFactory.createCLabel(inputGroup, ""); //$NON-NLS-1$
		CLabel simLabel = widgetFactory.createCLabel(inputGroup, PASmultiMessages.SIMULTANEITY_TIME);
		simLabel.setToolTipText("SimultaneityTime");
		GridData data = new GridData();
		// The 15 pixel indent sets the simultaneity time visually under its check box.
		data.horizontalIndent = 15;
		simLabel.setLayoutData(data);

		_simTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(inputGroup, 11, true);
		_simTimeText.setToolTipText("SimultaneityTime");

		_simTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(inputGroup);
		// This warning label is handed to the range validation command in setInput and cleared by
		// clearWarningLabels on every refresh.
		_simTimeWarningLbl.setLayoutData(getCommentFieldGridData());

		// DelayTime
		CLabel delayTime = widgetFactory.createCLabel(inputGroup, PASmultiMessages.DELAY_PERIOD);
		delayTime.setToolTipText("DelayTime");
		_delayTimeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(inputGroup, 11, true);
		_delayTimeText.setToolTipText("DelayTime");

		_delayTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(inputGroup);
		_delayTimeWarningLbl.setLayoutData(getCommentFieldGridData());

		createResetGroup(composite);
	}

	private void createResetGroup(Composite composite) {
		// With one column, each reset option check box sits on its own row.
		Group resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.RESET_TYPES, 1);

		// Automatic Reset
		_automaticResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.AUTO_RESET);
		_automaticResetButton.setToolTipText("AutoReset");

		// MonitoredReset
		_monitoredResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.MONITORED_RESET);
		_monitoredResetButton.setToolTipText("MonitoredReset");

		// AutoStart
		_autoStartButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.Auto_Start);
		_autoStartButton.setToolTipText("AutoStart");

		// Start Up Test
		_startTestButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.START_UP_TEST);
		_startTestButton.setToolTipText("StartupTest");
	}

	/**
	 * Show the value of all fields
	 */
	@Override
	public void refresh() {
		super.refresh();

		// Warnings left by validating the previously shown values are removed before the new
		// values are displayed.
		clearWarningLabels();
		// The list is rebuilt on every refresh because it is computed per block; the cast inside
		// assumes the element is a SensorBlock.
		populateSwitches();

		// Get switch type and set combo
		String switchType = getElement().getParameterPointValue("SwitchType");

		// StartUp Test
		String strStartUpTest = getElement().getParameterPointValue("StartupTest");
		// Boolean.parseBoolean gives false for null or any text other than "true" (ignoring case),
		// so a missing parameter shows as unchecked.
		boolean startUpTest = Boolean.parseBoolean(strStartUpTest);
		if (startUpTest) {
			_startTestButton.setSelection(true);
		} else {
			_startTestButton.setSelection(false);
		}

		// Auto Start
		String autoStart = getElement().getParameterPointValue("AutoStart");
		boolean bAutoStart = Boolean.parseBoolean(autoStart);
		if (bAutoStart) {
			_autoStartButton.setSelection(true);
		} else {
			_autoStartButton.setSelection(false);
		}

		// Auto reset
		String strAutoReset = getElement().getParameterPointValue("AutoReset");
		boolean autoReset = Boolean.parseBoolean(strAutoReset);
		if (autoReset) {
			_automaticResetButton.setSelection(true);
			// This enablement mirrors onCheckBoxSelection; the monitored reset selection itself is
			// set just below from its own parameter.
			_monitoredResetButton.setEnabled(false); // Monitored Reset is disabled when auto reset is enabled
		} else {
			_automaticResetButton.setSelection(false);
			_monitoredResetButton.setEnabled(true); // Monitored Reset is enabled when auto reset is disabled
		}

		// Monitored reset
		String strMonReset = getElement().getParameterPointValue("MonitoredReset");
		boolean monReset = Boolean.parseBoolean(strMonReset);
		if (monReset) {
			_monitoredResetButton.setSelection(true);
		} else {
			_monitoredResetButton.setSelection(false);
		}

		// Monitor Simultaneity
		String strSimulTimeSel = getElement().getAttributeValue("SIMULTANEITY_TIME_SELECTED");
		boolean SimulTimeSel = Boolean.parseBoolean(strSimulTimeSel);
		if (SimulTimeSel) {
			_simultaneityTime.setSelection(true);
			_simTimeText.setText(getElement().getParameterPointValue("SimultaneityTime"));
			_simTimeText.setEnabled(true);
		} else {
			_simultaneityTime.setSelection(false);
			// When simultaneity is not selected, the field shows 0 whatever SimultaneityTime is
			// stored.
			String lowRange = String.valueOf(0);
			_simTimeText.setText(lowRange);
			_simTimeText.setEnabled(false);
		}

		// Delay Time
		_delayTimeText.setText(getElement().getParameterPointValue("DelayTime"));

		// The combo must be selected before enableMonitorSimultaneity, which reads the selected
		// item; passing null controller and status keeps refresh from writing to the model.
		int index = _switchTypes.indexOf(switchType);
		_switchTypes.select(index);
		enableMonitorSimultaneity(null, null);
	}

	private void clearWarningLabels() {
		_delayTimeWarningLbl.setText(""); //$NON-NLS-1$
		_delayTimeWarningLbl.setImage(null);
		_simTimeWarningLbl.setText(""); //$NON-NLS-1$
		_simTimeWarningLbl.setImage(null);
	}

	private void populateSwitches() {
		SensorBlock block = (SensorBlock) getElement();
		_switchTypes.removeAll();
		List<Object[]> switchTypes = PropertyUtils.getSwitchList(block);
		if (switchTypes != null) {
			_switchTypes.addAll(switchTypes);
		}
	}

	/**
	 * A switch whose number is 1 cannot use simultaneity monitoring, so the check box is cleared
	 * and disabled and the time shows 0. Only when both controller and status are given are
	 * SimultaneityTime "0" and SIMULTANEITY_TIME_SELECTED "false" also written to the element. Any
	 * other switch only re-enables the check box and leaves its selection as it is.
	 */
	private void enableMonitorSimultaneity(TypesController controller, MultiStatus status) {
		int index = _switchTypes.getSelectionIndex();
		String switchName = _switchTypes.getItem(index).getText();
		SwitchType switchType = PropertyUtils.getSelectedSwitchType(switchName, getElement());
		if (switchType.getSwitchNumber() == 1) {
			_simultaneityTime.setSelection(false);
			_simultaneityTime.setEnabled(false);
			_simTimeText.setEnabled(false);
			String lowRange = String.valueOf(0);

			if (controller != null && status != null) {
				status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", lowRange));
				status.merge(controller.updateAttribute(getElement(), "SIMULTANEITY_TIME_SELECTED", "false"));
			}
			_simTimeText.setText(lowRange);
		} else {
			_simultaneityTime.setEnabled(true);
		}
	}

	/**
	 * Add event listeners
	 */
	@Override
	void addListeners() {
	}

	/**
	 * Remove event listeners
	 */
	@Override
	void removeListeners() {
	}

	public void onCheckBoxSelection(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		// Each handler call collects its update results in a fresh OK MultiStatus.
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Set selection of an auto reset and monitor reset check box.
		// The auto reset check box selection reflects on shown / hide of the reset interface.
		// Only if the reset checkbox action performed it will change the visibility of reset interface.
		if (srcWidget == _automaticResetButton) {
			// Automatic reset on hides the "Reset" input interface and forces monitored reset off
			// and disabled. Off shows the interface again and turns monitored reset on.
			boolean selected = _automaticResetButton.getSelection();
			if (selected) {
				TypesControllerPropertyUtils.turnOffInputInterface(getElement(), "Reset");
				_monitoredResetButton.setEnabled(false);
				_monitoredResetButton.setSelection(false);
			} else {
				TypesControllerPropertyUtils.turnOnInputInterface(getElement(), "Reset");
				_monitoredResetButton.setEnabled(true);
				_monitoredResetButton.setSelection(true);
			}

			status.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(selected)));
			// MonitoredReset is written from the button after it was forced above, so the model
			// matches the widget.
			status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(_monitoredResetButton.getSelection())));
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
		}
		// Each branch compares against a different widget, so at most one of them runs for a given
		// event.
		if (srcWidget == _autoStartButton) {
			status.merge(controller.updateParameterPointValue(getElement(), "AutoStart", String.valueOf(_autoStartButton.getSelection())));
		}
		if (srcWidget == _monitoredResetButton) {
			status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(_monitoredResetButton.getSelection())));
			markEditorDirty();
		}
		if (srcWidget == _startTestButton) {
			status.merge(controller.updateParameterPointValue(getElement(), "StartupTest", String.valueOf(_startTestButton.getSelection())));
			markEditorDirty();
		}

		// Set Simultaneity time properties
		if (srcWidget == _simultaneityTime) {
			boolean selection = _simultaneityTime.getSelection();
			status.merge(controller.updateAttribute(getElement(), "SIMULTANEITY_TIME_SELECTED", String.valueOf(selection)));
			if (selection) {
				// A stored time of 0, which is what deselecting writes, becomes the default 100
				// when simultaneity is turned back on. For example, "0" becomes "100", while "250"
				// is kept.
				String simulTime = getElement().getParameterPointValue("SimultaneityTime");
				// Integer.parseInt throws NumberFormatException if the stored value is not a
				// decimal integer.
				if (Integer.parseInt(simulTime) == 0) {
					simulTime = String.valueOf(100);
				}
				_simTimeText.setText(simulTime);
				_simTimeText.setEnabled(true);
				status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", simulTime));
			} else {
				// Deselecting disables the field and stores 0, the same value refresh shows for an
				// unselected check box.
				_simTimeText.setEnabled(false);
				String lowRange = String.valueOf(0);
				status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", lowRange));
				_simTimeText.setText(lowRange);
			}
		}
	}

	/**
	 * Stores the selected switch type and adjusts the visible inputs accordingly
	 */
	public void onSwitchTypeComboSelection(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		int index = _switchTypes.getSelectionIndex();
		String _switchName = _switchTypes.getItem(index).getText();
		SwitchType switchType = PropertyUtils.getSelectedSwitchType(_switchName, getElement());
		// The model stores the switch number as text; a switch number of 2 is written as "2".
		String switchNumber = String.valueOf(switchType.getSwitchNumber());
		status.merge(controller.updateParameterPointValue(getElement(), "SwitchType", switchNumber));
		// The count comes from the switch type; one more is added when automatic reset is off,
		// because the "Reset" interface is then visible too (turned on in onCheckBoxSelection).
		int inputs = BlockUtils.getNumInputsFromSwitchType(switchType.getSwitchNumber());

		// reset input will also have input interface
		if (!_automaticResetButton.getSelection()) {
			// reset is changed to monitored so another input is needed
			inputs++;
		}
		// Interfaces are resized before enableMonitorSimultaneity, and both run before the
		// re-layout so the diagram reflects the new inputs.
		updateInputs(inputs);
		enableMonitorSimultaneity(controller, status);
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();
	}

	/**
	 * Brings the visible input interface count to the target by turning interfaces on or off in
	 * the order given by BlockUtils.getInputInterfaceNames. When automatic reset is off, the start
	 * index drops by one because "Reset" is already counted. Example with reset off: 2 visible
	 * (one input plus Reset) and target 3 gives one addition starting at index 2-1=1, so
	 * interfaceNames[1] is turned on. With 3 visible and target 2, one removal also starts at
	 * index 1. When the counts are equal, the remove loop runs zero times.
	 */
	private void updateInputs(int inputs) {
		int currentInputs = getElement().getVisibleInputInterfaces().size();
		int blkType = getElement().getBlockType();
		final String[] interfaceNames = BlockUtils.getInputInterfaceNames(blkType);
		if (currentInputs < inputs) { // add inputs
			int additionalInputs = inputs - currentInputs;
			int index = currentInputs;
			if (_automaticResetButton.getSelection() == false) {
				// reset input will also already have input interface, reset is already present so any additional inputs need to shift the
				// index down by 1
				index--;
			}
			for (int i = 0; i < additionalInputs; i++) {
				TypesControllerPropertyUtils.turnOnInputInterface(getElement(), interfaceNames[index++]);
			}
		} else {// remove inputs
			// This count is read again but is the same value as currentInputs, since nothing has
			// changed in between.
			int inputsSize = getElement().getVisibleInputInterfaces().size();

			int remInputs = inputsSize - inputs;
			int index = inputs;
			if (_automaticResetButton.getSelection() == false) {
				// reset input will also already have input interface, reset is already present so any additional inputs need to shift the
				// index down by 1
				index--;
			}
			for (int i = 0; i < remInputs; i++) {
				TypesControllerPropertyUtils.turnOffInputInterface(getElement(), interfaceNames[index++]);
			}
		}
	}

	public void onResetSelectionChange(Object srcWidget) {
		markEditorDirty();
	}

	/**
	 * Counts only inputs in the HARDWARE_POINTS category and uses up the iterator; an empty
	 * iterator gives 0.
	 */
	public int getInputCount(Iterator<InputInterface> inputs) {
		int i = 0;
		while (inputs.hasNext()) {
			InputInterface input = inputs.next();
			if (input.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)) {
				i++;
			}
		}
		return i;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		//if there is no active project there is no reason to customize the objects
		if (PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			return;
		}

		// The switch combo receives a single command instance, while the check boxes receive
		// factories that create a new command for each selection. Each string must match a handler
		// method name in this class.
		_switchTypes.setExecuteCommandOnSelection(new ExecuteMethodCommand("onSwitchTypeComboSelection"));

		_simultaneityTime.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_automaticResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_monitoredResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_autoStartButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		_startTestButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

		// Both times are checked against 0 to 3000, and any warning appears in the label beside
		// the field.
		_simTimeText.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SimultaneityTime", 0L, 3000L,
				_simTimeWarningLbl));
		_delayTimeText.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("DelayTime", 0L, 3000L,
				_delayTimeWarningLbl));
	}
}
