/*
 * Shows and edits the safety class and the input and output datatypes of a conversion block in a
 * tabbed property page. createControls builds two radio buttons for safe or standard and two
 * read-only type combos, and each widget's selection runs a handler through an
 * ExecuteMethodCommand. refresh copies the block's first input and output interface into the
 * widgets, and a combo is only refilled while its interface has no connection. The handlers write
 * changes back through TypesController and MultiModelUtils, then reset the project execution order
 * and refresh the editor.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ConversionBlockHelper;
import com.dravera.pas.pmulti.pmultiModel.util.ConversionBlockHelperProvider;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the type conversion block's datatypes.
 */
public class TypeConversionSection extends AbstractSection {

	/**
	 * Radio button whose selection means the block is SAFE; onRadioButtonSelection reads only this
	 * one, so _st just shows the opposite state.
	 */
	private MultiRadioButton _fs;
	private MultiRadioButton _st;
	/**
	 * Both type combos show display names with a SAFE prefix for safe types, which getType and
	 * isSafeTypeSelected turn back into a datatype and a safety.
	 */
	private MultiCombo _input;
	private MultiCombo _output;
	/**
	 * Kept from createControls so updatePropertySheetLabel can reach the page; it stays null until
	 * createControls has run.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	protected MultiCombo getInputCombo() {

		return _input;
	}

	protected MultiCombo getOutputCombo() {

		return _output;
	}

	protected MultiRadioButton getFSButton() {

		return _fs;
	}

	protected MultiRadioButton getSTButton() {

		return _st;
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout gridLayout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(gridLayout);

		// Two equal-width columns give the safe and standard radio buttons half the group each.
		Group group = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FSST, 2);
			((GridLayout) group.getLayout()).makeColumnsEqualWidth = true;

		_fs = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS);
		// The handler is named by a string, so this literal must stay equal to the public method
		// name; both radio buttons share the same handler.
		_fs.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {

				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_st = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ST);
		_st.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {

				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		// A nested composite puts the conversion row below the safety group, laid out as label,
		// input combo, label, output combo in a two-column grid.
		composite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1, true);
		group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, "", 2);

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Convert);
		_input = MultiWidgetFactory.getInstance().createMultiCombo(group);

		// A 180-pixel width hint without horizontal grab keeps the type combos at a fixed width
		// instead of stretching with the page.
		GridData gridData = MultiWidgetFactory.getInstance().createMultiGridData();
		gridData.grabExcessHorizontalSpace = false;
		gridData.widthHint = 180;

		_input.getCCombo().setLayoutData(gridData);

		// Both combos route to onComboSelection, which tells them apart by comparing the source
		// widget with _input and _output.
		_input.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {

				return new ExecuteMethodCommand("onComboSelection");
			}
		});
		// Read-only, so the user picks from the names populateCombo adds rather than typing one.
		_input.setEditable(false);

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_To);
		_output = MultiWidgetFactory.getInstance().createMultiCombo(group);
		_output.getCCombo().setLayoutData(gridData);

		_output.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {

				return new ExecuteMethodCommand("onComboSelection");
			}
		});
		_output.setEditable(false);
	}

	@Override
	public void refresh() {

		super.refresh();

		// Expects at least one input and one output interface; get(0) throws on an empty list.
		InputInterface inputIface = getElement().getInputInterfaces().get(0);
		OutputInterface outputIface = getElement().getOutputInterfaces().get(0);

		String input = inputIface.getType();
		String output = outputIface.getType();

		// If the block safety is neither SAFE nor STANDARD, neither button ends up selected.
		_fs.setSelection(getElement().getSafetytype() == Safetytype.SAFE);
		_st.setSelection(getElement().getSafetytype() == Safetytype.STANDARD);

		// A connected input keeps its type: the combo is disabled and not refilled. Otherwise the
		// input combo is filled from the helper's input types for the current output type, and the
		// output combo below likewise from the input type.
		if (inputIface.getConnection() != null) {

			_input.setEnabled(false);

		} else {

			populateCombo(_input, output, (getElement().getSafetytype() == Safetytype.SAFE));
			_input.setEnabled(true);
		}
		// Any connection at all on the output, even one of several, locks the output combo.
		if (outputIface.getConnections().size() > 0) {
			_output.setEnabled(false);
		} else {
			populateCombo(_output, input, (getElement().getSafetytype() == Safetytype.SAFE));

			_output.setEnabled(true);
		}
		// Set after filling because populateCombo starts with removeAll; each prefix follows that
		// interface's own safety, not the block's, so a standard interface on a safe block shows
		// its plain name.
		_input.getCCombo().setText(
				calculateProperName(input, (inputIface.getSafetytype() == Safetytype.SAFE)));
		_output.getCCombo().setText(
				calculateProperName(output, (outputIface.getSafetytype() == Safetytype.SAFE)));

	}

	/**
	 * Refills combo with the helper's input or output types for dataType, picking the list by
	 * whether combo is the input combo, and shows each under calculateProperName so a safe block
	 * lists SAFE names where they exist.
	 */
	private void populateCombo(final MultiCombo combo, String dataType, boolean safeDataType) {

		// Cleared first so repeated refreshes do not stack items.
		combo.getCCombo().removeAll();

		ConversionBlockHelper helper = null;
		helper = ConversionBlockHelperProvider.getConversionBlockHelper(getElement());
		List<String> dataTypes = combo.equals(getInputCombo()) ? helper.getInputDataTypes(dataType)
				: helper.getOutputDataTypes(dataType);
		for (String type : dataTypes) {
			combo.add(calculateProperName(type, safeDataType));
		}
	}

	/**
	 * Builds the display name: with safe set, ANY_ELEMENTARY in any letter case becomes
	 * ANY_SAFEELEMENTARY, and any other type gets a SAFE prefix only if the safe-type list holds
	 * that prefixed name. For example, INT with safe gives SAFEINT when SAFEINT is listed, else
	 * INT; with safe false the name comes back unchanged.
	 */
	private String calculateProperName(String dataType, boolean safe) {
		if (safe && dataType.equalsIgnoreCase("ANY_ELEMENTARY")) {
			dataType = "ANY_SAFEELEMENTARY";
		} else {
			String prefix = (safe && isSafe(dataType) ? "SAFE" : "");
			dataType = prefix + dataType;
		}
		return dataType;
	}

	/**
	 * True when the safe-type list, which leaves out ANY types, holds the SAFE-prefixed name.
	 */
	private boolean isSafe(String dataTypeName) {
		return ConfigureInterfaceHelper.getSafeDataTypeNamesWithoutANY().contains("SAFE" + dataTypeName);
	}

	/**
	 * @param srcWidget
	 */
	public void onComboSelection(Object srcWidget) {

		// srcWidget is the combo that fired and becomes the primary one; the other is the
		// secondary combo refilled further down. Only _input or _output give a usable
		// primaryWidget.
		MultiCombo primaryWidget = null;
		MultiCombo secondaryWidget = null;
		BlockInterface ifsToChange = null;

		if (srcWidget == _input) {

			primaryWidget = _input;
			secondaryWidget = _output;

			ifsToChange = (BlockInterface) getElement().getInputInterfaces().get(0);

		} else if (srcWidget == _output) {

			primaryWidget = _output;
			secondaryWidget = _input;

			ifsToChange = (BlockInterface) getElement().getOutputInterfaces().get(0);
		}

		// The chosen text has its safety prefix stripped before lookup; the safety is read
		// separately from the raw text just below.
		AIfaceDataType datatype = StructUtils.getDatatypeForString(getElement(),
				getType(primaryWidget));
		MultiModelUtils.changeDataType(ifsToChange, datatype);

		Safetytype safety = isSafeTypeSelected(primaryWidget);

		// Re-derives the name from the resolved datatype so changeInput and changeOutput test the
		// same string form that changeSafetyType passes them.
		String type = DatatypeUtilities.getStringForDatatype(datatype);

		if (ifsToChange instanceof InputInterface) {

			changeInput((InputInterface) ifsToChange, type, safety);

		} else {

			changeOutput((OutputInterface) ifsToChange, type, safety);
		}

		getElement().setDirtyFlags();

		// A disabled secondary combo belongs to a connected interface and is left alone; otherwise
		// its list is rebuilt for the new type and its previous choice is selected again by name.
		if (secondaryWidget.isEnabled()) {

			String preserveDatatype = secondaryWidget.getSelection();

			populateCombo(secondaryWidget, getType(primaryWidget),
					(getElement().getSafetytype() == Safetytype.SAFE));

			secondaryWidget.select(preserveDatatype);
		}

		// Renaming the block and resetting the execution order come after the model change so both
		// see the new types; the editor, the property title and the project navigator are then
		// refreshed, the navigator only when a viewer exists.
		IPasProject pro = PlatformLogicPlugin.getProjectManager().getPasProject(getElement());
		ConversionBlockHelperProvider.getConversionBlockHelper(getElement()).updateName(getElement());

		MultiUtils.resetProjectExeOrder(pro);
		PmultiGUIUtil.refreshCurrentMultiEditor();

		updatePropertySheetLabel();
		CommonViewer viewer = ProjectViewManager.getCommonViewer();
		if (null != viewer) {
			viewer.refresh();
		}
	}

	private String getType(MultiCombo dataTypeCmb) {

		// Strips the safety marker from the combo text: text starting with the Safetytype.SAFE
		// literal loses its first four characters, and an ANY name has the literal removed
		// wherever it appears, so StructUtils gets a plain type name.
		String dt = dataTypeCmb.getCCombo().getText();
		if (dt.startsWith(Safetytype.SAFE.getLiteral())) {
			dt = dt.substring(4);
		} else if (dt.startsWith("ANY"))
			dt = dt.replace(Safetytype.SAFE.getLiteral(), "");
		return dt;

	}

	private Safetytype isSafeTypeSelected(MultiCombo dataTypeCmb) {

		// SAFE when the text starts with the Safetytype.SAFE literal, or is an ANY name that
		// contains it anywhere; every other text counts as STANDARD.
		String dt = dataTypeCmb.getCCombo().getText();

		if (dt.startsWith(Safetytype.SAFE.getLiteral())) {
			return Safetytype.SAFE;
		}
		if (dt.startsWith("ANY") && dt.contains(Safetytype.SAFE.getLiteral())) {
			return Safetytype.SAFE;
		}
		return Safetytype.STANDARD;
	}

	/**
	 * @param srcWidget
	 */
	public void onRadioButtonSelection(Object srcWidget) {

		// Only _fs is consulted: selected means SAFE, anything else STANDARD. After the edit part
		// is updated, refresh() rebuilds the radio state and the combos from the changed model.
		changeSafetyType(_fs.getSelection() ? Safetytype.SAFE : Safetytype.STANDARD);
		_editPart.updateFilter();
		_editPart.refresh();
		refresh();
	}

	private void changeSafetyType(Safetytype safetype) {

		// Keeps each interface's current datatype and changes only safety: first the interfaces
		// through changeInput and changeOutput, then the block itself and, when a TypesController
		// exists, its block safety; all statuses merge into one MultiStatus.
		InputInterface inputIface = getElement().getInputInterfaces().get(0);
		OutputInterface outputIface = getElement().getOutputInterfaces().get(0);

		String inputDatatype = DatatypeUtilities
				.getStringForDatatype(inputIface.getDatatype());
		String outputDatatype = DatatypeUtilities
				.getStringForDatatype(outputIface.getDatatype());
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus stat = StatusManager.getInstance().createOKMultiStatus();

		stat.merge(changeInput(inputIface, inputDatatype, safetype));
		stat.merge(changeOutput(outputIface, outputDatatype, safetype));

		getElement().setSafetytype(safetype);

		if (controller != null) {
			stat.merge(controller.updateBlockSafety(getElement(), safetype));
		}
		IPasProject pro = PlatformLogicPlugin.getProjectManager().getPasProject(getElement());
		MultiUtils.resetProjectExeOrder(pro);
		PmultiGUIUtil.refreshCurrentMultiEditor();
	}

	private MultiStatus changeInput(InputInterface inputIface, String inputDatatype,
			Safetytype safetype) {

		// Going SAFE, the input interface switches only when its type has a SAFE counterpart or is
		// an ANY type, so a type with no SAFE name stays standard; going STANDARD always applies.
		// Without a TypesController nothing changes and the OK status is returned.
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus stat = StatusManager.getInstance().createOKMultiStatus();

		if (safetype == Safetytype.SAFE) {

			List<String> safeDt = ConfigureInterfaceHelper.getSafeDataTypeNamesWithoutANY();
			if (safeDt.contains("SAFE" + inputDatatype)
					|| DatatypeUtilities.isAnyType(inputDatatype)) {

				if (controller != null) {
					stat.merge(controller.updateInputInterfaceSafety(getElement(),
							inputIface.getName(), safetype));
				}
			}

		} else {

			if (controller != null) {
				stat.merge(controller.updateInputInterfaceSafety(getElement(), inputIface.getName(),
						safetype));
			}
		}

		return stat;
	}

	private MultiStatus changeOutput(OutputInterface outputIface, String outputDatatype,
			Safetytype safetype) {

		// Same rule as changeInput, applied to the output interface.
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus stat = StatusManager.getInstance().createOKMultiStatus();

		if (safetype == Safetytype.SAFE) {

			List<String> safeDt = ConfigureInterfaceHelper.getSafeDataTypeNamesWithoutANY();
			if (safeDt.contains("SAFE" + outputDatatype)
					|| DatatypeUtilities.isAnyType(outputDatatype)) {

				if (controller != null) {
					stat.merge(controller.updateOutputInterfaceSafety(getElement(),
							outputIface.getName(), safetype));
				}
			}

		} else {

			if (controller != null) {
				stat.merge(controller.updateOutputInterfaceSafety(getElement(),
						outputIface.getName(), safetype));
			}
		}

		return stat;
	}

	private void updatePropertySheetLabel() {
		// Passing null tells the tabbed page that its labels changed, so its title is redrawn, for
		// example after updateName has renamed the block.
		_tabbedPropertySheetPage.labelProviderChanged(null);
	}

	/**
	 * This section registers no listeners of its own; changes arrive through refresh and the
	 * selection handlers.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
}
