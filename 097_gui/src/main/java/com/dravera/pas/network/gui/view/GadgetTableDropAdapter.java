/*
 * Lets the user drop deployable units onto a device in a structured viewer and deploy them there.
 * validateDrop accepts a drop only when all of these hold: the target is an IPasDevice of the
 * active project, the "canMove" feature is granted, the device supports the FS or ST runtime
 * capability, and the dragged first element is an ITaskBasedDeployableUnit of the active project
 * carried by LocalSelectionTransfer. performDrop then passes the whole dropped selection to
 * DeviceServiceUtils.deployMethod. It scans the operations that call produces for invalid
 * validation results and lists them in one error dialog. performDrop returns false on every path.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.deployment.gui.dialogs.DeploymentMessageDialog;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class handles the deployment of methods onto the device node by dragging
 * and dropping
 */
public class GadgetTableDropAdapter extends ViewerDropAdapter {

	public GadgetTableDropAdapter(final StructuredViewer viewer) {
		super(viewer);
	}

	@Override
	public boolean performDrop(final Object data) {
		// The shell is taken from the active workbench window before any work, so the error dialog
		// below has a parent.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		if ((data instanceof IStructuredSelection)) {
			
			// Only the first element is tested, so a selection that starts with a Task is refused
			// as a whole, while Tasks later in the selection still reach deployMethod.
			if(((IStructuredSelection) data).getFirstElement() instanceof Task)
				return false;
			
			// The full selection, not just its first element, is handed on for deployment.
			List resultArray = ((IStructuredSelection) data).toList();
			
			// Starts empty; the loop below reads whatever operations deployMethod adds to it for
			// the current drop target.
			List<IUndoableOperation> results = new ArrayList<IUndoableOperation>(); 
			DeviceServiceUtils.deployMethod(this.getCurrentTarget(), resultArray, results);

			for(IUndoableOperation result : results){
				// Operations of any other type are ignored here and never lead to a dialog.
				if(result instanceof PASAbstractEMFOperation){
					PASAbstractEMFOperation op = (PASAbstractEMFOperation)result;
					// A valid single result needs no report; anything else, including a composite
					// result, leads to a full merge pass.
					if (op.getResult() instanceof DeploymentValidationResultObject
							&& ((DeploymentValidationResultObject)op.getResult()).isValid() == true)
						continue;

					// A fresh composite is built for each pass, so failures from an earlier pass
					// are not counted twice.
					DeploymentValidationResultObjectComposite resultObjectComp = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
					
					// All invalid results from every operation are merged, not only the
					// one that started this pass. So a single dialog lists every failure of the
					// drop.
					for(IUndoableOperation oldresult : results){
						if(oldresult instanceof PASAbstractEMFOperation){
							PASAbstractEMFOperation innerOP = (PASAbstractEMFOperation)oldresult;
							if(innerOP.getResult() instanceof DeploymentValidationResultObjectComposite){
								if(((DeploymentValidationResultObjectComposite)innerOP.getResult()).isValid() == false)
									(resultObjectComp).merge((DeploymentValidationResultObjectComposite)innerOP.getResult());
							}
							else if(innerOP.getResult() instanceof DeploymentValidationResultObject
									&& ((DeploymentValidationResultObject)innerOP.getResult()).isValid() == false)
								resultObjectComp.getResultObjects().add((DeploymentValidationResultObject)innerOP.getResult());
						}
					}
					
					
					// Example: with three operations where only the second is invalid, the first
					// is skipped and the second triggers the merge. The dialog lists its failure,
					// and the return stops the outer loop, so at most one dialog opens per drop.
					if(!resultObjectComp.isValid()){
						DeploymentMessageDialog deploymentMessageDialog = new DeploymentMessageDialog(shell, resultObjectComp.getResultObjects(),IStatus.ERROR);
						deploymentMessageDialog.open();
						return false;
					}
				}
			}
						
			
			
			return false;

		}

		else
			return false;
			

	}

	@Override
	public boolean validateDrop(final Object target, final int op, final TransferData type) {
		// Stays false unless every check below passes.
		boolean returnValue = false;

		
		// A drop on anything but a device is refused.
		if (target instanceof IPasDevice) {
			IPasDevice dev = (IPasDevice)target;
			// Only checked when assertions are enabled; the casts to EObject and PObject below
			// rely on it.
			assert(dev instanceof PBaseObject);
			
			// The device's project is resolved before the permission check; it is compared with
			// the active project further down.
			Project deviceProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)dev).getModel();
			
			// Check whether the user is allowed to move modules to devices
			boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("canMove");
			
			// Both membership in the active project and the "canMove" permission are needed before
			// the device capabilities are queried.
			if( (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)target) == true) && isEnable){
			// Check if a runtime capability is available on this device
			IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
			ISSPDeviceService ssps = PASServicePlugin.getPASService(ISSPDeviceService.class);
			ISSPDevice sspDev = ssps.adaptWithAssertion(dev);
			// Either runtime capability is enough; both lookups use the device's order number and
			// release cycle number.
			if(ddfService.isCapabilitySupported(sspDev.getOrderNo(), sspDev.getReleaseCycleNumber(), 
					IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY) 
					|| ddfService.isCapabilitySupported(sspDev.getOrderNo(), sspDev.getReleaseCycleNumber(), 
							IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY)){
			
		
				Project activeProject = PlatformUIPlugin.getProjectManager().getActiveProject();

				// Reference comparison: the device must belong to the very Project instance that
				// is active.
				if (deviceProject == activeProject) {

					boolean iscorrectprj = true;
					LocalSelectionTransfer transfer = LocalSelectionTransfer
							.getTransfer();

					TreeSelection transferSelection = (TreeSelection) transfer
							.getSelection();

					// A missing selection, or one whose first element is not a deployable unit,
					// refuses the drop; only the first element is checked.
					if (transferSelection != null
							&& transferSelection.getFirstElement() instanceof ITaskBasedDeployableUnit) {
						ITaskBasedDeployableUnit deployableUnit = (ITaskBasedDeployableUnit) transferSelection
								.getFirstElement();

						Project selectedUnitProject = deployableUnit.getProject();

						// The dragged unit must also come from the active project, so units are
						// not deployed across projects.
						if (selectedUnitProject == activeProject) {
							iscorrectprj = true;
						} else
							iscorrectprj = false;

					}

					else
						iscorrectprj = false;

					if (iscorrectprj) {
						LocalSelectionTransfer localSelectionTransfer = LocalSelectionTransfer
								.getTransfer();
						// Finally, the drag must use a type supported by the local selection
						// transfer.
						returnValue = localSelectionTransfer
								.isSupportedType(type);
					}

				}
			}
			}
		}
		return returnValue;
	}

}
