/*
 * Edits an event counter block: which counter function it uses (CTU, CTD or CTUD, plus their
 * wider-integer variants) and whether its CV output is shown. A combo choice goes to
 * onEventCounterTypeSelection, which compares the old and new type, retypes CV or writes the type
 * attribute, then hides every interface and re-shows only those the new function uses, resets PV
 * to 0, renames the block and refreshes the page, diagram and navigator. The CV check box goes to
 * onCheckBoxSelection, which either shows CV typed from the current combo text or removes it.
 * refresh reads the type attribute and CV visibility back into both widgets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EventCounterSection extends AbstractSection {

	private MultiCombo _eventCounterType;

	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	/**
	 * Mirrors whether the block's CV output is visible; refresh and the update helpers set it.
	 */
	MultiCheckBox _showCV;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;

		// Create main composite with two columns
		final Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(2);
		// Unequal columns let the label column stay narrow beside the combo.
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);

		// The group spans both columns, so the check box row sits above the label and combo pair;
		// the cast below needs the group's layout data to be a GridData.
		Group group = MultiWidgetFactory
				.getInstance()
				.createMultiGroupWithGridLayout(
						composite,
						PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT,
						1);
		((GridData) group.getLayoutData()).horizontalSpan = 2;

		_showCV = (MultiCheckBox) MultiWidgetFactory.getInstance()
				.createMultiCheckBox(group, "CV"); //$NON-NLS-1$
		_showCV.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection"); //$NON-NLS-1$
			}
		});

		widgetFactory.createLabel(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_COUNTER_TYPE);

		_eventCounterType = MultiWidgetFactory.getInstance().createMultiCombo(
				composite);
		_eventCounterType
				.setExecuteCommandOnSelection(new PropertyCommandFactory() {
					@Override
					public AbstractMultiTransactionalCommand create() {
						return new ExecuteMethodCommand(
								"onEventCounterTypeSelection"); //$NON-NLS-1$
					}
				});
		// Fifteen entries: five integer widths for each of three base functions. The text before
		// the first underscore picks the inputs and outputs, and the suffix picks the CV datatype.
		_eventCounterType.add("CTD"); //$NON-NLS-1$
		_eventCounterType.add("CTD_DINT"); //$NON-NLS-1$
		_eventCounterType.add("CTD_UDINT"); //$NON-NLS-1$
		_eventCounterType.add("CTD_LINT"); //$NON-NLS-1$
		_eventCounterType.add("CTD_ULINT"); //$NON-NLS-1$
		_eventCounterType.add("CTU"); //$NON-NLS-1$
		_eventCounterType.add("CTU_DINT"); //$NON-NLS-1$
		_eventCounterType.add("CTU_UDINT"); //$NON-NLS-1$
		_eventCounterType.add("CTU_LINT"); //$NON-NLS-1$
		_eventCounterType.add("CTU_ULINT"); //$NON-NLS-1$
		_eventCounterType.add("CTUD"); //$NON-NLS-1$
		_eventCounterType.add("CTUD_DINT"); //$NON-NLS-1$
		_eventCounterType.add("CTUD_UDINT"); //$NON-NLS-1$
		_eventCounterType.add("CTUD_LINT"); //$NON-NLS-1$
		_eventCounterType.add("CTUD_ULINT"); //$NON-NLS-1$
		// Not editable, so the user can only pick one of the listed names.
		_eventCounterType.setEditable(false);
	}

	@Override
	public void refresh() {
		super.refresh();

		AbstractBlock block = getElement();
		String function = block.getAttributeValue("EVENT_COUNTER_TYPE"); //$NON-NLS-1$
		_eventCounterType.select(function);

		// The check box follows the CV output's real visibility in the model; getOutput must
		// return an output for CV, or this line throws.
		boolean showCV = TypesController.getInstance(getElement())
				.getOutput(getElement(), "CV").isVisible(); //$NON-NLS-1$
		_showCV.setSelection(showCV);
	}

	/**
	 * Check the event counter type and return the suitable datatype
	 */
	private String getDataTypeForSelection(String selection) {
		// default
		String dataType = "INT"; //$NON-NLS-1$
		// Order matters because UDINT and ULINT end with DINT and LINT: CTU_UDINT must meet the
		// UDINT test before the DINT one. A name with no suffix, such as CTUD, falls through to
		// INT.
		if (selection.endsWith("ULINT")) { //$NON-NLS-1$
			dataType = "ULINT"; //$NON-NLS-1$
		} else if (selection.endsWith("UDINT")) { //$NON-NLS-1$
			dataType = "UDINT"; //$NON-NLS-1$
		} else if (selection.endsWith("DINT")) { //$NON-NLS-1$
			dataType = "DINT"; //$NON-NLS-1$
		} else if (selection.endsWith("LINT")) { //$NON-NLS-1$
			dataType = "LINT"; //$NON-NLS-1$
		}
		return dataType;
	}

	/**
	 * This method return true if both selections are the same sub type i.e.
	 * differ only in their suffix
	 */
	private boolean isSameCounterType(String oldValue, String newValue) {
		// Compares the base function before the first underscore. CTU_DINT vs CTU_LINT gives true,
		// CTU vs CTU_DINT gives CTU vs CTU and so true, and CTU vs CTUD_DINT gives CTU vs CTUD and
		// so false.
		int oldIndex = oldValue.indexOf('_');
		int newIndex = newValue.indexOf('_');

		// neither of the selection has any suffix
		if (oldIndex == -1 && newIndex == -1) {
			// Two names with no suffix give false even when they are equal; the caller has already
			// returned for equal values.
			return false;
		}

		if (oldIndex != -1) {
			oldValue = oldValue.substring(0, oldIndex);
		}

		if (newIndex != -1) {
			newValue = newValue.substring(0, newIndex);
		}

		return oldValue.equals(newValue);

	}

	public void onEventCounterTypeSelection(Object srcWidget) {
		// Events from any other widget are ignored.
		if (srcWidget == _eventCounterType) {
			TypesController controller = TypesController
					.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();

			String newValue = _eventCounterType.getSelection();
			// The stored attribute must not be null, because equals is called on it next.
			String oldValue = getElement().getAttributeValue(
					"EVENT_COUNTER_TYPE"); //$NON-NLS-1$
			// both values are the same no update needed
			if (oldValue.equals(newValue)) {
				return;
			}

			// Changing the base function, such as CTU to CTD, writes the type attribute at once.
			// Changing only the width, such as CTU to CTU_LINT, instead retypes the existing CV
			// output and its instances.
			if (!isSameCounterType(oldValue, newValue)) {
				// update if different counter types
				status.merge(controller.updateAttribute(getElement(),
						"EVENT_COUNTER_TYPE", newValue)); //$NON-NLS-1$
			} else {
				updateCVDatatype(newValue);
			}

			// Visibility is rebuilt on every change, including width-only changes; after that, PV
			// is reset, the type attribute is written and the block takes the new function name.
			updateInterfacesForCounterType(newValue);
			// reset the parameter point value PV
			status.merge(controller.updateParameterPointValue(getElement(),
					"PV", "0")); //$NON-NLS-1$ //$NON-NLS-2$

			// Update event counter type
			status.merge(controller.updateAttribute(getElement(),
					"EVENT_COUNTER_TYPE", newValue)); //$NON-NLS-1$

			// Update block name to function type
			status.merge(controller.updateAttribute(getElement(), "name", //$NON-NLS-1$
					newValue));

			// refresh reads the new attribute into the combo and CV visibility into the check box;
			// then the page, diagram layout and navigator are refreshed and the editor is marked
			// dirty.
			refresh();

			_tabbedPropertySheetPage.labelProviderChanged(null);
			PropertyUtils.reLayout(_editPart);
			CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
			if (commonViewer != null) {
				commonViewer.refresh();
			}
			markEditorDirty();
		}

	}

	/**
	 * Update the datatype of CV interface if it is visible
	 */
	private void updateCVDatatype(String newValue) {
		// Update CV output datatype if visible in both diagram and InterAspect
		// model
		List<OutputInterface> outputs = getElement().getOutputInterfaces();
		// Searches the outputs the block has now for CV and stops at the first match.
		boolean cvInterfaceAvailable = false;
		for (OutputInterface out : outputs) {
			if (out.getName().equals("CV")) { //$NON-NLS-1$
				// CV is available i.e. visible in diagram
				cvInterfaceAvailable = true;
				// Change the out interface type
				out.setType(getDataTypeForSelection(newValue));

				// Change the datatype of instances
				List<IMVariable> interfaceInstances = out.getInstances();
				// Each model instance of CV gets the datatype that StructUtils resolves from the
				// type name, such as LINT for CTU_LINT.
				for (IMVariable instanceInput : interfaceInstances) {
					instanceInput.setDatatype(StructUtils.getDatatypeForString(
							getElement(), getDataTypeForSelection(newValue)));
				}
				break;
			}
		}

		// CV output not found: set the show CV attribute
		if (!cvInterfaceAvailable) {
			// When no CV output exists, the SHOW_CV attribute is set to true and the check box is
			// ticked, instead of retyping.
			TypesController controller = TypesController
					.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance()
					.createOKMultiStatus();

			status.merge(controller.updateAttribute(getElement(),
					"SHOW_CV", //$NON-NLS-1$
					String.valueOf(true)));
			_showCV.setSelection(true);
		}
	}

	/**
	 * Update visible interfaces and data type
	 */
	private void updateInterfacesForCounterType(String newValue) {
		// CV visibility is read before anything is hidden and is written to the check box at the
		// end, so the box keeps its earlier state even though CV is shown again below.
		TypesController controller = TypesController
				.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		// Check if CV is shown
		boolean showCV = controller.getOutput(getElement(), "CV") //$NON-NLS-1$
				.isVisible();

		// Hide all input and outputs
		for (InterfaceDescription input : getElement().getType()
				.getInputParams()) {
			// Every declared input and output of the block type is hidden first, so only the names
			// listed for the new function end up visible.
			status.merge(controller.updateInputInterfaceVisible(getElement(),
					input.getName(),
					false));
		}

		for (InterfaceDescription output : getElement().getType()
				.getOutputParams()) {
			status.merge(controller.updateOutputInterfaceVisible(getElement(),
					output.getName(),
					false));
		}

		// Enable visibility of inputs according to the type
		String[] interfaceNames = getInputInterfaceNames(newValue);
		// Each input shown again also takes the block's safety setting.
		for (String interfaceName : interfaceNames) {
			status.merge(controller.updateInputInterfaceVisible(getElement(),
					interfaceName,
					true));

			// Update safety
			status.merge(controller.updateInputInterfaceSafety(getElement(),
					interfaceName, getElement().getSafety()));
		}

		// Enable visibility of outputs according to the type
		interfaceNames = getOutputInterfaceNames(newValue);
		// Both output lists include CV, so CV is always made visible here and retyped to the new
		// width, such as ULINT for CTUD_ULINT.
		for (String interfaceName : interfaceNames) {
			status.merge(controller.updateOutputInterfaceVisible(getElement(),
					interfaceName,
					true));

			// Update safety
			status.merge(controller.updateOutputInterfaceSafety(getElement(),
					interfaceName, getElement().getSafety()));

			// Reset CV datatype
			if (interfaceName.equals("CV")) { //$NON-NLS-1$
				status.merge(controller.updateOutputInterfaceType(
						getElement(),
						interfaceName,
						StructUtils
								.getDatatypeForString(
										getElement(),
								getDataTypeForSelection(newValue))));
			}
		}

		// The merged status is only printed to standard output; nothing is returned.
		System.out
		.println("[MultiModelRef] EventCounterSection.updateInterfacesForCounterType() " + status); //$NON-NLS-1$
		_showCV.setSelection(showCV);
}

	private String[] getInputInterfaceNames(String newValue) {
		// CTD names get CD and Load, CTUD names get all four inputs, and the rest (the CTU names,
		// which do not start with CTUD) get CU and Reset.
		if (newValue.startsWith("CTD")) { //$NON-NLS-1$
			return inputsForCTD();
		} else if (newValue.startsWith("CTUD")) { //$NON-NLS-1$
			return inputsForCTUD();
		} else {
			return inputsForCTU();
		}
	}

	private String[] getOutputInterfaceNames(String newValue) {
		// CTUD names get QU and QD, every other type gets Q, and all of them get CV.
		if (newValue.startsWith("CTUD")) { //$NON-NLS-1$
			return outputsForCTUD();
		} else {
			return outputsForCTUCTD();
		}
	}

	public void onCheckBoxSelection(Object srcWidget) {
		TypesController controller = TypesController
				.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		// The cast requires the event source to be a Button.
		Button srcChkBx = (Button) srcWidget;

		boolean changesMade = true;
		// Ticking the box shows CV typed from the combo text, so CTD_UDINT gives UDINT; unticking
		// it removes the CV output through PropertyUtils.
		if (srcChkBx instanceof MultiCheckBox) {
			if (srcChkBx.getSelection()) {
				String datatype = getDataTypeForSelection(_eventCounterType
						.getSelection());
				status.merge(controller.updateOutputInterfaceVisible(getElement(),
						"CV", //$NON-NLS-1$
						true));
				status.merge(controller.updateOutputInterfaceType(getElement(), "CV", //$NON-NLS-1$
						StructUtils
								.getDatatypeForString(
										getElement(), datatype)));
				changesMade = true;
			} else {
				PropertyUtils.removerOutput("CV", getElement()); //$NON-NLS-1$
				changesMade = true;
			}
		}

		// After either path, the editor is marked dirty and the page labels and the edit part are
		// refreshed.
		if (changesMade) {
			markEditorDirty();
			_tabbedPropertySheetPage.labelProviderChanged(null);
			_editPart.refresh();
			System.out
					.println("[MultiModelRef] EventCounterSection.onCheckBoxSelection(): " + status); //$NON-NLS-1$
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	private String[] inputsForCTU() {
		return new String[] { "CU", "Reset" }; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String[] inputsForCTD() {
		return new String[] { "CD", "Load" }; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String[] inputsForCTUD() {
		return new String[] { "CU", "Reset", "CD", "Load" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private String[] outputsForCTUCTD() {
		return new String[] { "Q", "CV" }; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String[] outputsForCTUD() {
		return new String[] { "QU", "QD", "CV" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
