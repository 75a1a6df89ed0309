/*
 * Removes a node from a group's device list inside a transaction on the workspace editing domain.
 * The command returns OK only when the list's remove reports a change. A node absent from the list
 * yields an error result rather than an exception.
 */
package com.dravera.pas.network.logic.commands;

import com.dravera.pas.network.model.NetworkGroup;
import com.dravera.pas.network.model.NetworkNode;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command class to remove a NetworkNode from NetworkGroup
 */
public class RemoveNodeFromRTFNCommand extends AbstractTransactionalCommand {

	private NetworkGroup networkGroup;

	private NetworkNode removeNetworkNode;

	public RemoveNodeFromRTFNCommand(NetworkGroup networkGroup, NetworkNode removeNetworkNode) {
		// Uses the same workspace editing domain as the add command, so additions and removals go
		// through one transactional domain.
		super(TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Remove Network Node from Network Group", null);
		this.networkGroup = networkGroup;
		this.removeNetworkNode = removeNetworkNode;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// remove returns false when the node is not in the list, which selects the error result
		// below.
		boolean result = networkGroup.getNetworkDeviceList().remove(removeNetworkNode);
		return result ? CommandResult.newOKCommandResult() : CommandResult.newErrorCommandResult("RemoveNodeFromRTFNCommand: Error removing Network Node from Network Group");
	}
}
