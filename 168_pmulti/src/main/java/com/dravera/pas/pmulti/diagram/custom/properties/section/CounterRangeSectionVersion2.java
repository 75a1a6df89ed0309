/*
 * Edits two parameters of a counter block: SelectValue2 through a check box and SpeedMovingAverage
 * through a spinner held to 1 to 20. Each widget's factory builds a ChangeValueCommand named after
 * its parameter. refresh reads both values back from the block's parameter points.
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

/**
 * <b> Section for counter range blocks (version 2) </b>
 */
public class CounterRangeSectionVersion2 extends AbstractSection implements BlockConstants {

	MultiButton _selectValue2;
	MultiSpinner _speedMovingAvg;

	// Layout
	@Override
	public void createControls(final Composite parent,final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		final Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		// Nested composites with zero margin height keep the rows from adding vertical padding.
		Composite group = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		 ((GridLayout)group.getLayout()).marginHeight= 0;
		 
		createCounterDualSection(group);
	}

	private void createCounterDualSection(final Composite composite){
		// Three columns: the speed label, the spinner and an empty filler label fill one row.
		Composite group = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3);
		 ((GridLayout)group.getLayout()).marginHeight= 0;
		 ((GridLayout)group.getLayout()).marginBottom= 0;

		_selectValue2 = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SelectValue2);
		_selectValue2.setToolTipText("SelectValue2");
		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();
		 // Spanning all three columns puts the check box alone on the first row.
		 data.horizontalSpan=3;
		 _selectValue2.setLayoutData(data);
		_selectValue2.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("SelectValue2");
			}
			
		});
		
		Label SpeedMonitoringAvg = widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_SpeedMonitoringAvg);
		SpeedMonitoringAvg.setToolTipText("SpeedMovingAverage");
		_speedMovingAvg = (MultiSpinner) MultiWidgetFactory.getInstance().createMultiSpinnerNonEditable(group);
		_speedMovingAvg.setToolTipText("SpeedMovingAverage");
		_speedMovingAvg.setLayoutData(getTextFieldGridData());
		_speedMovingAvg.setExecuteCommandOnSelection(new PropertyCommandFactory(){

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("SpeedMovingAverage");				
			}
		});
		
		 // Example: minimum 1, maximum 20 and both increments 1 give twenty values, each arrow or
		 // page step moving by one.
		 _speedMovingAvg.setMinimum(1);
		 _speedMovingAvg.setMaximum(20);
		 _speedMovingAvg.setIncrement(1);
		 _speedMovingAvg.setPageIncrement(1);
		 // Filler so the row has three cells, matching the grid's column count.
		 widgetFactory.createLabel(group, "");
	}
	@Override
	public void refresh() {
	    super.refresh();
		String value = getElement().getParameterPointValue("SelectValue2");
		// Boolean.valueOf gives false for null or anything but "true" (case ignored).
		boolean boolValue = Boolean.valueOf(value);
		_selectValue2.setSelection(boolValue);
		value = getElement().getParameterPointValue("SpeedMovingAverage");
		// The parameter must hold a decimal integer; Integer.parseInt throws NumberFormatException
		// on null or other text.
		_speedMovingAvg.setSelection(Integer.parseInt(value));
	}
	
	@Override
	void addListeners() {	
	}

	@Override
	void removeListeners() {
	}
	
	/**
	 * Command factory that builds an ExecuteMethodCommand for a method name given at construction,
	 * rather than one fixed in an anonymous class.
	 */
	class PropertyChangeFactory implements PropertyCommandFactory {
		 String _methodName = null;
         public PropertyChangeFactory(final String methodName) {
			_methodName =  methodName;
		}
  
         @Override
         public AbstractMultiTransactionalCommand create() {
                 return new ExecuteMethodCommand(_methodName);
         }
 }	

}
