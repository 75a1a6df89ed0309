package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.common.util.EList;

/**
 * A task with its related deployable units and safety type.
 */
public interface Task extends ITask {

	/**
	 * @return the {@link ITaskBasedDeployableUnit}s related to this {@link Task}
	 */
	public EList<ITaskBasedDeployableUnit> getDeployableUnits();
	
	/**
	 * @return the {@link ITaskBasedDeployableUnit}s related to this {@link Task} as sorted list. 
	 */
	public EList<ITaskBasedDeployableUnit> getDeployableUnitsSorted();
	
	/**
	 * @return The {@link Safetytype} of this {@link Task}.
	 */
	public Safetytype getSafetyType();
	
	/**
	 * @param value the {@link Safetytype} to set
	 */
	public void setSafetyType(Safetytype value);
}
