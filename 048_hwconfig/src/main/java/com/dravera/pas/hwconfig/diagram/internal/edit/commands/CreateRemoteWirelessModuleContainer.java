/*
 * Runs after an element has been created, and builds the remote half only for a base wireless
 * module that has no link yet. It finds the module's container and hardware device. It then
 * inserts a new container into the device's parts right after that container, puts a new remote
 * wireless module into it, sets that module up, and links the two modules both ways. Every path
 * returns an OK result.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * After a base wireless module is created, creates its remote part: a new container directly after the
 * module's container holding a RemoteWirelessModule linked with it (as HwconfigModelLogicUtils.createXR
 * does for extension modules).
 */
public class CreateRemoteWirelessModuleContainer extends AbstractTransactionalCommand {

	/**
	 * The creation request; its new element is read when the command executes.
	 */
	private final CreateElementRequest _request;

	public CreateRemoteWirelessModuleContainer(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject newElement = _request.getNewElement();
		// Any other element, or a base module that already has a link, gets nothing, so an already
		// linked module never receives a second remote container.
		if (!HwconfigPackage.eINSTANCE.getBaseWirelessModule().isInstance(newElement) || ((BaseWirelessModule) newElement).getLink() != null) {
			return CommandResult.newOKCommandResult();
		}
		BaseWirelessModule root = (BaseWirelessModule) newElement;
		ModuleContainer rootContainer = HwconfigModelUtils.getModuleContainer(root);
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(root);
		// Without a container or a device there is nowhere to place the remote part, so the
		// command returns without changing anything.
		if (rootContainer == null || hardwareDevice == null) {
			return CommandResult.newOKCommandResult();
		}
		// If the root's container is at index 2 of the device's parts, the new container goes in
		// at 3 and the later parts move one place on; if the container is not among the parts,
		// indexOf gives -1 and the new container goes first.
		int placementIndex = hardwareDevice.getDeviceParts().indexOf(rootContainer);
		ModuleContainer remoteContainer = HwconfigFactory.eINSTANCE.createModuleContainer();
		hardwareDevice.getDeviceParts().add(placementIndex + 1, remoteContainer);

		RemoteWirelessModule remote = HwconfigFactory.eINSTANCE.createRemoteWirelessModule();
		// The remote module is put into its container before setupModule receives both of them.
		remoteContainer.getModules().add(remote);
		HwconfigModelLogicUtils.getInstance().setupModule(remote, remoteContainer);
		// The link is set on both sides, the root pointing to the remote and the remote back to
		// the root; the link check above depends on the root's side.
		root.setLink(remote);
		remote.setRootModule(root);
		return CommandResult.newOKCommandResult();
	}
}
