/*
 * Deploys PNOZmulti block instances to their deployment targets inside a GMF transactional
 * command. Execution runs performDeployment, which walks the constructor's map one target at a
 * time. Each block is validated against its target, and the target's blocks are passed to
 * DeviceServiceUtils.deployMethod. Validation results carried by the returned operations are
 * merged into one composite that is shown to the user.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.deployment.gui.logic.DeploymentMessageHandler;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class DeployTransactionalCommand extends AbstractTransactionalCommand {

	/**
	 * Target-to-blocks map stored by reference from the constructor; its iteration order sets the
	 * order in which targets are deployed.
	 */
	private Map<IDeploymentTarget, List<BlockInstance>> allInstances;
	/**
	 * Created once and returned by every execution, so deployment or validation problems reach the
	 * user only through the message handler, not through the command result.
	 */
	private CommandResult commandResult = CommandResult.newOKCommandResult();
	private Project project;

	/**
	 * Deploy blocks to PNOZmulti
	 * 
	 * @param domain
	 *            transactional editing domain of the model
	 * @param label
	 *            command label
	 * @param aProject
	 *            project the deployment belongs to
	 * @param affectedFiles
	 *            block instances which are deployed in this command, grouped by deployment target
	 */
	public DeployTransactionalCommand(TransactionalEditingDomain domain, String label, Project aProject,
			Map<IDeploymentTarget, List<BlockInstance>> affectedFiles) {
		super(domain, label, null);
		allInstances = affectedFiles;
		project = aProject;
	}

	/**
	 * Perform the deployment
	 */
	private void performDeployment() {
		DeploymentController controller = DeploymentController.getInstance(project);
		DeploymentFactory deploymentFactory = DeploymentFactory.eINSTANCE;
		// Created once before the loop, so it gathers results for every target handled so far; an
		// empty map means no validation, deployment or message at all.
		DeploymentValidationResultObjectComposite compositeResult = deploymentFactory
				.createDeploymentValidationResultObjectComposite();
		for (Map.Entry<IDeploymentTarget, List<BlockInstance>> instances : allInstances.entrySet()) {
			// results is filled by deployMethod, and units lists each BlockInstance again as a
			// deployable unit.
			List<IUndoableOperation> results = new ArrayList<IUndoableOperation>();
			List<ITaskBasedDeployableUnit> units = new ArrayList<ITaskBasedDeployableUnit>();
			IDeploymentTarget target = instances.getKey();
			List<BlockInstance> blockInstances = instances.getValue();
			for (BlockInstance blockInstance : blockInstances) {
				units.add(blockInstance);
				compositeResult.merge(controller.validateDeployment(blockInstance, target));
			}

			// deploy the units to the target and collect the resulting operations
			DeviceServiceUtils.deployMethod(target, units, results);
			// Only operations of type PASAbstractEMFOperation whose result is a validation
			// composite add to the messages; any other operation or result is skipped.
			for (IUndoableOperation result : results) {
				if (result instanceof PASAbstractEMFOperation) {
					PASAbstractEMFOperation operation = (PASAbstractEMFOperation) result;
					if (operation.getResult() instanceof DeploymentValidationResultObjectComposite) {
						DeploymentValidationResultObjectComposite operationResult = (DeploymentValidationResultObjectComposite) operation
								.getResult();
						compositeResult.merge(operationResult);
					}
				}
			}
			// Called once per target, inside the loop, each time with the composite built up over
			// this target and all earlier ones.
			DeploymentMessageHandler.showMessages(compositeResult, 4);

		}
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		performDeployment();
		return commandResult;
	}

}
