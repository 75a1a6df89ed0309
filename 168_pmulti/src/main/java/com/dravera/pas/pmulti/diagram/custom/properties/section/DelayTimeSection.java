/*
 * Edits a delay block's period and whether it overrides the default. The spinner for PERIOD_VALUE
 * is wrapped in a labelled composite, which is in turn wrapped by a check box composite. The
 * spinner writes its value through a ChangeValueCommand, and the check box calls
 * onCheckBoxSelection. Clearing the check box stores the flag and resets the period to 40. refresh
 * shows the stored flag, enables the spinner composite only when the flag is true and loads the
 * stored period. The widget fields and createDefaultValueComponents are protected, so subclasses
 * can reuse or replace them.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBoxWithWidget;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabelWithWidget;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiSpinner;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * <b> Delay Time section </b>
 */

@SuppressWarnings("unused")
public class DelayTimeSection extends AbstractSection {

	protected MultiCheckBoxWithWidget _changeDefaultChkBxComposite;
	protected MultiLabelWithWidget _spinnerComposite;
	protected MultiSpinner _delayTimeSpinner;


	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		final Composite composite = getWidgetFactory().createComposite(parent);
		final GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		final Group delayTimeGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.DELAY_TIME,1);
		
		createDefaultValueComponents(delayTimeGroup);
	}

	
	protected void createDefaultValueComponents(final Group delayTimeGroup){

		// The spinner is created first because the two composites below take it as their wrapped
		// widget.
		_delayTimeSpinner = (MultiSpinner) MultiWidgetFactory.getInstance().createMultiSpinner(delayTimeGroup);

		_delayTimeSpinner.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("PERIOD_VALUE");
			}
		});
		
		_delayTimeSpinner.addModifyListener(_delayTimeSpinner);
		
		_spinnerComposite = (MultiLabelWithWidget) MultiWidgetFactory.getInstance().createMultiLabelWithWidget(delayTimeGroup, PASmultiMessages.DELAY_PERIOD, _delayTimeSpinner);
		_changeDefaultChkBxComposite = (MultiCheckBoxWithWidget) MultiWidgetFactory.getInstance().createMultiCheckBoxWithWidget(delayTimeGroup, PASmultiMessages.CHAGE_DEFAULT_VAL,_spinnerComposite);
		
		((MultiCheckBox)_changeDefaultChkBxComposite.getCheckBx()).setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});

	}
	
	public void onCheckBoxSelection(final Object srcWidget) {
		// The flag is written on every click, whichever way the box ends up.
		boolean selected = _changeDefaultChkBxComposite.getSelection();
		final TypesController controller=TypesController.getInstance(getElement());
		controller.updateAttribute(getElement(),"CHANGE_DEFAULT_VALUE", String.valueOf(selected)); 
		
		// Only clearing the box touches the period; checking it keeps the current value.
		if(!selected){
			// fall back to the default period
			controller.updateAttribute(getElement(),"PERIOD_VALUE", "40"); 
			// The spinner is updated directly too, so the shown value matches the model without a
			// refresh.
			_delayTimeSpinner.setSelection(Integer.parseInt("40"));
		}
	}
	
	@Override
	public void refresh() {
		super.refresh();
		// Returns early if refresh runs before createControls has built the widgets.
		if (_changeDefaultChkBxComposite == null) {
			return;
		}
		final AbstractBlock block = getElement();
		String hasDelayTime = block.getAttributeValue("CHANGE_DEFAULT_VALUE");
		boolean delayTime = Boolean.parseBoolean(hasDelayTime);
		String periodValue = block.getAttributeValue("PERIOD_VALUE");
		_changeDefaultChkBxComposite.setSelection(delayTime);
		// The spinner composite is enabled only while CHANGE_DEFAULT_VALUE parses as true; a null
		// attribute parses as false.
		_spinnerComposite.setEnabled(delayTime);
		// A null period leaves the spinner at its current value; a non-numeric one makes parseInt
		// throw.
		if(periodValue!=null){
			_delayTimeSpinner.setSelection(Integer.parseInt(periodValue));
		}
	}
	
	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {
	}

}
