/*
 * Builds a property tab for a sensor block with one labelled image combo of switch types, and
 * keeps the block's inputs in step with the chosen type. refresh refills the combo from
 * PropertyUtils.getSwitchList and selects the entry whose text matches the block's "SwitchType"
 * parameter. Choosing an entry runs onSwitchTypeComboSelection, which stores the switch number,
 * works out the input count, adds or removes input interfaces through updateInputs, then re-lays
 * out the diagram, refreshes this tab and marks the editor dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.combobox.ImageCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.SwitchType;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InputSection extends AbstractSection {

	/**
	 * Created in createControls; populateSwitches, refresh and the selection handler all use it,
	 * so createControls must run before any of them.
	 */
	ImageCombo _switchTypes;

	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		final Composite composite = getWidgetFactory().createComposite(parent);


		final GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		final Composite switchTypeComposite = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 2);

		final CLabel switchType = widgetFactory.createCLabel(
				switchTypeComposite, PASmultiMessages.SWITCH_TYPE);
		switchType.setToolTipText("SwitchType");

		_switchTypes = new ImageCombo(switchTypeComposite);
		_switchTypes.setToolTipText("SwitchType");
		// The string names the public method onSwitchTypeComboSelection below; keep the two the
		// same if either is renamed.
		_switchTypes
				.setExecuteCommandOnSelection(new ExecuteMethodCommand(
						"onSwitchTypeComboSelection"));

	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}

	protected void populateSwitches() {

		// The cast requires the selected element to be a SensorBlock; any other element type
		// throws ClassCastException here.
		final SensorBlock block = (SensorBlock) getElement();

		// Cleared first because refresh calls this every time, and re-adding without clearing
		// would duplicate entries.
		_switchTypes.removeAll();
		final List<Object[]> switchTypes = PropertyUtils.getSwitchList(block);

		// A null list leaves the combo empty rather than failing.
		if (switchTypes != null) {
			_switchTypes.addAll(switchTypes);
		}

	}

	@Override
	public void refresh() {
		super.refresh();

		populateSwitches();
		final String switchType = getElement().getParameterPointValue(
				"SwitchType");
		// The stored parameter value is matched against the item text, so the selection follows
		// the block's saved switch type.
		final int index = _switchTypes.indexOf(switchType);
		_switchTypes.select(index);
	}

	public void onSwitchTypeComboSelection(final Object srcWidget) {

		final TypesController controller = TypesController
				.getInstance(getElement());

		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		// Assumes an item is selected; the index is used directly to fetch its text.
		final int index = _switchTypes.getSelectionIndex();
		final String _switchName = _switchTypes.getItem(index).getText();

		// Get the switch type
		final SwitchType switchType = PropertyUtils.getSelectedSwitchType(
				_switchName, getElement());

		// Set the switch number
		final String switchNumber = String.valueOf(switchType.getSwitchNumber());
		status.merge(controller.updateParameterPointValue(getElement(),
				"SwitchType", switchNumber));

		// Set the number of inputs
		int inputs = BlockUtils.getNumInputsFromSwitchType(switchType.getSwitchNumber());

		String enableDeactivationString = getElement().getParameterPointValue("EnableDeactivationInput");

		// The comparison ignores case, so any case of "true" counts; for example, a switch type
		// giving 2 inputs with the flag set requests 3.
		if (enableDeactivationString != null && enableDeactivationString.equalsIgnoreCase("true"))
		{
			inputs = inputs + 1;
		}

		updateInputs(inputs);

		PropertyUtils.reLayout(_editPart);

		// Refreshing again reloads the combo and reselects the value just stored.
		refresh();

		// Deferred with asyncExec so the page refresh and relayout run after the current selection
		// event has finished.
		Display.getCurrent().asyncExec(new Runnable() {

			@Override
			public void run() {

				PageEditPart.getCurrent().refresh();
				PageEditPart.getCurrent().relayout();
			}
		});

		markEditorDirty();
	}

	/** set inputs in block according to switch number */
	private void updateInputs(final int inputs) {
		// Only visible input interfaces are counted when comparing against the target.
		int currentInputs = getElement().getVisibleInputInterfaces().size();

		final int blkType = getElement().getBlockType();
		final String[] interfaceNames = BlockUtils.getInputInterfaceNames(blkType);

		final String enableDeactivation = getElement().getParameterPointValue("EnableDeactivationInput");

		// For example, with 2 current inputs, a target of 3 and no deactivation flag,
		// interfaceNames[2] is added; with the flag set, the start index drops by one.
		if (currentInputs < inputs) {
			final int additionalInputs = inputs - currentInputs;

			int index = currentInputs;

			if(enableDeactivation != null && enableDeactivation.equalsIgnoreCase("true"))
			{
				index--;
			}

			for (int i = 0; i < additionalInputs; i++) {
				PropertyUtils.addInput(getElement(), true, interfaceNames[index++]);
			}
		} else {
			// For example, with 4 current inputs, a target of 2 and no flag, interfaceNames[2] and
			// interfaceNames[3] are removed.
			final int remInputs = currentInputs - inputs;
			int index = inputs;

			if(enableDeactivation != null && enableDeactivation.equalsIgnoreCase("true"))
			{
				index--;
			}

			for (int i = 0; i < remInputs; i++) {
				PropertyUtils.removeInput(interfaceNames[index++], getElement());
			}
		}

	}

}
