/*
 * Lets the user edit the muting settings of the selected block: the muting mode, the muting end
 * mode, the interruption time, the muting lamp, and the muting and simultaneity times with their
 * monitoring switches. The create methods build the widgets and give each one a command factory or
 * a range-checking command that carries the name of a handler here. Each handler writes the change
 * into the element's parameters or attributes through TypesController, gathering the results in a
 * MultiStatus that is printed to standard output. Handlers that read a value back from the element
 * must run after the write that sets it. refresh copies the element's current values back into
 * every widget and restores the simultaneity range limit for the current mode.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Widgets are created once in createControls and reused by refresh and the handlers, so every
 * field below is non-null only after createControls has run.
 */
public class MutingSection extends AbstractSection implements BlockConstants {
	private MultiCombo _mutingMode;
	MultiText _interruptionTime;
	MultiText _simultaneityTime;
	MultiText _mutingTime;
	MultiLabel _interruptionTimeWarningLbl;
	MultiLabel _simTimeWarningLbl;
	MultiLabel _mutingTimeWarningLbl;
	MultiLabel _simultaneityLbl;
	MultiLabel _mutingTimeLbl;
	MultiButton _mutingLampCheck;
	MultiButton _mutingEndModeoption1;
	MultiButton _mutingEndModeoption2;
	MultiButton _mutingTimeMonitoring;
	MultiButton _simTimeMonitor;
	/**
	 * Maps each combo label to the stored MutingMode value "1", "2" or "3"; refresh uses it in
	 * reverse to turn a stored value back into a label.
	 */
	HashMap<String, String> mutingModeNames = new HashMap<String, String>();
	MultiWidgetFactory widgetFactory = MultiWidgetFactory.getInstance();
	/**
	 * Kept as a field so the maximum of the simultaneity range can be changed when the mode
	 * changes; the code casts it back to ChangeValueCommandWithRangeValidation for that.
	 */
	AbstractMultiTransactionalCommand _simultaneityValueChangeCommand;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The parent composite uses a single column, so the order of the create calls below is the
		// top-to-bottom order of the groups on the page.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite cparent = getWidgetFactory().createComposite(parent);
		GridLayout layout = widgetFactory.createMultiGridLayout(1);
		cparent.setLayout(layout);
		createMutingModeComboComposite(cparent);
		createMutingEndModeComposite(cparent);
		createInterrutionTimeFields(cparent);
		createMutingLampComposite(cparent);
		createTextFieldsComposite(cparent);
	}

	/**
	 * Create composite for muting mode Combo
	 * 
	 * @param cparent
	 */
	private void createMutingModeComboComposite(Composite cparent) {
		Composite comboComposite = widgetFactory.createMultiCompositeWithGridLayout(cparent, 2, true);
		Label lbl = widgetFactory.createLabel(comboComposite, PASmultiMessages.FSMuting_MutingMode);
		lbl.setToolTipText("MutingMode");
		_mutingMode = widgetFactory.createMultiCombo(comboComposite);
		_mutingMode.getCCombo().setToolTipText("MutingMode");
		// The string names the handler that the created command runs, so it must match
		// onComboSelection exactly.
		_mutingMode.setExecuteCommandOnSelection(new PropertyChangeFactory("onComboSelection"));
		// Not editable, so the selection is always one of the three labels added below and the
		// lookup in mutingModeNames finds a value.
		_mutingMode.setEditable(false);
		addItemsToMutingMode();
	}

	/**
	 * Add possible muting modes to combo box
	 */
	private void addItemsToMutingMode() {
		// Combo index 0 holds the label for value "1", index 1 for "2" and index 2 for "3";
		// updateMutingSensorInputs and updateSimultaneityTimeFields depend on this index order.
		mutingModeNames.put(PASmultiMessages.FSMuting_MutingMode_Option1, "1");
		mutingModeNames.put(PASmultiMessages.FSMuting_MutingMode_Option2, "2");
		mutingModeNames.put(PASmultiMessages.FSMuting_MutingMode_Option3, "3");
		_mutingMode.add(PASmultiMessages.FSMuting_MutingMode_Option1);
		_mutingMode.add(PASmultiMessages.FSMuting_MutingMode_Option2);
		_mutingMode.add(PASmultiMessages.FSMuting_MutingMode_Option3);
	}

	/**
	 * Create composite for Mutinglamp field
	 * 
	 * @param cparent
	 */
	private void createMutingLampComposite(Composite cparent) {
		Composite group = widgetFactory.createMultiCompositeWithGridLayout(cparent, 1);
		// Checking the box adds a MutingLamp input to the block and clearing it removes that
		// input; see onCheckBoxSelection.
		_mutingLampCheck = (MultiButton) widgetFactory.createMultiCheckBox(group, PASmultiMessages.FSMuting_MutingLampCheck);
		_mutingLampCheck.setToolTipText("MutingLampCheck");
		_mutingLampCheck.setExecuteCommandOnSelection(new PropertyChangeFactory("onCheckBoxSelection"));
	}

	/**
	 * Create composite for Mutingendmode field
	 * 
	 * @param cparent
	 */
	private void createMutingEndModeComposite(Composite cparent) {
		// Both radio buttons call the same handler, which tells them apart by which widget raised
		// the event.
		Group mutingEndModeGroup = widgetFactory.createMultiGroupWithGridLayout(cparent, PASmultiMessages.Muting_MutingEndMode, 1);
		_mutingEndModeoption1 = (MultiButton) widgetFactory.createMultiRadioButton(mutingEndModeGroup,
				PASmultiMessages.mutingEndModeoption1);
		_mutingEndModeoption1.setToolTipText("MutingEndMode");
		_mutingEndModeoption1.setExecuteCommandOnSelection(new PropertyChangeFactory("onMutingEndModeChange"));
		_mutingEndModeoption2 = (MultiButton) widgetFactory.createMultiRadioButton(mutingEndModeGroup,
				PASmultiMessages.mutingEndModeoption2);
		_mutingEndModeoption2.setToolTipText("MutingEndMode");
		_mutingEndModeoption2.setExecuteCommandOnSelection(new PropertyChangeFactory("onMutingEndModeChange"));
	}

	/**
	 * Create composite for simultaneity and muting time fields
	 * 
	 * @param cparent
	 */
	private void createTextFieldsComposite(Composite cparent) {
		// Muting time and simultaneity time share one three-column composite so their labels, text
		// fields and warning labels line up in the same columns.
		Composite composite = widgetFactory.createMultiCompositeWithGridLayout(cparent, 3);
		createMutingTimeFields(composite);
		createSimultaneityTimeFields(composite);
	}

	/**
	 * Create composite for Interruptiontime field
	 * 
	 * @param cparent
	 */
	private void createInterrutionTimeFields(Composite cparent) {
		// Three columns: caption, text field, and a warning label next to the field.
		Composite composite = widgetFactory.createMultiCompositeWithGridLayout(cparent, 3);
		Label interruptionTimeLbl = widgetFactory.createLabel(composite, PASmultiMessages.Muting_InterruptionTime);
		interruptionTimeLbl.setToolTipText("InterruptionTime");
		_interruptionTime = (MultiText) widgetFactory.createMultiText(composite, 6, true);
		_interruptionTime.setToolTipText("InterruptionTime");
		_interruptionTime.setLayoutData(getTextFieldGridData());
		_interruptionTimeWarningLbl = widgetFactory.createMultiLabel(composite);
		_interruptionTimeWarningLbl.setLayoutData(getCommentFieldGridData());
		// The range command gets the bounds 0 and 2 and the warning label for this field.
		_interruptionTime.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(
				"InterruptionTime", 0L, 2L, _interruptionTimeWarningLbl));
	}

	/**
	 * Create composite for Mutingtime field
	 * 
	 * @param composite
	 */
	private void createMutingTimeFields(Composite composite) {
		_mutingTimeMonitoring = (MultiButton) widgetFactory.createMultiCheckBox(composite,
				PASmultiMessages.Muting_MutingTime_monitor);
		_mutingTimeMonitoring.setToolTipText("MutingTime");
		_mutingTimeMonitoring.setExecuteCommandOnSelection(new PropertyChangeFactory("onCheckBoxSelection"));
		// The monitoring checkbox spans all three columns, so the label, text and warning label
		// start on the next row.
		GridData layoutdata = new GridData();
		layoutdata.horizontalSpan = 3;
		_mutingTimeMonitoring.setLayoutData(layoutdata);
		_mutingTimeLbl = widgetFactory.createMultiLabel(composite);
		_mutingTimeLbl.setText(PASmultiMessages.Muting_MutingTime);
		_mutingTimeLbl.setToolTipText("MutingTime");
		GridData data = new GridData();
		// The 15 pixel indent places the label under its checkbox.
		data.horizontalIndent = 15;
		_mutingTimeLbl.setLayoutData(data);
		_mutingTime = (MultiText) widgetFactory.createMultiText(composite, 6, true);
		_mutingTime.setToolTipText("MutingTime");
		_mutingTime.setLayoutData(getTextFieldGridData());
		_mutingTimeWarningLbl = widgetFactory.createMultiLabel(composite);
		_mutingTimeWarningLbl.setLayoutData(getCommentFieldGridData());
		_mutingTimeWarningLbl.setData("_mutingTimeWarningLbl");
		// Muting time gets the bounds 0 to 900.
		_mutingTime.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(
				"MutingTime", 0L, 900L, _mutingTimeWarningLbl));
	}

	/**
	 * Create composite for Simultaneitytime field
	 * 
	 * @param composite
	 */
	private void createSimultaneityTimeFields(Composite composite) {
		// This checkbox is shown only in the first muting mode; updateSimultaneityTimeFields and
		// refresh set its visibility.
		_simTimeMonitor = (MultiButton) widgetFactory.createMultiCheckBox(composite, PASmultiMessages.Muting_SimTime_monitor);
		_simTimeMonitor.setToolTipText("SimultaneityTime");
		_simTimeMonitor.setExecuteCommandOnSelection(new PropertyChangeFactory("onCheckBoxSelection"));
		GridData layoutdata = new GridData();
		layoutdata.horizontalSpan = 3;
		_simTimeMonitor.setLayoutData(layoutdata);
		_simultaneityLbl = widgetFactory.createMultiLabel(composite);
		_simultaneityLbl.setText(PASmultiMessages.Muting_SimultaneityTime_For_MutingMode_1);
		_simultaneityLbl.setToolTipText("SimultaneityTime");
		GridData data = new GridData();
		data.horizontalIndent = 15;
		data.widthHint = 150;
		_simultaneityLbl.setLayoutData(data);
		_simultaneityTime = (MultiText) widgetFactory.createMultiText(composite, 6, true);
		_simultaneityTime.setToolTipText("SimultaneityTime");
		_simultaneityTime.setLayoutData(getTextFieldGridData());
		_simTimeWarningLbl = widgetFactory.createMultiLabel(composite);
		_simTimeWarningLbl.setLayoutData(getCommentFieldGridData());
		_simTimeWarningLbl.setData("_simTimeWarningLbl");
		// The first maximum is 30; it is changed to 3 or back to 30 whenever the mode changes or
		// the section refreshes.
		_simultaneityValueChangeCommand = new ChangeValueCommandWithRangeValidation("SimultaneityTime", 0L, 30L,
				_simTimeWarningLbl);
		_simultaneityTime.setExecuteCommandOnModification(_simultaneityValueChangeCommand);
	}

	/**
	 * Called on Mutingmode combo box selection event
	 * 
	 * @param srcWidget
	 */
	public void onComboSelection(Object srcWidget) {
		if (srcWidget == _mutingMode) {
			// The combo index, not the stored mode value, is passed to the update methods below;
			// index 0 stands for mode "1".
			int selIndex = _mutingMode.getSelectionIndex();
			String selection = _mutingMode.getSelection();
			// Turns the shown label into the stored value, for example the second label into "2".
			String mutingMode = mutingModeNames.get(selection);
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			// This write has to come before updateBlockImage, which reads MutingMode back from the
			// element to pick the image.
			status.merge(controller.updateParameterPointValue(getElement(), "MutingMode", mutingMode));
			System.out.println("[MultiModelRef] MutingSection.onComboSelection():" + status);
			// Adds or removes two sensor inputs depending on the mode.
			updateMutingSensorInputs(selIndex);
			updateBlockImage();
			// Resets the simultaneity time and its range limit for the new mode, which overwrites
			// any value the user had entered.
			updateSimultaneityTimeFields(selIndex);
			PmultiGUIUtil.refreshMultiEditors();
		}
	}

	/**
	 * Update block image based on muting mode selection.
	 */
	private void updateBlockImage() {
		// Reads the value that onComboSelection has just written.
		String mutingMode = getElement().getParameterPointValue("MutingMode");
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		String imageName;
		// Mode "1" selects the first icon and "2" the second; any other value, including "3",
		// selects the third icon.
		if (mutingMode.equalsIgnoreCase("1")) {
			imageName = "icons/wizban/newPalette_SerialMuting_24.gif";
		} else if (mutingMode.equalsIgnoreCase("2")) {
			imageName = "icons/wizban/newPalette_ParallelMuting_24.gif";
		} else {
			imageName = "icons/wizban/newPalette_CrossMuting_24.gif";
		}
		status.merge(controller.updateImage(getElement(), imageName));
		System.out.println("[MultiModelRef] MutingSection.updateBlockImage()" + status);
		// The project view is refreshed only when a common viewer is available; the edit part is
		// refreshed in every case so the diagram shows the new image.
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		if (commonViewer != null) {
			commonViewer.refresh();
		}
		_editPart.refresh();
	}

	/**
	 * Adds or removes the inputs MutingSensor3 and MutingSensor4. The first two combo entries use them, the
	 * third does not.
	 * 
	 */
	public void updateMutingSensorInputs(int mutingMode) {
		// The argument is a combo index. The list is used only for its size: with the lamp off,
		// indexes 0 and 1 give 8 names and index 2 gives 6, and with the lamp on the counts are 9
		// and 7.
		List<String> interfaceNames = getInputInterfaceNames(mutingMode);
		// Compares the count the new mode needs with the inputs the block shows now.
		int existingInputs = getElement().getVisibleInputInterfaces().size();
		int currentInputs = interfaceNames.size();
		// Equal counts, for example a switch between indexes 0 and 1, need no change to the
		// inputs.
		if (currentInputs == existingInputs)
			return;
		// A drop of two inputs, for example from 8 to 6 when switching to index 2, removes both
		// named sensor inputs; a rise adds both back as SAFE BOOL inputs.
		if (currentInputs < existingInputs) {
			PropertyUtils.removeInput("MutingSensor3", getElement());
			PropertyUtils.removeInput("MutingSensor4", getElement());
		} else {
			String n1 = "MutingSensor3";
			String n2 = "MutingSensor4";
			PropertyUtils.addInputs(2, getElement(), true, Safetytype.SAFE, new String[] { n1, n2 }, "BOOL");
		}
	}

	/**
	 * Update simultaneity time based on selected muting mode If mode 1, simultaneity time = 1 If mode 2,3,
	 * simultaneity time = 0
	 * 
	 * @param index
	 *            selected in combo
	 */
	private void updateSimultaneityTimeFields(int index) {
		// Index 0 (mode "1") sets the simultaneity time to 1 with monitoring shown and checked and
		// a maximum of 30. Any other index sets it to 0, hides the checkbox and lowers the maximum
		// to 3.
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		if (index == 0) {
			_simTimeMonitor.setVisible(true);
			_simultaneityLbl.setText(PASmultiMessages.Muting_SimultaneityTime_For_MutingMode_1);
			status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", "1"));
			_simTimeMonitor.setSelection(true);
			_simultaneityTime.setText("1");
			((ChangeValueCommandWithRangeValidation) _simultaneityValueChangeCommand).setMaximumValue(30L);
		} else {
			// The monitoring checkbox is hidden but keeps its old selection in the widget.
			_simTimeMonitor.setVisible(false);
			_simultaneityLbl.setText(PASmultiMessages.Muting_SimultaneityTime);
			status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", "0"));
			_simultaneityTime.setText("0");
			((ChangeValueCommandWithRangeValidation) _simultaneityValueChangeCommand).setMaximumValue(3L);
		}
		// Monitoring is written as "true" in both branches, and the text field is enabled to
		// match.
		status.merge(controller.updateAttribute(getElement(), "SimultaneityTime_monitoring", "true"));
		_simultaneityTime.setEnabled(true);
		// Clears any warning left over from the previous mode's range.
		_simTimeWarningLbl.setText("");
		_simTimeWarningLbl.setImage(null);
	}

	/**
	 * Limits the range of valid values for Simultaneity time to 3, if muting mode is other than 1. For
	 * muting mode 1, maximum value is 30.
	 * 
	 */
	private void updateSimultaneityTimeRange() {
		String mutingMode = getElement().getParameterPointValue("MutingMode");
		// Uses the stored mode value, not the combo index: "1" allows up to 30, any other value up
		// to 3.
		int maxValue = 3;
		if (mutingMode.equalsIgnoreCase("1"))
			maxValue = 30;
		((ChangeValueCommandWithRangeValidation) _simultaneityValueChangeCommand).setMaximumValue(maxValue);
	}

	/**
	 * Called on check box selection event
	 * 
	 * @param srcWidget
	 */
	public void onCheckBoxSelection(Object srcWidget) {
		// Each branch handles one checkbox, identified by the widget that raised the event.
		if (srcWidget == _mutingLampCheck) {
			boolean selection = _mutingLampCheck.getSelection();
			boolean valid = true;
			if (selection) {
				PropertyUtils.addInput(getElement(), false, "MutingLamp");
			} else {
				// Removal reports whether it worked. When it fails, the checkbox is set back to
				// checked and MutingLampCheck is not written, so the widget and the parameter stay
				// in step with the input that remains.
				valid = PropertyUtils.removeInput("MutingLamp", getElement());
			}
			if (valid) {
				TypesController controller = TypesController.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
				status.merge(controller.updateParameterPointValue(getElement(), "MutingLampCheck",
						String.valueOf(selection)));
				System.out.println("[MultiModelRef] MutingSection.onCheckBoxSelection():" + status);
			} else {
				_mutingLampCheck.setSelection(true);
			}
		} else if (srcWidget == _simTimeMonitor) {
			// The attribute is written first because updateSimultaneityFields reads it back from
			// the element to decide what to do.
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			status.merge(controller.updateAttribute(getElement(), "SimultaneityTime_monitoring",
					String.valueOf(_simTimeMonitor.getSelection())));
			System.out.println("[MultiModelRef] MutingSection.onCheckBoxSelection():" + status);
			updateSimultaneityFields();
		} else if (srcWidget == _mutingTimeMonitoring) {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			status.merge(controller.updateAttribute(getElement(), "MutingTime_Monitoring",
					String.valueOf(_mutingTimeMonitoring.getSelection())));
			System.out.println("[MultiModelRef] MutingSection.onCheckBoxSelection():" + status);
			// Like the branch above, this relies on the attribute written just before it.
			updateMutingTimeFields();
		}
		// Runs after every branch, and also when the source matches no checkbox, so the editors
		// are refreshed and the page is checked again after any input change.
		PmultiGUIUtil.refreshMultiEditors();
		Page page = getElement().getPage();
		MultiLiveValidator.getSoleInstance().performLiveValidation(page);
	}

	/**
	 * Updates simultaneity time fields based on simultaneity time monitor attribute. If monitor attribute is
	 * true, simul time changed to 1. else it is changed to 0
	 * 
	 */
	public void updateSimultaneityFields() {
		// When monitoring is off, the field is disabled and the time is set to 0. When it is on,
		// the field is enabled and the time is reset to 1, replacing any earlier value.
		String checked = getElement().getAttributeValue("SimultaneityTime_monitoring");
		boolean selected = Boolean.parseBoolean(checked);
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		if (!selected) {
			_simultaneityTime.setEnabled(false);
			_simultaneityTime.setText("0");
			status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", "0"));
		} else {
			_simultaneityTime.setEnabled(true);
			_simultaneityTime.setText("1");
			status.merge(controller.updateParameterPointValue(getElement(), "SimultaneityTime", "1"));
		}
		System.out.println("[MultiModelRef] MutingSection.updateSimultaneityFields():" + status);
	}

	/**
	 * Updates muting time fields based on muting time monitor attribute. If monitor attribute is true, mutet
	 * changed to 1. else it is changed to 0
	 * 
	 */
	public void updateMutingTimeFields() {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		String checked = getElement().getAttributeValue("MutingTime_Monitoring");
		boolean selected = Boolean.parseBoolean(checked);
		// When monitoring is off, the time is set to 0 and its warning is cleared; this matters
		// because a disabled field gives the user no way to correct a warned value.
		if (!selected) {
			_mutingTime.setEnabled(false);
			_mutingTime.setText("0");
			clearWrningLabel(_mutingTimeWarningLbl);
			status.merge(controller.updateParameterPointValue(getElement(), "MutingTime", "0"));
		} else {
			_mutingTime.setEnabled(true);
			_mutingTime.setText("1");
			status.merge(controller.updateParameterPointValue(getElement(), "MutingTime", "1"));
		}
		System.out.println("[MultiModelRef] MutingSection.updateMutingTimeFields():" + status);
	}

	/**
	 * Called everytime when selecting the mutingendmode radiobuttons
	 * 
	 * @param srcWidget
	 */
	public void onMutingEndModeChange(Object srcWidget) {
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The first radio button stores "false"; any other source stores "true". refresh reads the
		// value back the same way, with "true" selecting the second button.
		if (srcWidget == _mutingEndModeoption1) {
			status.merge(controller.updateParameterPointValue(getElement(), "MutingEndMode",
					String.valueOf(false)));
		} else {
			// Reached for the second radio button and also for any other widget passed in.
			status.merge(controller.updateParameterPointValue(getElement(), "MutingEndMode",
					String.valueOf(true)));
		}
		System.out.println("[MultiModelRef] MutingSection.onMutingEndModeChange():" + status);
	}

	/**
	 * Left empty; changes reach this section through the commands set on each widget in the create
	 * methods.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	@Override
	public void refresh() {
		super.refresh();
		// for mutingMode
		String mutingMode = getElement().getParameterPointValue("MutingMode");
		// Reverse lookup: finds the label whose stored value equals the element's MutingMode. If
		// no label matches, the combo keeps its previous selection.
		Set<String> keySet = mutingModeNames.keySet();
		for (String key : keySet) {
			if (mutingModeNames.get(key).equals(mutingMode)) {
				_mutingMode.select(key);
				break;
			}
		}

		// for mutingLampCheck
		String mutingLampCheck = getElement().getParameterPointValue("MutingLampCheck");
		_mutingLampCheck.setSelection(Boolean.parseBoolean(mutingLampCheck));
		// for mutingEndMode
		String mutingEndMode = getElement().getParameterPointValue("MutingEndMode");
		// Only the exact text "true", ignoring case, selects the second option; any other value,
		// including null, selects the first.
		if (Boolean.parseBoolean(mutingEndMode)) {
			_mutingEndModeoption1.setSelection(false);
			_mutingEndModeoption2.setSelection(true);
		} else {
			_mutingEndModeoption1.setSelection(true);
			_mutingEndModeoption2.setSelection(false);
		}
		// for Simultaneity Time
		String simTimeMon = getElement().getAttributeValue("SimultaneityTime_monitoring");
		boolean simMonitoring = Boolean.parseBoolean(simTimeMon);
		_simTimeMonitor.setSelection(simMonitoring);
		// The simultaneity monitoring checkbox is shown, and the mode-1 label text used, only when
		// the stored mode parses to 1.
		int mutingModeValue = Integer.parseInt(mutingMode);
		boolean simMonitorVisible = mutingModeValue == 1;
		_simTimeMonitor.setVisible(simMonitorVisible);
		String simMonitorLabelText = (mutingModeValue == 1) ? PASmultiMessages.Muting_SimultaneityTime_For_MutingMode_1
				: PASmultiMessages.Muting_SimultaneityTime;
		_simultaneityLbl.setText(simMonitorLabelText);
		String simultaneityTime = getElement().getParameterPointValue("SimultaneityTime");
		_simultaneityTime.setText(simultaneityTime);
		// The field is editable only while monitoring is on. The same holds for the muting time
		// field below.
		_simultaneityTime.setEnabled(simMonitoring);
		// for Muting Time
		String mutingTimeMon = getElement().getAttributeValue("MutingTime_Monitoring");
		boolean mutingMonitoring = Boolean.parseBoolean(mutingTimeMon);
		_mutingTimeMonitoring.setSelection(mutingMonitoring);
		String mutingTime = getElement().getParameterPointValue("MutingTime");
		_mutingTime.setText(mutingTime);
		_mutingTime.setEnabled(mutingMonitoring);
		// for interruption Time
		String interruptionTime = getElement().getParameterPointValue("InterruptionTime");
		_interruptionTime.setText(interruptionTime);
		// Drops warnings from earlier edits, since the text fields now hold the stored values.
		clearWarningLabels();
		// Sets the range limit for the stored mode, so a later edit is checked against 30 in mode
		// "1" and against 3 in the other modes.
		updateSimultaneityTimeRange();
	}

	/**
	 * While refreshing properties view, clears all the warning labels in case errors were shown before
	 * refresh.
	 */
	private void clearWarningLabels() {
		// Clears the image and the text of each of the three warning labels.
		_interruptionTimeWarningLbl.setImage(null);
		_simTimeWarningLbl.setImage(null);
		_mutingTimeWarningLbl.setImage(null);
		_interruptionTimeWarningLbl.setText("");
		_simTimeWarningLbl.setText("");
		_mutingTimeWarningLbl.setText("");
	}

	/**
	 * Returns the list of input interfaces of Muting block based on mode of operation.
	 */

	private List<String> getInputInterfaceNames(int index) {
		// Expects at least nine names from BlockUtils, because indexes 0 to 8 are read below.
		String[] interfaceNames = BlockUtils.getInputInterfaceNames(getElement().getBlockType());
		boolean mutingLampCheck = _mutingLampCheck.getSelection();
		List<String> inputNames = new ArrayList<>();
		// Indexes 0 and 1 take names 0 to 5, 7 and 8, plus 6 when the lamp box is checked.
		if (index == 0 || index == 1) {
			inputNames.clear();
			inputNames.add(interfaceNames[0]);
			inputNames.add(interfaceNames[1]);
			inputNames.add(interfaceNames[2]);
			inputNames.add(interfaceNames[3]);
			inputNames.add(interfaceNames[4]);
			inputNames.add(interfaceNames[5]);
			if (mutingLampCheck)
				inputNames.add(interfaceNames[6]);
			inputNames.add(interfaceNames[7]);
			inputNames.add(interfaceNames[8]);
		} else {
			// Any other index takes the same names but leaves out 3 and 4, which makes the list
			// two shorter.
			inputNames.clear();
			inputNames.add(interfaceNames[0]);
			inputNames.add(interfaceNames[1]);
			inputNames.add(interfaceNames[2]);
			inputNames.add(interfaceNames[5]);
			if (mutingLampCheck)
				inputNames.add(interfaceNames[6]);
			inputNames.add(interfaceNames[7]);
			inputNames.add(interfaceNames[8]);
		}
		return inputNames;
	}

	/**
	 * Factory creating commands that invoke a method of this section. The method name is passed in the
	 * constructor.
	 */
	class PropertyChangeFactory implements PropertyCommandFactory {
		/**
		 * The handler name this factory passes to every command it creates.
		 */
		String _methodName = null;

		public PropertyChangeFactory(String methodName) {
			_methodName = methodName;
		}

		@Override
		public AbstractMultiTransactionalCommand create() {
			// Builds a new command on each call, carrying only the handler name; all three
			// handlers use one calling form, taking the source widget as an Object.
			return new ExecuteMethodCommand(_methodName);
		}
	}
}
