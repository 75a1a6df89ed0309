/*
 * Edits the block's parameter N through a label, a text field and a warning label laid out in a
 * single three-column row. createControls builds the row and installs a range-checking command for
 * the full 32-bit signed range. setInput then reads the element's DATATYPE and replaces that
 * command: "DINT" keeps the full range, while any other type limits N to 0..32 and changes the
 * label text. refresh copies the stored value of N into the text field.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * @description The Class BitShiftSection contains the controls for the
 *              parameters associated with the group:Parameters
 */
public class BitShiftSection extends AbstractSection {
	/**
	 * The field stays null until createControls runs; refresh checks for this.
	 */
	private MultiText _nText;
	Composite composite = null;
	/**
	 * The label text is chosen again in setInput according to the element's data type.
	 */
	private Label _multiLabel = null;
	Group group = null;

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		composite = getWidgetFactory().createComposite(parent);
		final GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		// 3. Parameters
		createBitShiftGroup(composite);

	}

	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		super.setInput(part, selection);

		// The comparison is case-sensitive, and every value other than "DINT" falls into the 0..32
		// branch.
		final String dataType = getElement().getAttributeValue("DATATYPE");

		if (dataType.equals("DINT")) {
			_multiLabel.setText(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_BITShift_N);
			_multiLabel.setToolTipText("N");
			_nText.setExecuteCommandOnModification(
					new ChangeValueCommandWithRangeValidation("N", -2147483648L, 2147483647L));
			_nText.setToolTipText("N");
		} else {
			_multiLabel.setText(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SHIFT_RANGE_POSITION);
			_multiLabel.setToolTipText("N");
			_nText.setExecuteCommandOnModification(
					new ChangeValueCommandWithRangeValidation("N", 0L, 32L, _warningLabel));
			_nText.setToolTipText("N");
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	/**
	 * Creates a group with the label, the text field and the warning label
	 * for the BitShift value N.
	 *
	 * @param parent
	 *            The parent component
	 */
	private void createBitShiftGroup(final Composite parent) {

		// Three columns hold the label, the text field and the warning label side by side.
		final Composite group = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(parent, 3);

		_multiLabel = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_BITShift_N);

		// n
		_nText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 11, true);
		_nText.setLayoutData(getTextFieldGridData());

		// add the warning label at the end of the row
		_warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(group);
		_warningLabel.setLayoutData(getCommentFieldGridData());
		// This is the initial command, used until setInput replaces it once the element's data
		// type is known.
		_nText.setExecuteCommandOnModification(
				new ChangeValueCommandWithRangeValidation("N", -2147483648L, 2147483647L, _warningLabel));

	}

	/**
	 * Sets the text field to the current value of the parameter N.
	 */
	@Override
	public void refresh() {
		super.refresh();

		// refresh can run before createControls has built the field, and then there is nothing to
		// fill in.
		if (_nText == null) {
			return;
		}

		final String value = getElement().getParameterPointValue("N");

		_nText.setText(value);
	}
}
