/*
 * Adds Visu resources to the device copy-and-paste service. provides accepts a
 * PasteDeviceOperation only when the target parent sits in a device that supports Visu and the
 * pasted child is a Visu resource. pasteChildIntoParent then runs one undoable EMF operation on
 * the project's editing domain. That operation links the copy, strips its program reference and
 * children, creates a fresh semantic resource and saves. An ExecutionException is logged and
 * reported as false.
 */
package com.dravera.pas.visu.logic.providers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class VisuResourceConfigCopyAndPasteProvider extends AbstractProvider 
		implements IDeviceCopyAndPasteProvider {

	/**
	 * Adds the copied Visu child to the parent. The Visu program
	 * reference and the children of the Visu resource are removed,
	 * and a new semantic resource is created.
	 */
	@Override
	public Boolean pasteChildIntoParent(final ParentSideOfReference psor,
			final ChildSideOfReference csor) {
		// Fails fast unless the child is a Visu resource, matching the check in provides; the cast
		// inside the operation relies on this.
		Assert.isTrue(VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(csor));
		IPasProject pasProject = 
				PlatformLogicPlugin.getProjectManager().getPasProject(psor);

		// Transactional EMF domains reject model writes made outside a write transaction, so every
		// change here goes through this operation.
		IUndoableOperation emfOperation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				VisuResource visResource = (VisuResource) csor;
				// Both ends are set, so the parent lists the copy and the copy points back at the
				// parent.
				psor.getChildrenLink().add(csor);
				csor.setParentLink(psor);
				
				//remove the program reference, if it still exists
				visResource.setVisuProgram(null);
				
				//delete property change handlings, if they still exist
				visResource.getChildren().clear();
				// The copy gets a newly created and serialised semantic resource; saving its model
				// resource afterwards persists the new link and the cleared fields.
				VisuDeploymentUtils.createAndSerialiseSemanticResource(pasProject, visResource);
	    		PlatformLogicPlugin.getProjectManager().saveResourceOf(visResource);
				return Status.OK_STATUS;
			}
		};
		try {
			emfOperation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// Returning false tells the paste caller the child was not added; the exception is not
			// rethrown.
			return false;
		}
		return true;
	}

	@Override
	public boolean provides(IOperation operation) {
		boolean result = false;
		// Any other operation type leaves result false.
		if (operation instanceof PasteDeviceOperation) {
			PasteDeviceOperation pasteOperation = (PasteDeviceOperation) operation;
			ParentSideOfReference psor = pasteOperation.getParentSide();
			boolean supportsParent = false;
			//the device must support the visual functionality
    		if (psor != null 
    				&& psor.eContainer() instanceof IPasDevice) {
    			// Parent support counts only when the parent side exists and sits inside a device;
    			// otherwise supportsParent stays false.
    			supportsParent = VisuDeploymentUtils.deviceSupportsVisu((Device) psor.eContainer());
    		}
    		boolean supportsChild = VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(pasteOperation.getChildSide());
    		result = supportsParent && supportsChild;
		}
		return result;
	}
	
	
}
