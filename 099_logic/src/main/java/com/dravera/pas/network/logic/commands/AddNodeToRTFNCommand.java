/*
 * Adds a node to a network inside a transaction on the workspace editing domain. A group receives
 * the node in its device list, while a node receives it in its RTFL line. The list's add result
 * decides between an OK and an error command result. Any other network type leaves the model
 * unchanged and gets the error result.
 */
package com.dravera.pas.network.logic.commands;

import com.dravera.pas.network.model.INetwork;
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
 * Command class to add a NetworkNode to a NetworkGroup or to the RTFL line of a NetworkNode
 */
public class AddNodeToRTFNCommand extends AbstractTransactionalCommand {

	/**
	 * Target network; its runtime type picks which list receives the node.
	 */
	private INetwork network;

	private NetworkNode addNetworkNode;

	public AddNodeToRTFNCommand(INetwork network, NetworkNode addNetworkNode) {
		// Looks the editing domain up by the shared workspace id, so the change runs in that
		// domain's transaction; the null argument supplies no affected files.
		super(TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Add Network Node to RTFN network", null);
		this.network = network;
		this.addNetworkNode = addNetworkNode;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		boolean result = false;
		if (network instanceof NetworkGroup) {
			NetworkGroup networkGroup = (NetworkGroup) network;
			result = networkGroup.getNetworkDeviceList().add(addNetworkNode);
		}
		else if (network instanceof NetworkNode) {
			NetworkNode networkNode = (NetworkNode) network;
			result = networkNode.getRtflLine().add(addNetworkNode);
		}

		// The error result also covers the unhandled-type case, where result was never set to
		// true.
		return result ? CommandResult.newOKCommandResult() : CommandResult.newErrorCommandResult("AddNodeToRTFNCommand: Error adding Network Node to Network Group");
	}
}
