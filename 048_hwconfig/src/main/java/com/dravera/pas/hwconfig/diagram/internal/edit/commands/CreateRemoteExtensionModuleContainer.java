/*
 * Runs after an element has been created and reacts only when it is a base extension module that
 * has no link yet. It hands that module to the shared model logic to build the remote part, and it
 * returns an OK result whether or not anything was built.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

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
 * After a base extension module (XB) is created, creates its remote part: a new container after the
 * XB's container holding the linked XR module and its power module.
 */
public class CreateRemoteExtensionModuleContainer extends AbstractTransactionalCommand {

	/**
	 * The creation request, read only after creation, so its new element is set by then.
	 */
	private final CreateElementRequest _request;

	public CreateRemoteExtensionModuleContainer(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject newElement = _request.getNewElement();
		// A module that already has a link is skipped, so this command builds no second remote
		// part for it; any other new element is skipped too.
		if (HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(newElement)
				&& ((BaseExtensionModule) newElement).getLink() == null) {
			HwconfigModelLogicUtils.getInstance().createXR((BaseExtensionModule) newElement);
		}
		// Nothing here reports failure; every path ends with an OK result.
		return CommandResult.newOKCommandResult();
	}
}
