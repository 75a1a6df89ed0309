package com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HwconfigBaseItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRequest;

/**
 * @generated
 */
public class BaseExtensionModuleLinkReorientCommand extends EditElementCommand {

	/**
	 * @generated
	 */
	private final int reorientDirection;

	/**
	 * @generated
	 */
	private final EObject referenceOwner;

	/**
	 * @generated
	 */
	private final EObject oldEnd;

	/**
	 * @generated
	 */
	private final EObject newEnd;

	/**
	 * @generated
	 */
	public BaseExtensionModuleLinkReorientCommand(ReorientReferenceRelationshipRequest request) {
		super(request.getLabel(), null, request);
		reorientDirection = request.getDirection();
		referenceOwner = request.getReferenceOwner();
		oldEnd = request.getOldRelationshipEnd();
		newEnd = request.getNewRelationshipEnd();
	}

	/**
	 * @generated
	 */
	public boolean canExecute() {
		if (false == referenceOwner instanceof BaseExtensionModule) {
			return false;
		}
		if (reorientDirection == ReorientRequest.REORIENT_SOURCE) {
			return canReorientSource();
		}
		if (reorientDirection == ReorientRequest.REORIENT_TARGET) {
			return canReorientTarget();
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected boolean canReorientSource() {
		if (!(oldEnd instanceof RemoteExtensionModule && newEnd instanceof BaseExtensionModule)) {
			return false;
		}
		return HwconfigBaseItemSemanticEditPolicy.LinkConstraints.canExistBaseExtensionModuleLink_3005(getNewSource(),
				getOldTarget());
    }

	/**
	 * @generated
	 */
	protected boolean canReorientTarget() {
		if (!(oldEnd instanceof RemoteExtensionModule && newEnd instanceof RemoteExtensionModule)) {
			return false;
		}
		return HwconfigBaseItemSemanticEditPolicy.LinkConstraints.canExistBaseExtensionModuleLink_3005(getOldSource(),
				getNewTarget());
    }

	/**
	 * @generated
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!canExecute()) {
			throw new ExecutionException("Invalid arguments in reorient link command"); //$NON-NLS-1$
		}
		if (reorientDirection == ReorientRequest.REORIENT_SOURCE) {
			return reorientSource();
		}
		if (reorientDirection == ReorientRequest.REORIENT_TARGET) {
			return reorientTarget();
		}
		throw new IllegalStateException();
	}

	/**
	 * @generated
	 */
	protected CommandResult reorientSource() throws ExecutionException {
		getOldSource().setLink(null);
		getNewSource().setLink(getOldTarget());
		return CommandResult.newOKCommandResult(referenceOwner);
	}

	/**
	 * @generated
	 */
	protected CommandResult reorientTarget() throws ExecutionException {
		getOldSource().setLink(getNewTarget());
		return CommandResult.newOKCommandResult(referenceOwner);
	}

	/**
	 * @generated
	 */
	protected BaseExtensionModule getOldSource() {
		return (BaseExtensionModule) referenceOwner;
	}

	/**
	 * @generated
	 */
	protected BaseExtensionModule getNewSource() {
		return (BaseExtensionModule) newEnd;
	}

	/**
	 * @generated
	 */
	protected RemoteExtensionModule getOldTarget() {
		return (RemoteExtensionModule) oldEnd;
	}

	/**
	 * @generated
	 */
	protected RemoteExtensionModule getNewTarget() {
		return (RemoteExtensionModule) newEnd;
	}
}
