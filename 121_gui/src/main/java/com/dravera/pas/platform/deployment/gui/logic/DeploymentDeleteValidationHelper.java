/*
 * Lazily created shared instance holding the targets of tasks being deleted. The pre-delete
 * validation fills it, and the cleanup command and post-delete validation read it.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;

import java.util.ArrayList;

public class DeploymentDeleteValidationHelper
{
	private static DeploymentDeleteValidationHelper	m_Instance	= null;
	// list of taskcontaining deployment target
	private ArrayList<ITaskContainingDeploymentTarget>	_target = new ArrayList<ITaskContainingDeploymentTarget>();

	public static DeploymentDeleteValidationHelper getInstance()
	{
		if (m_Instance == null)
			m_Instance = new DeploymentDeleteValidationHelper();
		return m_Instance;
	}

	public ArrayList<ITaskContainingDeploymentTarget> getTarget()
	{
		return _target;
	}

	/**
	 * Appends without a duplicate check, so a target recorded for two tasks is listed twice.
	 */
	public void setTarget(ITaskContainingDeploymentTarget target)
	{
		_target.add(target);
	}

}
