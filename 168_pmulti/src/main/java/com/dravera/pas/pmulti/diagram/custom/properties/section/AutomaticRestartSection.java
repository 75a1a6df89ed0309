/*
 * Binds four checkboxes to four boolean parameter points of the selected element, keyed
 * AutomaticRestartAtSafetyChain2, AutomaticRestartAtSafetyChain3,
 * AutomaticRestartAtAirPressureError and AutomaticRestartAtFlameError. Values are stored as the
 * strings that String.valueOf makes from a boolean and are read back with Boolean.parseBoolean.
 * createControls builds the widgets, setInput wires each one to onCheckBoxSelection through an
 * ExecuteMethodCommand, and refresh copies the parameter values into the checkboxes.
 * createControls therefore has to run before setInput and refresh.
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AutomaticRestartSection extends AbstractSection {

	
	MultiButton  _arAtSafetychain2;
	MultiButton  _arAtSafetychain3;
	MultiButton  _arAtairpressureErr;
	MultiButton  _arAtFlameErr;
	
	
	@Override
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);		  
		composite.setLayout(layout);
		
		// SWT.WRAP lets a long label break over several lines; the tooltip shows the parameter key
		// that refresh and onCheckBoxSelection use for this box.
		_arAtSafetychain2 =(MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.BMS_AutomaticRestartAtSafetyChain2,SWT.WRAP); 		
		_arAtSafetychain2.setToolTipText("AutomaticRestartAtSafetyChain2");
		
		_arAtSafetychain2.setLayoutData(createCheckBoxGridData());
		
		_arAtSafetychain3 =(MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.BMS_AutomaticRestartAtSafetyChain3,SWT.WRAP); 
		_arAtSafetychain3.setLayoutData(createCheckBoxGridData());
		_arAtSafetychain3.setToolTipText("AutomaticRestartAtSafetyChain3");
		
		_arAtairpressureErr =(MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.BMS_AutomaticRestartAtAirPressureError,SWT.WRAP);
		_arAtairpressureErr.setLayoutData(createCheckBoxGridData());
		_arAtairpressureErr.setToolTipText("AutomaticRestartAtAirPressureError");
		
		_arAtFlameErr =(MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.BMS_AutomaticRestartAtFlameError,SWT.WRAP);
		_arAtFlameErr.setLayoutData(createCheckBoxGridData());
		_arAtFlameErr.setToolTipText("AutomaticRestartAtFlameError");
	}
	
	/**
	 * Each checkbox gets its own GridData instance with the same settings.
	 */
	private GridData createCheckBoxGridData() {
		GridData gridData = MultiWidgetFactory.getInstance().createMultiGridData();
		gridData.grabExcessHorizontalSpace=true;
		gridData.heightHint=30;
		gridData.verticalIndent=5;
		return gridData;
	}
	
	
	
	@Override
	public void refresh() {
		super.refresh();

		String strsafetyChain2 = getElement().getParameterPointValue("AutomaticRestartAtSafetyChain2");
		// parseBoolean gives true only for the text true in any letter case, so a missing or null
		// parameter value shows as unchecked.
		boolean safetyChain2 = Boolean.parseBoolean(strsafetyChain2);
		_arAtSafetychain2.setSelection(safetyChain2);
		
		String strsafetyChain3 = getElement().getParameterPointValue("AutomaticRestartAtSafetyChain3");
		boolean safetyChain3 = Boolean.parseBoolean(strsafetyChain3);
		_arAtSafetychain3.setSelection(safetyChain3);
		
		String strAirPressurErr = getElement().getParameterPointValue("AutomaticRestartAtAirPressureError");
		boolean airPressurErr = Boolean.parseBoolean(strAirPressurErr);
		_arAtairpressureErr.setSelection(airPressurErr);
		
		String strFlameErr = getElement().getParameterPointValue("AutomaticRestartAtFlameError");
		boolean flameErr = Boolean.parseBoolean(strFlameErr);
		_arAtFlameErr.setSelection(flameErr);
	}
	
	@Override
	void addListeners() {
		// nop
		
	}

	@Override
	void removeListeners() {
		// nop
		
	}



	public void onCheckBoxSelection(Object srcWidget) {
		
		TypesController controller = TypesController.getInstance(getElement());
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Widgets are compared by identity and each test checks a different field, so at most one
		// branch runs per call, and a widget that matches none changes nothing.
		if (srcWidget==_arAtSafetychain2) {
			// ActualSafetyChain2 Enabled
			boolean selected = _arAtSafetychain2.getSelection();
			// String.valueOf writes true or false, which refresh parses back to the same
			// selection.
			status.merge( controller.updateParameterPointValue(getElement(), "AutomaticRestartAtSafetyChain2", String.valueOf(selected)));
		}
		if (srcWidget==_arAtSafetychain3) {
			// ActualSafetyChain3 Enabled
			status.merge(controller.updateParameterPointValue(getElement(), "AutomaticRestartAtSafetyChain3", String.valueOf(_arAtSafetychain3.getSelection())));
		}	
		if (srcWidget==_arAtairpressureErr) {
			status.merge(controller.updateParameterPointValue(getElement(), "AutomaticRestartAtAirPressureError", String.valueOf(_arAtairpressureErr.getSelection())));
		}
		if (srcWidget==_arAtFlameErr) {
			status.merge(controller.updateParameterPointValue(getElement(), "AutomaticRestartAtFlameError", String.valueOf(_arAtFlameErr.getSelection())));
		}
		// The merged status is only written to standard output here.
		System.out.println("[MultiModelRef] AutomaticRestartSection.onCheckBoxSelection():"+status);
	}

	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// The superclass takes the input first; the factories then go onto widgets that
		// createControls built, and every call to setInput installs them again.
		super.setInput(part, selection);
		_arAtairpressureErr.setExecuteCommandOnSelection(new PropertyCommandFactory() {			
						@Override
						public AbstractMultiTransactionalCommand create() {
						// Each selection builds a new command that names onCheckBoxSelection, the
						// handler that maps the clicked widget to its parameter key.
						return new ExecuteMethodCommand("onCheckBoxSelection");
					}
				});
		
		_arAtFlameErr.setExecuteCommandOnSelection(new PropertyCommandFactory() {			
			@Override
			public AbstractMultiTransactionalCommand create() {
			return new ExecuteMethodCommand("onCheckBoxSelection");
		}
		});
		
		_arAtSafetychain2.setExecuteCommandOnSelection(new PropertyCommandFactory() {			
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
		}
		});
		_arAtSafetychain3.setExecuteCommandOnSelection(new PropertyCommandFactory() {			
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
		}
		});
	}
}
