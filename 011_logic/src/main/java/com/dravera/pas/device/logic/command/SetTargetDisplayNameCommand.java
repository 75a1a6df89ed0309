package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Prefixes the deployment object's display name, and its ICM interface's name, with the owning
 * device's display name.
 */
public class SetTargetDisplayNameCommand extends AbstractTransactionalCommand{

	private IDeployableUnit _unit;
	private IDeploymentTarget _target;
	
	public SetTargetDisplayNameCommand(IDeployableUnit unit, IDeploymentTarget target) {
		// Runs in the workspace editing domain, so execution happens inside its transaction.
		super(TransactionalEditingDomain.Registry.INSTANCE.
                getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),"Set target display name", null);
		_unit = unit;
		_target = target;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (_target instanceof Device){
			IDeploymentTarget deploymentObject = _target.getDeploymentObject(_unit);
			// For a device target the name becomes "<device>.<object>", for example "D1" and
			// "Task" give "D1.Task". The name is built once, before it is set, so the interface
			// gets the same name.
			String displayName = _target.getDisplayName()+"."+_target.getDeploymentObject(_unit).getDisplayName();
			deploymentObject.setDisplayName(displayName);
			deploymentObject.getContainingICMInterface().setDisplayName(displayName);
		}
		else if (_target instanceof Resource){
			IDeploymentTarget deploymentObject = _target.getDeploymentObject(_unit);
			// The resource's parent must be a Device; any other parent throws ClassCastException.
			Device device = (Device)_target.getParent();
			// A resource's display name is derived from its safety type ("fsResource"), so it is
			// not read back after the set; the interface gets the built name.
			String displayName = device.getDisplayName()+"."+deploymentObject.getDisplayName();
			deploymentObject.setDisplayName(displayName);
			deploymentObject.getContainingICMInterface().setDisplayName(displayName);
		}
		// Targets of any other type are left unchanged and still report OK.
		return CommandResult.newOKCommandResult();
	}

}
