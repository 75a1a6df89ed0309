/*
 * Shows and edits the element's "IODataType" attribute, with two disabled radio buttons marking
 * whether the chosen type is safe (FS) or not (ST). createControls builds the FS/ST group first,
 * then the label and read-only combo, and fills the combo once from StructUtils. refresh clears
 * both radios, selects the stored value in the combo and sets one radio from
 * StructUtils.isDataTypeSafe. A combo selection runs onComboSelection, which executes
 * SetIODatatypeBlockTypeCommand. On an OK status it sets the radios from the element's Safetytype,
 * re-lays out the edit part and marks the editor dirty; otherwise it puts the old value back in
 * the combo.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.blocks.SetIODatatypeBlockTypeCommand;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IODatatypeSection extends AbstractSection {

	MultiCombo ioDataType;
	MultiRadioButton _fs;
	MultiRadioButton _st;
	CLabel _ioDataTypeLbl;
	private final List<Button> _radioButtons = new ArrayList<Button>();
	protected Composite composite;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		composite = getWidgetFactory().createComposite(parent);

		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		// FS & ST section

		createFSSTSEction(composite);

		Composite switchTypeComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 2);

		_ioDataTypeLbl = widgetFactory.createCLabel(switchTypeComposite, PASmultiMessages.IODATA_TYPE);
		ioDataType = MultiWidgetFactory.getInstance().createMultiCombo(switchTypeComposite);
		// A new command is built for each selection; the string passed to it matches the handler
		// method onComboSelection below, so renaming that method means changing this string too.
		ioDataType.setExecuteCommandOnSelection(new PropertyCommandFactory() {
					@Override
					public AbstractMultiTransactionalCommand create() {
						return new ExecuteMethodCommand("onComboSelection");
					}
		});
		ioDataType.setEditable(false);
		// The items are added once, at creation; refresh only selects among them and never refills
		// the list.
		addItemsToDataTypeCombo();
	}

	public void addItemsToDataTypeCombo() {
		List<String> elements = StructUtils.getStructElementsForSplitter();
		for (String name : elements) {
			ioDataType.add(name);
		}
	}

	private void createFSSTSEction(Composite composite) {
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FSST, 2);
		((GridLayout) group.getLayout()).makeColumnsEqualWidth = true;
		_fs = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS);
		// Both radios are disabled because they only show the safety class that follows from the
		// data type; the user cannot choose it directly.
		_fs.setEnabled(false);
		_st = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ST);
		_st.setEnabled(false);
		_radioButtons.add(_fs);
		_radioButtons.add(_st);
	}

	/**
	 * Show the value of all fields
	 */
	@Override
	public void refresh() {

		super.refresh();
		// Both are cleared first, so that after refresh exactly one of FS and ST is selected.
		_fs.setSelection(false);
		_st.setSelection(false);

		String value = getElement().getAttributeValue("IODataType");
		ioDataType.select(value);
		// Here safety is computed from the stored value through StructUtils, whereas
		// onComboSelection reads the element's Safetytype after the command has run.
		boolean safe = StructUtils.isDataTypeSafe(getElement(), value);
		if (safe) {
			_fs.setSelection(true);
		} else {
			_st.setSelection(true);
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

	/**
	 * Applies the selected IO data type to the element and updates the FS/ST indication
	 */
	public void onComboSelection(Object srcWidget) throws ExecutionException {
		// The result stays null when the command cannot execute, which leads to the else branch:
		// the combo reverts and no warning is shown.
		IStatus result = null;
		// Events from any widget other than the data type combo are ignored.
		if (srcWidget == ioDataType) {
			// The old value is read before the command changes the element, so it can be restored
			// after an exception or a failed status.
			String oldType = getElement().getAttributeValue("IODataType");
			SetIODatatypeBlockTypeCommand cmd = new SetIODatatypeBlockTypeCommand(getElement(), ioDataType.getSelection());

			if (cmd.canExecute()) {
				try {
					result = cmd.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					// The combo is reverted before the exception is rethrown, so the widget does
					// not show a type that was never applied.
					ioDataType.select(oldType);
					throw e;
				}
			}
			if (result != null && result.isOK()) {
				boolean isSafeType = getElement().getSafetytype()== Safetytype.SAFE;
				_fs.setSelection(isSafeType);
				_st.setSelection(!isSafeType);

				PropertyUtils.reLayout(_editPart);
				markEditorDirty();
			} else {
				ioDataType.select(oldType);
				// A warning dialog appears only when a status exists and carries a non-empty
				// message; a null result reverts silently.
				if (result != null && (result.getMessage() != null) && (!"".equals(result.getMessage()))) {
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE, result.getMessage());
				}
			}
		}
	}
}
