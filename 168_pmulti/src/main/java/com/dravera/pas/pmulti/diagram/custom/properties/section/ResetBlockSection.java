/*
 * Edits a block's "MonitoredReset" parameter point with one checkbox. createControls builds the
 * checkbox and gives it a command factory; each command it creates names onResetSelectionChange.
 * refresh sets the checkbox from the stored parameter value. onResetSelectionChange writes the
 * checkbox state back and, if the update fails, calls refresh to show the stored value again.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ResetBlockSection extends AbstractSection {
	
	MultiButton _automaticResetButton;
	MultiButton _monitoredResetButton;
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);

		// The checkbox sits in a one-column group composite inside the section's grid composite.
		_monitoredResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(groupComposite,  PASmultiMessages.MONITORED_RESET);
		_monitoredResetButton.setToolTipText("MonitoredReset");
		// Each selection gets a new ExecuteMethodCommand from this factory. Its string argument
		// matches the name of onResetSelectionChange, so renaming that method means changing this
		// string too.
		_monitoredResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onResetSelectionChange");
			}
		});

	}
	@Override
	public void refresh() {
		super.refresh();		 
		_monitoredResetButton.setSelection(false);
		// Boolean.parseBoolean gives true only for "true" in any letter case. For example, "TRUE"
		// checks the box, while "1", "yes" or null leave it unchecked.
		String strResetType = getElement().getParameterPointValue("MonitoredReset");		
		boolean _monitoredResetSelected = Boolean.parseBoolean(strResetType);
		if (_monitoredResetSelected){
			_monitoredResetButton.setSelection(true);
		}else{
			_monitoredResetButton.setSelection(false);
		}		
	}
	
	public void onResetSelectionChange(Object srcWidget){
		// Write the checkbox state to the MonitoredReset parameter point.....
		TypesController controller =
				TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The selection is stored as the string "true" or "false", the same form refresh parses
		// back. The update's status is merged into an OK MultiStatus.
		status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(_monitoredResetButton.getSelection())));
		System.out.println("[MultiModelRef] ResetBlockSection.onResetSelectionChange():" + status);
		// A non-OK merged status means the write did not succeed, so refresh resets the checkbox
		// from the stored parameter value.
		if (!status.isOK()) {
			// Show the value that is actually stored again.
			refresh();
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
