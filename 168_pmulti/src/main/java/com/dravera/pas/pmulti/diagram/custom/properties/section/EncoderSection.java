/*
 * Shows an encoder block's counter range and inverse setting on a properties tab. createControls
 * builds a three-column composite holding a label, a non-editable spinner limited to 8 through 32,
 * a spacer, and a check box on its own row. Each input widget gets a factory that issues a
 * ChangeValueCommand keyed by its parameter name. refresh copies the block's "Inverse" and
 * "CounterRange" parameter point values back into those widgets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiSpinner;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EncoderSection extends AbstractSection implements BlockConstants {

	MultiButton _inverseBtn;

	MultiSpinner _counterRangeSpinner;

	@Override
	void addListeners() {
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite cparent = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		cparent.setLayout(layout);

		createCommonEncoderGroup(cparent);

	}

	private void createCommonEncoderGroup(final Composite composite) {
		// Three columns: the label, the spinner and an empty label fill the first row, so the
		// check box starts a row of its own.
		Composite group = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 3);

		Label counterRangeLabel = widgetFactory
				.createLabel(
						group,
						PASmultiMessages.PropertiesView_TAB_inputs_LABEL_CounterRange);
		counterRangeLabel.setToolTipText("CounterRange");

		_counterRangeSpinner = (MultiSpinner) MultiWidgetFactory.getInstance()
				.createMultiSpinnerNonEditable(group);
		_counterRangeSpinner.setToolTipText("CounterRange"); //$NON-NLS-1$
		_counterRangeSpinner.setLayoutData(getTextFieldGridData());
		// The command is keyed by CounterRange, the same parameter name that refresh reads back.
		_counterRangeSpinner
				.setExecuteCommandOnSelection(new PropertyCommandFactory() {
					@Override
					public AbstractMultiTransactionalCommand create() {
						return new ChangeValueCommand("CounterRange"); //$NON-NLS-1$
					}
				});
		// Allowed values are 8 to 32 in steps of one; the page increment is also 1, so paging
		// moves one value at a time too.
		_counterRangeSpinner.setMinimum(8);
		_counterRangeSpinner.setMaximum(32);
		_counterRangeSpinner.setIncrement(1);
		_counterRangeSpinner.setPageIncrement(1);

		// Empty label that fills the third cell of the first row.
		widgetFactory.createLabel(group, "");

		_inverseBtn = (MultiButton) MultiWidgetFactory.getInstance()
				.createMultiCheckBox(group, PASmultiMessages.Encoder_inverse);
		_inverseBtn.setToolTipText("Inverse");

		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();
		// A span of 3 makes the check box take the whole second row.
		data.horizontalSpan = 3;
		_inverseBtn.setLayoutData(data);

		_inverseBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("Inverse"); //$NON-NLS-1$
			}
		});
	}

	@Override
	public void refresh() {
		super.refresh();
		// This guard lets refresh run before createControls has built the widgets without failing.
		if (_inverseBtn != null && _counterRangeSpinner != null) {
			// Inverse
			String value = getElement().getParameterPointValue("Inverse"); //$NON-NLS-1$
			// Boolean.valueOf gives false for null or any text other than "true" (case ignored),
			// so a missing parameter shows as unchecked.
			boolean boolValue = Boolean.valueOf(value);
			_inverseBtn.setSelection(boolValue);

			// Range
			value = getElement().getParameterPointValue("CounterRange"); //$NON-NLS-1$
			// A missing CounterRange leaves the spinner's current value; non-numeric text would
			// make parseInt throw NumberFormatException.
			if (value != null) {
				_counterRangeSpinner.setSelection(Integer.parseInt(value));
			}
		}
	}

	@Override
	void removeListeners() {
	}

	/**
	 * Each call to create returns a new ExecuteMethodCommand for the method name given to the
	 * constructor.
	 */
	class PropertyChangeFactory implements PropertyCommandFactory {

		String _methodName = null;

		public PropertyChangeFactory(String methodName) {
			_methodName = methodName;
		}

		@Override
		public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand(_methodName);
		}
	}
}
