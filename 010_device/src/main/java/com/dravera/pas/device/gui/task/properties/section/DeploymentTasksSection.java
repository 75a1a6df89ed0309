/*
 * Properties section for a deployment task: it fills the base class fields from the selected task,
 * decides whether the form may be edited, and checks edits before they are accepted.
 * setupDisplayObject has to run first, because it sets _task, _taskDefList and _resourceTasks,
 * which the other overrides read. ensureFormIscorrect runs the checks in order: the comment, then
 * for interval task types the cycle time parse, the safe range in checkInterval and the device
 * runtime range, and last validate, which adds a task count check when the priority changes.
 */
package com.dravera.pas.device.gui.task.properties.section;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.deployment.gui.dialogs.validation.TaskCountValidator;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.gui.properties.AbstractDeploymentTasksSection;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

// PRQA S 2653,1503,2025 11
@SuppressWarnings("PRQA_COMPONENT")
public class DeploymentTasksSection extends AbstractDeploymentTasksSection {
	
	@Override
	public void setupDisplayObject(IWorkbenchPart part, ISelection selection){

		// Both flags are reset on every selection so state from an earlier selection does not
		// carry over, and the device name field always ends up hidden for this section.
		_deployed = false;
		_showDeviceNameField = false;
		// The selection is cast to IStructuredSelection without a check, and _task changes only
		// when its first element is an ITask.
		if (((IStructuredSelection)selection).getFirstElement() instanceof ITask){
			_task = (ITask)((IStructuredSelection)selection).getFirstElement();
			_deployed = true;
			if (_task instanceof Task ){
				// Task defs and sibling tasks are gathered only for a task inside a container, so
				// a detached task leaves _taskDefList and _resourceTasks as they were.
				if (((Task)_task).eContainer()!=null){
					_taskDefList = new ArrayList<>();
					for (ITaskBasedDeployableUnit unit : ((Task)_task).getDeployableUnitsSorted()){
						// For each IMExecution unit, the unit's own TaskDef is added unchecked,
						// then the TaskDef of its type if that type is task based and has a
						// non-null one.
						if (unit instanceof IMExecution){
							_taskDefList.add(unit.getTaskDef());
							IMExecutionType exec = ((IMExecution)unit).getTypeRef();
							if (exec instanceof ITaskBasedDeployableUnit) {
								if (((ITaskBasedDeployableUnit)exec).getTaskDef() !=null) 
									_taskDefList.add(((ITaskBasedDeployableUnit)exec).getTaskDef());
							}
						}
					}
					// The container is treated as a task-containing target, and its whole task
					// list becomes _resourceTasks.
					_resourceTasks = ((ITaskContainingDeploymentTarget)((Task)_task).eContainer()).getTasks();
				}
			}
		}
		
	}
	
	@Override
	protected boolean shouldEnablePanel() {
		
		boolean isProtected = FeatureMapHandler.evaluateFeatureExpression("editTask");
		boolean isActiveproject =PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(_task);
		boolean shouldEnable;
		// Outside the active project the panel is always disabled. Inside it, a TaskDef is
		// disabled because checkIfDeployed here returns true, and any other task follows the
		// editTask feature.
		if (isActiveproject){
			if (_task instanceof TaskDef){
				boolean deployed = checkIfDeployed();

				if (deployed){
					shouldEnable = false;
				}else{
					shouldEnable = isProtected;
				}
			}else{
				shouldEnable = isProtected;
			}
		}else{
			shouldEnable = false;
		}

		// The device name widgets are shown or hidden here as a side effect of the enable check.
		if (_showDeviceNameField) {
			_deviceNameText.setVisible(true);
			_deviceName.setVisible(true);
		}else{
			_deviceNameText.setVisible(false);
			_deviceName.setVisible(false);
		}
		return shouldEnable;
	}
	
	@Override
	protected boolean checkIfDeployed() {
		// Always reports deployed, so shouldEnablePanel never enables a TaskDef.
		return true;
	}
	
	@Override
	protected boolean checkInterval(String taskTypeValueTextBox){
		// _task is cast to Task without a check, and the method returns false at the first unit
		// that fails.
		for (ITaskBasedDeployableUnit unit : ((Task)_task).getDeployableUnitsSorted()){
			if (unit instanceof IMExecution){
				Safetytype type = unit.getSafetytype();
				// Only SAFE or SAFEANDSTANDARD executions are range checked. Bounds are the
				// target's FS cycle times for this priority divided by 1000, so 4000 and 200000
				// give 4 to 200.
				if (type.equals(Safetytype.SAFEANDSTANDARD) || type.equals(Safetytype.SAFE)){
					int lowerValue = DeploymentController.getMinFSCycleTimeForTarget((ITaskContainingDeploymentTarget)_task.getParent(), _task.getPriority())/1000;
					int upperValue = DeploymentController.getMaxFSCycleTimeForTarget((ITaskContainingDeploymentTarget)_task.getParent(),_task.getPriority())/1000;
					if (!validateNumericRange(_task.getName(), taskTypeValueTextBox, lowerValue, upperValue, ResourceMessages.Task_Value_LABEL)) return false;
				}
			}

		}
		return true;
	}
	
	@Override
	protected ValidationResult validate(ITask itask){

		if (DeploymentPackage.eINSTANCE.getTask().isInstance(itask)){
			Task myTask = (Task)itask;

			int priorityFromGUIWidget = getSelectedPriorityFromGUIWidget();
			// If the priority is unchanged, the task count check is skipped.
			if (myTask.getPriority() == priorityFromGUIWidget)
				return super.validate(itask);
			
			Resource myResource = (Resource) myTask.getParent();
			TaskCountValidator taskCountValidator = new TaskCountValidator(myResource);
			
			// The check runs on a copy with the new priority, so the real task is not changed
			// before validation passes.
			Task validateChange = EcoreUtil.copy(myTask);
			validateChange.setPriority(priorityFromGUIWidget);
			
			if (taskCountValidator.isValid(validateChange)) {
				return super.validate(itask);
			}
			
			// A task count failure returns its own message in place of base validation.
			ValidationResult vr = new ValidationResult(false, taskCountValidator.getMessage());
			return vr;
		}else{
			return super.validate(itask);
		}
		
	}
	
	@Override
	protected void enableViewer(ComboViewer priorityCombo, ITask task){
		// Only tasks whose parent is a device Resource are handled.
		if (DevicePackage.eINSTANCE.getResource().isInstance(task.getParent())){
			ITaskContainingDeploymentTarget target = (ITaskContainingDeploymentTarget)task.getParent();
			// The value stays -1 for safety types other than STANDARD or SAFE, which leaves the
			// combo untouched.
			int totalTasks = -1;
			
			switch (target.getSafetytype()){//PRQA S 1312,2008
			case STANDARD:
					totalTasks = DeploymentController.getNoOfTasksAvailableForSTTarget(target);
					break;
			case SAFE:
					totalTasks  = DeploymentController.getNoOfTasksAvailableForFSTarget(target);
					break;
			default:
					break;
					
			}
			// This method only disables the combo and never enables it again.
			if (totalTasks == 1){ //for both standard and safe device 1 can be valid selection for the priority !!
				priorityCombo.getCombo().setEnabled(false);
			}	
		}		
	}
	
	@Override
	protected boolean ensureFormIscorrect () {
		
		// 1000 means no error yet. Each failing step sets 1 and returns, and only a level still at
		// 1000 clears the error and returns true.
		_currentErrorLevel =1000;

		if (!validateComment(_task.getName(),_taskCommentText.getText(), ResourceMessages.Task_Name_LABEL)) {
			_currentErrorLevel = 1;
			return false;
		} 
			
		//PRQA S 3752 L1
		if ((_taskTypeCombo.getSelectionIndex() ==  TaskType.INTERVAL.getValue())  ||
				(_taskTypeCombo.getSelectionIndex() == TaskType.INTERVAL_OWN_TASK.getValue())){
			String stTaskValue = "";
			try {
				// The typed value is parsed and then reformatted through getTextBoxStringValue.
				// Input that is not an integer logs, adds an error and fails.
				stTaskValue = getTextBoxStringValue(Integer.parseInt(_taskCycleTime.getText()));
			} catch (NumberFormatException e) {
				ExceptionLogger.handledException("User entered gibberish for integer!", e);
				addError(ResourceMessages.MSG_Interval_Value_Must_Be_Integer);
				_currentErrorLevel = 1;
				return false;
			}
			//PRQA L:L1
			if (!checkInterval(stTaskValue)){
				_currentErrorLevel = 1;
				return false;
			}
			
			// The device runtime range applies only when the task's grandparent is a Device.
			if (_task.getParent()!=null && _task.getParent().getParent()!=null && (_task.getParent().getParent()) instanceof Device){
				Device device = (Device)_task.getParent().getParent();
				
				// The Assert fails if no DDF service is registered.
				IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
				Assert.isNotNull(ddfService);
				int lowerRange = 0;
				int upperRange = 0;				
				// Bounds come from the device order number and release cycle, divided by 1000 as
				// in checkInterval. getSafetyTypeAsString returns only STANDARD or SAFE, so
				// default is never reached.
				switch (getSafetyTypeAsString()){//PRQA S 1312, 2008
					case STANDARD:
						lowerRange = ddfService.getMinCycleTimeForSTRuntimeOnDevice(device.getOrderNo(), device.getReleaseCycleNumber(), 1)/1000;
						upperRange = ddfService.getMaxCycleTimeForSTRuntimeOnDevice(device.getOrderNo(), device.getReleaseCycleNumber(), 1)/1000;
						break;
					case SAFE:
						lowerRange = ddfService.getMinCycleTimeForFSRuntimeOnDevice(device.getOrderNo(), device.getReleaseCycleNumber(), 1)/1000;
						upperRange = ddfService.getMaxCycleTimeForFSRuntimeOnDevice(device.getOrderNo(), device.getReleaseCycleNumber(), 1)/1000;
						break;
					default:
						break;
				}
				if (!validateNumericRange (_task.getName(), stTaskValue, lowerRange, upperRange,ResourceMessages.Task_Value_LABEL )) {
					_currentErrorLevel =1;
					return false;
				}
			}			
		}

		// This check runs last and sees the changed priority through validate.
		ValidationResult validateResult = validate(_task);
		if (!validateResult.isResult()){
			_currentErrorLevel = 1;
			addError(validateResult.getErrorString());
			return false;
		}else{
			if (_currentErrorLevel == 1000) {
				removeError();
				return true;
			}
		}
		
		// Reached only when validation passed but _currentErrorLevel no longer holds 1000.
		return false;
	
	}
	
	/**
	 * Maps the parent Resource's safety type to SAFE or STANDARD, so any value other than SAFE,
	 * SAFEANDSTANDARD included, becomes STANDARD. The parent is cast to Resource without a check.
	 */
	private Safetytype getSafetyTypeAsString() {
		Safetytype fsst = Safetytype.STANDARD;
		Safetytype safetytype = ((Resource)_task.getParent()).getSafetytype();
		if (safetytype == Safetytype.SAFE){
			fsst = Safetytype.SAFE;
		}
		return fsst;
	}
}
