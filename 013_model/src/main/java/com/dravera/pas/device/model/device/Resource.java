package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * This class represents the Resource domain object.  Resources (resides under CPU's in device editor) hosts PlcOpen Units like FUNCTIONS,
 * FUNCTION_BLOCKS and STANDARD, SAFETY Programs. The Resource provides ways to configure PlcOpen Units to a SAFETY or STANDARD task, which on
 * deployment is used to configure Runtime Capability domain objects.
 * 
 */

public interface Resource extends PVersionObject, ITaskContainingDeploymentTarget, IMExecution {

	/**
	 * Identifier and name accessors for the resource. Validation messages instead build the target
	 * address from display names, as "device.resource".
	 */
	public int getResourceID(); 
	public void setResourceID(int resourceID); 
	public String getResourceName();
	public void setResourceName(String resourceName);
    /**
     * Units hosted by this resource, each bound to a task through its task definition.
     */
    public EList<ITaskBasedDeployableUnit> getDeployableUnits();

    public ResourceType getResourceType();
    public void setResourceType(ResourceType type);
}
