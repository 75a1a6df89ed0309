/*
 * Counts the tasks of the checked task's priority that the target would hold with it, and compares
 * that count with the limit the DDF service returns. The limit depends on the target's device,
 * that device's product class and release cycle, and the target's runtime capability. A failed
 * check stores the message for that priority, which getMessage returns until the next isValid call
 * clears it.
 */
package com.dravera.pas.platform.deployment.gui.dialogs.validation;

import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

/**
 * Checks that a task (a new one, or a changed copy of one on the target) keeps the number of tasks
 * of its priority (1 high, 4 medium, 7 low) on a device's resource within the device's maximum.
 */
public class TaskCountValidator
{
	private final ITaskContainingDeploymentTarget _target;

	private String _message = null;

	public TaskCountValidator(ITaskContainingDeploymentTarget target)
	{
		_target = target;
	}

	public boolean isValid(Task task)
	{
		_message = null;
		// A target whose parent does not adapt to an ISSPDevice has no known limit and passes.
		ISSPDevice device = PASServicePlugin.getPASService(ISSPDeviceService.class)
				.adapt(_target.getParent());
		if (device == null)
		{
			return true;
		}
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// STANDARD targets use the ST runtime limits, and every other safety type uses the FS
		// ones.
		IDDFService.SupportedCapabilities capability = _target.getSafetytype() == Safetytype.STANDARD
				? IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY
				: IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY;
		int max;
		String message;
		switch (task.getPriority())
		{
		case 1:
			max = ddfService.getMaxHighPriorityTasks(device.getProductClass(), device.getReleaseCycleNumber(), capability);
			message = ResourceMessages.MSG_Max_High_Priority_Tasks_Exceeded;
			break;
		case 4:
			max = ddfService.getMaxMediumPriorityTasks(device.getProductClass(), device.getReleaseCycleNumber(), capability);
			message = ResourceMessages.MSG_Max_Medium_Priority_Tasks_Exceeded;
			break;
		case 7:
			max = ddfService.getMaxLowPriorityTasks(device.getProductClass(), device.getReleaseCycleNumber(), capability);
			message = ResourceMessages.MSG_Max_Low_Priority_Tasks_Exceeded;
			break;
		// Priorities other than 1, 4 and 7 have no limit here and pass.
		default:
			return true;
		}
		// the task itself (same name) is not counted: a changed copy replaces it
		int count = 1;
		// Example: with tasks A and B of priority 1 on the target, a new task C of priority 1
		// counts 3 and fails when the limit is 2. A changed copy of A counts itself and B, giving
		// 2, and passes. Names are compared case-sensitively.
		for (Task other : _target.getTasks())
		{
			if (other.getPriority() == task.getPriority() && !other.getName().equals(task.getName()))
			{
				count++;
			}
		}
		if (count > max)
		{
			_message = message;
			return false;
		}
		return true;
	}

	public String getMessage()
	{
		return _message;
	}
}
