/*
 * Builds a property-sheet section where a press element's operating mode is picked from a
 * read-only combo and four option check boxes are shown. refresh copies stored parameter point
 * values into the widgets and then enables the check boxes allowed for the stored mode. Picking a
 * mode sets fixed check-box states, writes them and the mode number back through TypesController,
 * and adds or removes named input interfaces on the element. Toggling a check box adds or removes
 * its matching input interface and stores its state. Each handler gathers write results in one
 * MultiStatus; a status that is not OK is shown and followed by a refresh.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSPressOperatingModeSection extends AbstractSection {
		
	/**
	 * Each check box mirrors the parameter point named in its tooltip and, when toggled, adds or
	 * removes an input interface with a related name.
	 */
	MultiButton _startEnable;
	MultiButton _runUp;
	MultiButton _singleStroke;
	MultiButton _safetyEnable;
	/**
	 * Combo index 0, 1 and 2 correspond to stored mode values "1", "2" and "3" because the items
	 * are added in that order.
	 */
	private MultiCombo _operMode;
	
	/**
	 * Maps stored OperatingMode values to combo labels so refresh can select by label; filled once
	 * by addItemsToOperMode.
	 */
	Map<String, String> operModeNamesMap = new HashMap<String, String>();
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The base class is set up first, before this section adds its own widgets.
		super.createControls(parent,tabbedPropertySheetPage);						
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		final Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		// The combo and the options group go into the same single-column composite, so creating
		// the combo first puts it above the check boxes.
		createComboComposite(groupComposite);
		createOptionsGroup(groupComposite);
	}

	
	private void createComboComposite(Composite comboComposite) {
		Composite composite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(comboComposite, 2);	
		Label lbl = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_PressOperatingMode);
		lbl.setToolTipText("OperatingMode");
		_operMode = MultiWidgetFactory.getInstance().createMultiCombo(composite);
		_operMode.setToolTipText("OperatingMode");
		// The command names its handler as a string, so this text must keep matching the
		// onComboSelection method name.
		_operMode.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onComboSelection");
			}
		});
		
		// Not editable, so only the three listed labels can be chosen and the selection index
		// stays within 0 to 2 or is -1.
		_operMode.setEditable(false);
		addItemsToOperMode();
	}

	
	/**
	 * Map keys and add order must stay aligned: option1 is key "1" and index 0, option2 is "2" and
	 * index 1, option3 is "3" and index 2, since onComboSelection stores index + 1.
	 */
	private void addItemsToOperMode() {
		operModeNamesMap.put("1", PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option1);
		operModeNamesMap.put("2", PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option2);
		operModeNamesMap.put("3", PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option3);	
		_operMode.add(PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option1);
		_operMode.add(PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option2);
		_operMode.add(PASmultiMessages.PropertiesView_TAB_selections_LABEL_Operating_mode_option3);
	}


	private void createOptionsGroup(Composite parent) {	
		final Group resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(parent, PASmultiMessages.OPTIONS, 1);	
		
		// All four check boxes share the handler onCheckBoxSelection, which tells them apart by
		// comparing the source widget reference.
		_startEnable =  (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_Start_Enable_Operation);
		_startEnable.setToolTipText("StartEnableOperation");
		_startEnable.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
		_runUp =  (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_RunUpCamOperation);
		_runUp.setToolTipText("RunUpCamOperation");
		_runUp.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
		_singleStroke =  (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_SingleStrokeProtectionOperation);
		_singleStroke.setToolTipText("SingleStrokeProtectionOperation");
		_singleStroke.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
		_safetyEnable =  (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_SafetyEnableOperation);
		_safetyEnable.setToolTipText("SafetyEnableOperation");
		_safetyEnable.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				 return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
	}

	
	@Override
	public void refresh() {
		super.refresh();
		
		// reset checkbox state
		_startEnable.setSelection(false);
		_runUp.setSelection(false);
		_singleStroke.setSelection(false);
		_safetyEnable.setSelection(false);
		
		// Boolean.valueOf yields true only for "true" in any letter case, so a null or any other
		// stored value leaves the box cleared.
		String runUpCam = getElement().getParameterPointValue("RunUpCamOperation");
		_runUp.setSelection(Boolean.valueOf(runUpCam));
		
		String enableOperation = getElement().getParameterPointValue("StartEnableOperation");
		_startEnable.setSelection(Boolean.valueOf(enableOperation));
		
		String singlestroke = getElement().getParameterPointValue("SingleStrokeProtectionOperation");
		_singleStroke.setSelection(Boolean.valueOf(singlestroke));
		
		String safetyEnable = getElement().getParameterPointValue("SafetyEnableOperation");
		_safetyEnable.setSelection(Boolean.valueOf(safetyEnable));	

		String operMode = getElement().getParameterPointValue("OperatingMode");
		// The stored mode key is turned into a label and the combo is selected by that label.
		_operMode.select(operModeNamesMap.get(operMode));	
		// Enablement runs after the values are loaded so it reflects the stored mode.
		refreshFields();
	}

	
	private void refreshFields() {
		// All four are disabled first, so a mode value other than "1", "2" or "3" leaves every
		// check box disabled.
		_startEnable.setEnabled(false);
		_runUp.setEnabled(false);
		_singleStroke.setEnabled(false);
		_safetyEnable.setEnabled(false);
		
		final String operMode = getElement().getParameterPointValue("OperatingMode");
		// Example: a stored "2" takes the single-stroke path, enabling Start, RunUp and
		// SafetyEnable while SingleStroke stays disabled.
		if (operMode.equals("1")) {
			updateCheckBoxesForSetupMode();
		} else if (operMode.equals("2")) {
			updateCheckBoxesForSingleStrokeMode();
		} else if (operMode.equals("3")) {
			updateCheckBoxesForAutomaticMode();
		}	
	}

	
	/**
	 * Automatic mode: only Start and RunUp stay editable.
	 */
	private void updateCheckBoxesForAutomaticMode() {
		_singleStroke.setEnabled(false);	
		_safetyEnable.setEnabled(false);
		_startEnable.setEnabled(true);
		_runUp.setEnabled(true);
	}


	/**
	 * Setup mode: only Start and SingleStroke stay editable.
	 */
	private void updateCheckBoxesForSetupMode() {	
		_runUp.setEnabled(false);	
		_safetyEnable.setEnabled(false);
		_startEnable.setEnabled(true);
		_singleStroke.setEnabled(true);
	}

	
	private void updateCheckBoxesForSingleStrokeMode() {
		_singleStroke.setEnabled(false);
		_startEnable.setEnabled(true);
		_runUp.setEnabled(true);
		_safetyEnable.setEnabled(true);
	}
	
	/**
	 * Writes all four check-box states as "true" or "false" strings, merging each result into
	 * status; mode changes set the boxes first so the stored parameters match them.
	 */
	private void updateParameters(final TypesController controller, final MultiStatus status) {
		final String runupCam =String.valueOf(_runUp.getSelection());
		final String singleStroke =String.valueOf(_singleStroke.getSelection());
		final String safetyEnable =String.valueOf(_safetyEnable.getSelection());
		final String startEnabel =String.valueOf(_startEnable.getSelection());
		
		status.merge(controller.updateParameterPointValue(getElement(), "RunUpCamOperation", runupCam));
		status.merge(controller.updateParameterPointValue(getElement(), "SingleStrokeProtectionOperation", singleStroke));	
		status.merge(controller.updateParameterPointValue(getElement(), "SafetyEnableOperation", safetyEnable));
		status.merge(controller.updateParameterPointValue(getElement(), "StartEnableOperation", startEnabel));
	}
	
	/**
	 * When changed is true the check-box state is stored; otherwise the box is reset to the stored
	 * value, which undoes the click on screen.
	 */
	private void updateProperty(final MultiButton checkBox, final String property,
			final boolean changed, final TypesController controller, final MultiStatus status) {
		if (changed) {
			status.merge(controller.updateParameterPointValue(getElement(), property, String.valueOf(checkBox.getSelection())));
		} else {
			checkBox.setSelection(Boolean.valueOf(getElement().getParameterPointValue(property)));
		}
	}
	
	public void onCheckBoxSelection(Object srcWidget) {		
		final TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Starts true, and each updateInputInterface call returns true, so updateProperty stores
		// the new state on every path, including the single-stroke case where no branch runs.
		boolean changeMade =  true;
		if(srcWidget == _startEnable) {
			if (_startEnable.getSelection()) {
				changeMade = updateInputInterface(true, "StartEnable", controller, status);
			} else {
			changeMade = updateInputInterface(false, "StartEnable", controller, status);
			}
			updateProperty(_startEnable, "StartEnableOperation",
					changeMade, controller, status);
			
		} else if (srcWidget == _safetyEnable) {
			// The SafetyEnable input is added only when the box is checked and the combo is on
			// index 1, single-stroke mode; any other case removes it.
			if ((_safetyEnable.getSelection()) && (_operMode.getSelectionIndex()==1)) {
				changeMade = updateInputInterface(true, "SafetyEnable", controller, status);
			} else {
			changeMade = updateInputInterface(false, "SafetyEnable", controller, status);
			}
			updateProperty(_safetyEnable, "SafetyEnableOperation",
					changeMade, controller, status);
			
		} else if (srcWidget == _runUp) {
			if (_runUp.getSelection()) {
				changeMade = updateInputInterface(true, "RunUp", controller, status);
			} else {
			changeMade = updateInputInterface(false, "RunUp", controller, status);
			}
			updateProperty(_runUp, "RunUpCamOperation",
					changeMade, controller, status);
			
		} else if (srcWidget == _singleStroke) {
			// Top is changed only in setup mode (index 0): checked with no Top present adds it,
			// any other setup-mode case removes it, and in other modes the interface list is left
			// as is.
			if ((_singleStroke.getSelection()) && (_operMode.getSelectionIndex()==0) && hasInputInterface("Top") == null) {
				changeMade = updateInputInterface(true, "Top", controller, status);
			} else if ((_operMode.getSelectionIndex()==0))  {
				changeMade = updateInputInterface(false, "Top", controller, status);
			}
			updateProperty(_singleStroke, "SingleStrokeProtectionOperation", changeMade, controller, status);
			
		}
		// One report covers the interface and parameter writes made above.
		reportFailure(status);
		
	} 

	
	public void onComboSelection(Object srcWidget) {  
		final TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// With no selection the index is -1, no branch runs and "0" is stored; index 2 gives
		// modeVal 3.
		int index = _operMode.getSelectionIndex();			
		int inputInterfaceSize = getElement().getInputInterfaces().size();
		int modeVal = index+1;
		
		// Setup mode: SingleStroke and Start are checked, RunUp and SafetyEnable inputs removed if
		// present, Top and StartEnable added if absent, and Stop hidden.
		if (index == 0) {			
			updateCheckBoxesForSetupMode();
			_singleStroke.setSelection(true);
			_runUp.setSelection(false);
			_safetyEnable.setSelection(false);
			_startEnable.setSelection(true);
			// The boxes are set before this call because updateParameters reads the widget states.
			updateParameters(controller, status);	
			// The presence checks keep an interface from being added twice or removed when it is
			// absent, since updateInputInterface does not check.
			if (hasInputInterface("RunUp") != null) {
				updateInputInterface(false, "RunUp", controller, status);
			}		
			if (hasInputInterface("SafetyEnable") != null) {
				updateInputInterface(false, "SafetyEnable", controller, status);
			}
			if (hasInputInterface("Top") == null) {
				updateInputInterface(true, "Top", controller, status);
			}	
			if (hasInputInterface("StartEnable") == null) {
				updateInputInterface(true, "StartEnable", controller, status);
			}
			updatePIPointSTOP(false, controller);			
		}
		else if (index == 1) {	
			// Single-stroke mode: all four boxes are checked, all four inputs are ensured present,
			// and Stop is hidden.
			updateCheckBoxesForSingleStrokeMode();
			_singleStroke.setSelection(true);
			_runUp.setSelection(true);
			_safetyEnable.setSelection(true);
			_startEnable.setSelection(true);
			updateParameters(controller, status);	
						if (hasInputInterface("Top") == null) {
				updateInputInterface(true, "Top", controller, status);
			}
			if (hasInputInterface("RunUp") == null) {
				updateInputInterface(true, "RunUp", controller, status);
			}		
			if (hasInputInterface("SafetyEnable") == null) {
				updateInputInterface(true, "SafetyEnable", controller, status);
			}	
			if (hasInputInterface("StartEnable") == null) {
				updateInputInterface(true, "StartEnable", controller, status);
			}
			updatePIPointSTOP(false, controller);			
		}
		else if (index == 2) {
			// Automatic mode: only Start is checked, Top and StartEnable are ensured, RunUp and
			// SafetyEnable are removed, and Stop is made visible.
			updateCheckBoxesForAutomaticMode();
			_singleStroke.setSelection(false);
			_runUp.setSelection(false);
			_safetyEnable.setSelection(false);
			_startEnable.setSelection(true);
			updateParameters(controller, status);	
			if (hasInputInterface("Top") == null) {
				updateInputInterface(true, "Top", controller, status);
			}
			if (hasInputInterface("RunUp") != null) {
				updateInputInterface(false, "RunUp", controller, status);
			}		
			if (hasInputInterface("SafetyEnable") != null) {
				updateInputInterface(false, "SafetyEnable", controller, status);
			}
			if (hasInputInterface("StartEnable") == null) {
				updateInputInterface(true, "StartEnable", controller, status);
			}
			updatePIPointSTOP(true, controller);	

		}
	
		// The mode number is written after the branch, so it follows the check-box parameter
		// writes.
		status.merge(controller.updateParameterPointValue(getElement(), "OperatingMode", String.valueOf(modeVal)));
		System.out.println("[MultiModelRef] FSPressOperatingModeSection.onComboSelection():" + status);
		
		// Relayout and the dirty mark run even when no branch matched.
		PropertyUtils.reLayout(_editPart);
		markEditorDirty();
		reportFailure(status);
	}
	
	/**
	 * Shows a status that is not OK and reloads the widgets from the stored values.
	 */
	private void reportFailure(final MultiStatus status) {
		if (!status.isOK()) {
			org.eclipse.ui.statushandlers.StatusManager.getManager().handle(status,
					org.eclipse.ui.statushandlers.StatusManager.SHOW);
			refresh();
		}
	}
	
	/**
	 * Stop is shown or hidden rather than added or removed; among the mode branches only automatic
	 * mode passes true.
	 */
	private void updatePIPointSTOP(boolean set, TypesController controller) {
		
		controller.updateInputInterfaceVisible(getElement(), "Stop", set);
	}

	@Override
	void addListeners() {
		// do nothing	
	}

	@Override
	void removeListeners() {
		// do nothing
	}
	
	/**
	 * Returns the first input whose name matches exactly, case-sensitive, or null; callers use it
	 * only as a presence test.
	 */
	private InputInterface hasInputInterface(String interfaceName) {
		List<InputInterface> inputs =  getElement().getInputInterfaces();
		for (InputInterface in : inputs) {
			
			if (in.getName().equals(interfaceName)) {
				return in;
			}
		}
		return null;
	}
	
	public boolean updateInputInterface(final boolean value, String interfaceName,
			final TypesController controller, final MultiStatus status) {
		boolean changesMade = false;
		boolean isHardwarePoint = false;
		// "Stop" is the one name treated as a hardware point when added.
		if (interfaceName.equals("Stop")) {
			isHardwarePoint = true;
		}
		// true adds the input and false removes it, with no presence check, so callers guard
		// against duplicates.
		if (value) {
			PropertyUtils.addInput(getElement(), isHardwarePoint, interfaceName);			
			changesMade = true;
		} else {
			PropertyUtils.removeInput(interfaceName, getElement());
			changesMade = true;
		}
		// changesMade is set in both branches, so each call relayouts, marks the editor dirty and
		// returns true.
		if (changesMade) {
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
		}
		return changesMade;	
	}	
	
}
