/*
 * Edits a block whose IO datatype sets the block's safety and whose output is either BOOL or
 * SAFEBOOL. It reuses the base section's IO datatype combo, radio buttons and label, and adds an
 * output type combo that is enabled only for a safe block. Choosing an IO type sets the block
 * safety, the input interface type and safety and the IODataType attribute, then applies the
 * output combo to the output interface; choosing an output type runs only that last step. refresh
 * reads the IODataType attribute and the output interface back into the widgets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ValidSplitterSection extends IODatatypeSection {

	/**
	 * Offers only BOOL and SAFEBOOL; updateOutput turns its text into the output interface's
	 * datatype and safety.
	 */
	MultiCombo outputType;
	CLabel comboLabel;

	@Override
	public void createControls(Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);
		GridLayout gridLayout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(gridLayout);
		Composite switchTypeComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 2);
		comboLabel = widgetFactory.createCLabel(switchTypeComposite, PASmultiMessages.OUTPUTDATATYPE_VALID);
		outputType = MultiWidgetFactory.getInstance().createMultiCombo(switchTypeComposite);
		outputType.setEditable(false);
		outputType.add("BOOL");
		outputType.add("SAFEBOOL");
		// Routed by name to onComboSelection, which tells this combo from ioDataType by identity.
		outputType.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {

				return new ExecuteMethodCommand("onComboSelection");
			}
		});
	}

	@Override
	public void onComboSelection(Object srcWidget) {

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus stat = StatusManager.getInstance().createOKMultiStatus();

		// A safe IO type forces the safe radio, SAFE block safety and a SAFEBOOL output with the
		// combo enabled; a standard one forces BOOL and disables the combo, so the output can't be
		// switched to SAFEBOOL here.
		if (srcWidget == ioDataType) {
			InputInterface ioIface = getElement().getInputInterfaces().get(0);
			String selection = ioDataType.getSelection();
			boolean safe = isDataTypeSafe(selection);
			Safetytype safetype = safe ? Safetytype.SAFE : Safetytype.STANDARD;
			AIfaceDataType dataType = StructUtils.getDatatypeForString(getElement(), selection);
			if (safe) {
				_fs.setSelection(true);
				_st.setSelection(false);
				stat.merge(controller.updateBlockSafety(getElement(), Safetytype.SAFE));
				outputType.setEnabled(true);
				outputType.select("SAFEBOOL");
			} else {
				_fs.setSelection(false);
				_st.setSelection(true);
				stat.merge(controller.updateBlockSafety(getElement(), Safetytype.STANDARD));
				outputType.select("BOOL");
				outputType.setEnabled(false);
			}
			// The input interface then takes the chosen type and safety, and the name is stored as
			// IODataType so that refresh can select it again.
			stat.merge(controller.updateInputInterfaceType(element, ioIface.getName(), dataType));
			stat.merge(controller.updateInputInterfaceSafety(element, ioIface.getName(), safetype));

			stat.merge(controller.updateAttribute(getElement(), "IODataType", selection));
			// Runs after outputType.select so the output interface takes the BOOL or SAFEBOOL
			// value just forced above.
			updateOutput(controller, stat);
		} else if (srcWidget == outputType) {
			updateOutput(controller, stat);
		}
	}

	private void updateOutput(TypesController controller, MultiStatus stat) {
		// Resolves the output combo's full text, prefix included, into a datatype and a safety
		// through StructUtils and writes both to the first output interface, then marks the block
		// dirty and re-lays out and refreshes the edit part, the instance tree and the open
		// editors.
		OutputInterface ioIfaceOutput = getElement().getOutputInterfaces().get(0);
		String selection = outputType.getCCombo().getText();
		boolean safe = isDataTypeSafe(selection);
		Safetytype safetype = safe ? Safetytype.SAFE : Safetytype.STANDARD;
		AIfaceDataType dataType = StructUtils.getDatatypeForString(getElement(), selection);
		stat.merge(controller.updateOutputInterfaceType(getElement(), ioIfaceOutput.getName(), dataType));
		stat.merge(controller.updateOutputInterfaceSafety(getElement(), ioIfaceOutput.getName(), safetype));

		element.setDirtyFlags();
		PropertyUtils.reLayout(_editPart);
		MultiInstanceController.getInstance(element.getProject()).refreshTree();

		PmultiGUIUtil.refreshMultiEditors();
		_editPart.updateFilter();
		_editPart.refresh();
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {

		super.setInput(part, selection);
		// Applies this block's label text once the base section has taken the new input.
		_ioDataTypeLbl.setText(PASmultiMessages.IODATATYPE_VALID);
	}

	@Override
	public void refresh() {

		// Only ever switches to read-only here; an unprotected page leaves the current read-only
		// state as it was.
		if (getElement() != null && MultiModelUtils.checkProtection(getElement().getPage())) {

			setReadOnly(true);
		}
		_ioDataTypeLbl.setText(PASmultiMessages.IODATATYPE_VALID);
		// Both radios are cleared first so that exactly one ends up selected from the stored
		// IODataType's safety, whatever the earlier state.
		_fs.setSelection(false);
		_st.setSelection(false);
		String value = getElement().getAttributeValue("IODataType");
		ioDataType.select(value);
		boolean safe = isDataTypeSafe(value);
		if (safe) {
			_fs.setSelection(true);
		} else {
			_st.setSelection(true);
		}
		OutputInterface ioIface = getElement().getOutputInterfaces().get(0);
		Safetytype safety = ioIface.getSafetytype();
		// Rebuilds the combo item from the output interface: type BOOL with SAFE safety gives
		// SAFEBOOL, otherwise the plain type name.
		outputType.select((safety.equals(Safetytype.SAFE) ? "SAFE" : "") + ioIface.getType());

		outputType.setEnabled(getElement().getSafetytype().equals(Safetytype.SAFE));
	}

	private boolean isDataTypeSafe(String dataTypeName) {
		// Asks StructUtils for the named type's safety in this block's context and compares it
		// with SAFE.
		return StructUtils.getSafetyType(getElement(), dataTypeName).equals(Safetytype.SAFE);
	}

	@Override
	public void addItemsToDataTypeCombo() {

		// Cleared first so repeated calls do not duplicate entries; the list comes entirely from
		// ConfigureInterfaceHelper.
		ioDataType.getCCombo().removeAll();
		List<String> elements = ConfigureInterfaceHelper.getDataTypesForValidSplitter();
		for (String string : elements) {
			ioDataType.add(string);
		}
	}

}
