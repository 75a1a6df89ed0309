/*
 * Lets action contributions be enabled for a target only when it is a task-containing deployment
 * target with at least one task. The attribute name and value are ignored.
 */
package com.dravera.pas.network.online.taskinfo.filter;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;

import org.eclipse.ui.IActionFilter;

public class OnlineTaskInfoFilterAdapter implements IActionFilter {

    public boolean testAttribute(Object target, String name, String value)
    {
        if (target instanceof ITaskContainingDeploymentTarget)
        {
            if (((ITaskContainingDeploymentTarget) target).getTasks().isEmpty())
            {
                return false;
            }
           return true;
        }
        
        return false;
    }
    
}
