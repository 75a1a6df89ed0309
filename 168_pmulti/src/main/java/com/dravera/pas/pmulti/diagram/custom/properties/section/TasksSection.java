/*
 * Shows deployment task settings in a tabbed property sheet for a block instance selected in the
 * diagram or navigator, and adds a checkbox that sets whether that instance overrides its
 * children's tasks. setupDisplayObject unwraps the selection and records the instance, its task
 * and its project. It must run before refresh, shouldEnablePanel and the override command, which
 * all read those fields. Each task setter defers to the inherited section and then queues the
 * owning page for saving. The _inRefresh flag, set only while refresh runs, stops such updates
 * from flagging the open diagram editor as savable.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.properties.AbstractDeploymentTasksSection;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TasksSection extends AbstractDeploymentTasksSection 
{
	BlockInstance _instance ; 
	Composite _comp ; 
	Button _overrideButton ; 
	boolean _inRefresh = false ; 
	private IPasProject _pasProject ;

	
	/**
	 * True only for a page definition or for an instance whose block is compound; plain instances,
	 * and the case with no instance yet, hide the override checkbox.
	 */
	protected boolean showOverrideCheckbox()
	{
		if ( _instance != null && 
				(_instance instanceof PageDefinition || 
						(_instance.getAbstractBlock() instanceof CompoundBlock)))
		{ 
			return true ; 
		}
		else
		{
			return false ; 
		}
	}
		
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
		super.createControls(parent, tabbedPropertySheetPage);
				
		// The checkbox gets its own composite so setupDisplayObject can show or hide it as a
		// whole; the 20-pixel margin indents it from the inherited controls.
		FormToolkit toolkit = _mform.getToolkit() ; 
		_comp  = toolkit.createComposite(parent, SWT.NONE) ; 
		FillLayout l = new FillLayout(  ) ; 		
		l.marginWidth = 20 ;
		_comp.setLayout(l) ; 
		
		_overrideButton = toolkit.createButton(_comp,
                PASmultiMessages.ComponentOverRideChildTasks, SWT.CHECK);		
		// Each click writes the new checkbox state to the model through a transactional command.
		_overrideButton.addSelectionListener(new SelectionAdapter()  
		{
			public void widgetSelected(SelectionEvent e) 
			{
				setOverrideTaskProperty();
			}
		});	
	} 

	public void setupDisplayObject(IWorkbenchPart part, ISelection selection) 
	{
		// Navigator entries and diagram edit parts are unwrapped to the underlying block instance;
		// any other element leaves the previously shown instance and its task in place.
		Object element = ((IStructuredSelection) selection).getFirstElement();
		
		if (element instanceof NavigatorBlockInstance)
		{
			element = ((NavigatorBlockInstance) element).getBlockInstance();
		}
		else if (element instanceof AbstractBlockEditPart)
		{
			element = PmultiGUIUtil.unwrapEditPartForProperties((AbstractBlockEditPart) element);
		}

		if (element instanceof BlockInstance) 
		{
			_instance = (BlockInstance) element; 
			_deployed = _instance.isDeployed() ; 
			_showDeviceNameField = _deployed ; 
			_task = null ; 
			// A deployed instance shows the task it is running in; the task definition is the
			// fallback when none is found or when the instance is not deployed.
			if (_deployed)
			{ 
				_task = DeploymentController.getTaskUnitIsRunningIn(_instance) ;										
			}			
			if (_task == null)
			{
				_task = _instance.getTaskDef();
			}
			Page page = MultiModelUtils.getPageFromChild(_instance);
			// The project supplies the editing domain for the override command and the active
			// check in shouldEnablePanel.
			_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
		}	

		_comp.setVisible(showOverrideCheckbox());  

		if (_instance != null)
		{
			// SWT's setSelection fires no selection event, so syncing the checkbox with the model
			// here does not write the value back.
			_overrideButton.setSelection(_instance.isOverridingTask()) ; 
		}
		
		refresh() ;
	}

	private void setOverrideTaskProperty() 
	{
		// The command is executed directly with no monitor. A failure is logged, and the editor is
		// then not marked dirty.
		OverrideTaskCommand cmd = new OverrideTaskCommand(
				MultiModelUtils.getTransactionalEditingDomain(_pasProject.getModel()), 
				"set override", null);

		try {
			cmd.execute(null, null);
			markEditorDirty() ;
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
	}

	@Override
	public void refresh() 
	{
		// checkIfDeployed also reloads _task, choosing the deployed task or the task definition,
		// and this replaces the task picked in setupDisplayObject.
		boolean deployed = checkIfDeployed();
		_inRefresh  = true ; 
		if (_instance != null)
		{
			_deployed = _instance.isDeployed() ; 
		}		
		// refresh only switches the device-name field on; only setupDisplayObject switches it off
		// again on a new selection.
		if ( deployed)
		{
			_showDeviceNameField = true ; 
		}		
		
		super.refresh(); 
		// The override checkbox also needs every child undeployed. For example, a compound block
		// with one deployed child keeps it greyed out even when the panel itself is editable.
		_overrideButton.setEnabled( shouldEnablePanel() && !_instance.hasChildInstancesDeployed());  
		_inRefresh  = false ; 		
	}
	
	/**
	 * Editable only when the instance is not deployed, its task is not marked as overridden, and
	 * its project is active.
	 */
	protected boolean shouldEnablePanel() 
	{
		boolean enabled = false;
		
		if (!_deployed &&
			   !_instance.isTaskBeingOverriden() &&
			    _pasProject.isActive())
		{
		   enabled = true;   
		}
		return enabled;
	}	
	
	protected boolean checkIfDeployed( )
	{
		boolean isDeployed = _instance.isDeployed() ; 
		if ( isDeployed)
		{ 
			_task = _instance.getDeployedTask();			
		}
		else
		{ 
			_task =  _instance.getTaskDef() ;
		}		
		return isDeployed;
	} 
	/**
	 * Puts the override change inside a transaction of the project's editing domain. It reads the
	 * checkbox when it executes, so it must run after the click has updated the button.
	 */
	private class OverrideTaskCommand extends AbstractTransactionalCommand
	{

		public OverrideTaskCommand(TransactionalEditingDomain domain,
				String label, List<?> affectedFiles) 
		{
			super(domain, label, (List) affectedFiles);
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException 
		{
			_instance.setOverridingTask(_overrideButton.getSelection());
			return CommandResult.newOKCommandResult();
		}
	}

	protected boolean checkInterval(String stTask)
	{
		return true;
	}
	
	@Override
	protected boolean setTaskComment( )
	{
		boolean b = super.setTaskComment();
		// The page is queued for saving even when the inherited setter returns false.
		markEditorDirty() ; 
		return b;
	}

	@Override
	protected boolean setTaskPrioirty( )
	{
		boolean b = super.setTaskPrioirty();
		markEditorDirty() ; 		
		return b;
	}
	
	@Override
	protected boolean setTaskType( TaskType taskType )
	{
		boolean b = super.setTaskType(taskType);
		markEditorDirty() ;
		return b;
	}
	
	@Override
	public boolean setTaskTypeValue( String stTaskType )
	{
		boolean b = super.setTaskTypeValue(stTaskType);
		markEditorDirty() ; 
		return b;
	}
	
	/**
	 * Queues the instance's page for saving. Unless called during refresh, it also tells the open
	 * diagram editor for that page that its document can be saved. With no such editor open, only
	 * the save queue changes.
	 */
	public void markEditorDirty()
	{
		Page page = MultiModelUtils.getPageFromChild(_instance);
		MultiModelUtils.addPageToBeSaved(page) ; 
		IEditorPart editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page) ;
		if (editor != null && editor instanceof PmultiDiagramEditor && !_inRefresh)
		{	    
			((PmultiDiagramEditor)editor).getDocumentProvider().setCanSaveDocument(editor.getEditorInput());			
		}
	}

}
