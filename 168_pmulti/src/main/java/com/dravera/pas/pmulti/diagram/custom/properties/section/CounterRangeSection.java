/*
 * Builds a property-sheet section for the single "CounterRange" block parameter, shown as a label
 * beside a non-editable spinner limited to 8 through 32. createControls must run before refresh,
 * because it creates the spinner that refresh writes into. refresh parses the stored parameter
 * string into the spinner. A spinner selection runs a ChangeValueCommand built for the same key,
 * so reading and writing both go through that one parameter name.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiSpinner;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CounterRangeSection extends AbstractSection implements BlockConstants{
	
	MultiButton _inverseBtn;
	MultiSpinner _counterRangeSpinner;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		// The outer grid has three columns but gets only one child composite, so the group sits in
		// its first column.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		createCommonEncoderGroup(groupComposite);
	}

	private void createCommonEncoderGroup(Composite composite) {
		Composite group = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3);
		Label ccwCountCW = widgetFactory.createLabel(group, 
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_CounterRange);
		ccwCountCW.setToolTipText("CounterRange");
		
		_counterRangeSpinner = (MultiSpinner)MultiWidgetFactory.getInstance().createMultiSpinnerNonEditable(group);
		_counterRangeSpinner.setToolTipText("CounterRange");
		_counterRangeSpinner.setLayoutData(getTextFieldGridData());
		// The spinner receives a factory rather than a command; each call to create() returns a
		// new ChangeValueCommand keyed by "CounterRange".
		_counterRangeSpinner.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("CounterRange");
			}
		});
		
		// The range is 8 to 32 inclusive in steps of one, and the page increment is also 1, so
		// paging moves by a single step as well.
		_counterRangeSpinner.setMinimum(8);
		_counterRangeSpinner.setMaximum(32);
		_counterRangeSpinner.setIncrement(1);
		_counterRangeSpinner.setPageIncrement(1);
	}

	@Override
	void addListeners() {
		
	}

	@Override
	void removeListeners() {
		
	}
	
	@Override
	public void refresh() {
		// Integer.parseInt throws NumberFormatException if the parameter is missing (null) or not
		// a plain integer; for example "16" gives 16, but "16.0" fails.
		String value = getElement().getParameters().get("CounterRange");
		_counterRangeSpinner.setSelection(Integer.parseInt(value));
	}
	
	/**
	 * Command factory that stores a method name at construction and passes it to a new
	 * ExecuteMethodCommand on each create() call.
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
