/*
 * Provides a property tab with one checkbox that mirrors the boolean parameter point
 * MonitoredSetReset of the selected element. createControls builds the checkbox and ties its
 * selection to onResetSelectionChange through an ExecuteMethodCommand. That handler writes "true"
 * or "false" back through TypesController and marks the editor dirty, and refresh reads the
 * parameter and sets the checkbox to match.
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

public class FSIncrementalEncoderSection extends AbstractSection{

	MultiButton _monitoredSetReset;
	
	
	public FSIncrementalEncoderSection(){		
	}
	
	
	@Override	
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite composite = getWidgetFactory().createComposite(parent);
		
		
		//create a layout for the tab
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);		
		composite.setLayout(layout);

		//create a group and add all the composites to it.
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		
		// The checkbox goes straight into the single-column composite, without a titled group
		// around it.
		createResetGroup(groupComposite);		
	}
	
	
	/**
	 * create Reset Property TAB
	 * @param composite
	 */
	private void createResetGroup(Composite composite){
		//create the check box
		_monitoredSetReset = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.INCREMENTAL_ENCODER_MONITORED_RESET);
		_monitoredSetReset.setToolTipText("MonitoredSetReset");
		_monitoredSetReset.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onResetSelectionChange");	
			}
		});
	}
		
	
	@Override
	public void refresh() {
		super.refresh();
		
		//reset the check box
		if (_monitoredSetReset==null){
			// Before createControls has run there is no checkbox to update.
			return;
		}
		
		String strResetType = this.getElement().getParameterPointValue("MonitoredSetReset");
		
		// Anything other than "true" in any case, including null, gives false and clears the
		// checkbox.
		boolean value = Boolean.parseBoolean(strResetType);
		if (value){
			_monitoredSetReset.setSelection(true);
		}else{
			_monitoredSetReset.setSelection(false);
		}
	}
	
	@Override
	void addListeners() {
	}	
	
	@Override
	void removeListeners() {
	}
	
	public void onResetSelectionChange(Object srcWidget){
		
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The cast assumes the command passes the checkbox itself as srcWidget.
		MultiButton srcCheckBox = (MultiButton)srcWidget;
		/**
		 *use the update method from the controller 
		 */
		if (srcCheckBox.getSelection()){
			status.merge(controller.updateParameterPointValue(getElement(), "MonitoredSetReset", String.valueOf(true)));	
		}else{
			status.merge(controller.updateParameterPointValue(getElement(), "MonitoredSetReset", String.valueOf(false)));	
		}
		
		// The merged status is only printed to standard output; the editor is marked dirty even if
		// the update reported an error.
		System.out.println("[MultiModelRef] FSIncrementalEncoderSection.onResetSelectionChange():"+status);
		markEditorDirty();
	}
}
