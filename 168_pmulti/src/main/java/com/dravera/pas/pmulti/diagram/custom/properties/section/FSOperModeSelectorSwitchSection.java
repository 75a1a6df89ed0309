package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for an operating mode selector switch block. The combo sets how many oper mode
 * inputs, and matching outputs, are visible.
 */
public class FSOperModeSelectorSwitchSection extends AbstractSection {
	private MultiCombo _inputCombo;

	/**
	 * create cotrols for FSOperModeSelectorSwitch properties tabs. invokes
	 * the createInputComboList method
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse
	 * .swt.widgets .composite,org.eclipse.ui.views.properties.tabbed.
	 * TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);

		final GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(2);

		composite.setLayout(layout);

		widgetFactory.createLabel(composite, PASmultiMessages.NUM_OPMODE);

		_inputCombo = MultiWidgetFactory.getInstance().createMultiCombo(
				composite);

		_inputCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onComboSelection");
			}
		});

		_inputCombo.setEditable(false);
		createInputComboList();
	}

	/**
	 * add available inputs in the combo so that based on selection new input
	 * interfaces will be created.
	 */
	private void createInputComboList() {
		// Items are the counts 2 to 8 at indexes 0 to 6. refresh and onComboSelection rely on each
		// item's text being the plain number.
		_inputCombo.add("2", 0);
		_inputCombo.add("3", 1);
		_inputCombo.add("4", 2);
		_inputCombo.add("5", 3);
		_inputCombo.add("6", 4);
		_inputCombo.add("7", 5);
		_inputCombo.add("8", 6);

	}

	/**
	 * 
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#refresh()
	 */
	@Override
	public void refresh() {
		super.refresh();
		_inputCombo.setEnabled(true);

		final List<InputInterface> inputs = getElement()
				.getVisibleInputInterfaces();
		// Selects the item whose text equals the number of visible inputs. A count outside 2 to 8
		// gives index -1.
		int index = _inputCombo.indexOf(String.valueOf(inputs.size()));
		_inputCombo.select(index);
	}

	private int getVisibleDiagnosticCount() {
		int outputCount = 0;
		// A diagnostic counts by the visibility of the block's own entry of the same name when one
		// exists, and otherwise by the type's entry. Block diagnostics with no matching type name
		// are never counted.
		for (InterfaceDescription typeDiagnostic : getElement().getType()
				.getDiagnostics()) {
			boolean onBlock = false;
			for (InterfaceDescription blockDiagnostic : getElement()
					.getDiagnostics()) {
				if (blockDiagnostic.getName().equals(typeDiagnostic.getName())) {
					if (blockDiagnostic.isVisible()) {
						outputCount++;
					}
					onBlock = true;
					break;
				}
			}
			if (!onBlock && typeDiagnostic.isVisible()) {
				outputCount++;
			}
		}
		return outputCount;
	}

	/**
	 * based on selected inputs this method used to check for any existing
	 * connections with the selected inputs.
	 * 
	 * @param inputs
	 *            User selected inputs
	 * @return true /false, true if there is no existing connections with
	 *         selected inputs otherwise displays warning and returns false
	 */
	private boolean canChangeOpMode(final int inputs) {
		boolean canChange = true;
		final int existingInputs = getElement().getVisibleInputInterfaces()
				.size();
		final List<OutputInterface> outputs = getOutputInterfaces();
		// Input i and oper mode output i belong together, so only the pairs about to be hidden are
		// checked. Example: with 5 visible inputs and 3 selected, indexes 3 and 4 are checked. The
		// first connected pair shows one warning naming its output, and the loop stops.
		if (inputs < existingInputs) {
			for (int i = inputs; i < existingInputs; i++) {
				final InputInterface in = getElement()
						.getVisibleInputInterfaces().get(i);
				final OutputInterface out = outputs.get(i);
				if (in.getConnection() != null
						|| out.getConnections().size() > 0) {
					final String message = NLS
							.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_FirstDeleteConnection,
									out.getName());
					MessageDialog.openWarning(
							Display.getCurrent().getActiveShell(),
							PASmultiMessages.MESSAGE_TITLE, message);
					canChange = false;
					break;
				}
			}
		}
		return canChange;
	}

	/**
	 * 
	 * @return the oper mode outputs, without the diagnostic outputs
	 */
	private List<OutputInterface> getOutputInterfaces() {
		List<OutputInterface> operModeOutputs = new ArrayList<OutputInterface>();
		List<OutputInterface> outputs = getElement().getOutputInterfaces();
		for (OutputInterface out : outputs) {
			// Outputs whose names start with "Diag" are left out, so the remaining outputs keep
			// the same index as their input. The block's order is kept.
			if (!out.getName().startsWith("Diag")) {
				operModeOutputs.add(out);
			}
		}
		return operModeOutputs;
	}

	/**
	 * add or remove input interfaces based on selection of number of oper
	 * modes... adds/removes required output interface...
	 * 
	 * @param srcWidget
	 *            combo box selection
	 */
	public void onComboSelection(Object srcWidget) {
		// The current count is read before either update. updateInputs changes which inputs are
		// visible, so both updates must use the same old count.
		final int index = _inputCombo.getSelectionIndex();
		final String numInputs = _inputCombo.getItem(index);
		final int inputs = Integer.parseInt(numInputs);

		if (!canChangeOpMode(inputs)) {
			refresh();
			return;
		}

		// get count of enabled inputs
		final int existingInputs = getElement().getVisibleInputInterfaces()
				.size();

		// add or remove outputs
		updateOutputs(inputs, existingInputs);

		// add or remove inputs
		updateInputs(inputs, existingInputs);

		// relayout to show new inputs/outputs at right place
		PropertyUtils.reLayout(_editPart);
		// Re-selects the combo from the new visible input count.
		refresh();

		// mark the Editor as a dirty
		markEditorDirty();
	}

	/**
	 * make new input interfaces visible or hide input interfaces based on
	 * selected input
	 * 
	 * @param newOperatingMode
	 *            , input selected by user
	 * @param currentOperatingMode
	 *            , count of currently visible input interfaces
	 */
	private void updateInputs(int newOperatingMode, int currentOperatingMode) {

		final AbstractBlock block = getElement();
		final String[] interfaceNames = BlockUtils.getInputInterfaceNames(block
				.getBlockType());

		// Example: going from 3 to 5 turns on names 3 and 4, and going from 5 to 3 turns off names
		// 3 and 4. An equal count does nothing. The names array needs at least as many entries as
		// the larger count.
		if (currentOperatingMode < newOperatingMode) {
			for (int i = currentOperatingMode; i < newOperatingMode; i++) {

				TypesControllerPropertyUtils.turnOnInputInterface(block,
						interfaceNames[i]);
			}
		} else {
			for (int i = newOperatingMode; i < currentOperatingMode; i++) {

				TypesControllerPropertyUtils.turnOffInputInterface(block,
						interfaceNames[i]);
			}
		}
	}

	/**
	 * make new outputs visible or hide outputs based on selected input
	 * 
	 * @param newOperatingMode
	 *            , input selected by user
	 * @param currentOperatingMode
	 *            , count of currently visible input interfaces
	 */
	private void updateOutputs(int newOperatingMode, int currentOperatingMode) {

		final AbstractBlock block = getElement();
		final String[] interfaceNames = BlockUtils
				.getOutputInterfaceNames(block.getBlockType());

		// Uses the same index ranges as updateInputs, applied to the output names of the block
		// type.
		if (currentOperatingMode < newOperatingMode) {
			for (int i = currentOperatingMode; i < newOperatingMode; i++) {
				TypesControllerPropertyUtils.turnOnOutputInterface(block,
						interfaceNames[i]);
			}
		} else {
			for (int i = newOperatingMode; i < currentOperatingMode; i++) {
				TypesControllerPropertyUtils.turnOffOutputInterface(block,
						interfaceNames[i]);
			}
		}
	}

	/**
	 * 
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#addListeners()
	 */
	@Override
	void addListeners() {
	}

	/**
	 * 
	 * @see com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection#removeListeners()
	 */
	@Override
	void removeListeners() {
	}

}
