/*
 * Deploys the block instances behind the selected diagram blocks to the SSP device whose id is
 * given as the command parameter. The device is searched among all SSP devices of the project of
 * the first selected instance. Each instance is validated, and only the valid ones go to
 * DeviceServiceUtils.deployMethod. Validation and deploy results are merged into one composite and
 * shown once at the end. Unlike DeployBlockCommand, the lookup is by id and does not require the
 * project to be the active one.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.deployment.gui.logic.DeploymentMessageHandler;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.deployment.PMultiDeviceTaskHandler;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class DeploySelectedBlocksCommand extends AbstractHandler {
	
	public static final String PARAM_KEY = "com.dravera.pas.pmulti.diagram.deployselectedblocks";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final Map<IDeploymentTarget, List<BlockInstance>> allDeployables = new HashMap<IDeploymentTarget, List<BlockInstance>>();
		// Holds a device id, matched against PBaseObject ids in getDevice.
		String param = event.getParameter(PARAM_KEY);
		List<BlockInstance> blocks = getBlocksSelected();
		// Nothing is done without a block instance; the project is taken from the first one.
		if(blocks.isEmpty()){
			return null;
		}
		IPasProject currentProj = PlatformUIPlugin.getProjectManager().getPasProject(blocks.get(0));
		IPasDevice device = getDevice(param, currentProj);
		// An id matching no device of the project ends the command without validating or
		// deploying.
		if (device == null) {
			return null;
		}
		List<BlockInstance> blocksToDownload = new ArrayList<BlockInstance>();
		DeploymentController deploymentController = DeploymentController.getInstance(currentProj);
		// The task handler is set on the project's controller on every execution, before
		// validation starts.
		deploymentController.setTaskHandler(new PMultiDeviceTaskHandler());
		DeploymentValidationResultObjectComposite compositeResult = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		// The map holds the very list filled below, so its entry grows as instances pass
		// validation.
		allDeployables.put((IDeploymentTarget)device, blocksToDownload);
		// Invalid instances are not deployed but still contribute messages. For example, with
		// blocks A and B where only B validates, B alone is deployed and both results are merged.
		for (BlockInstance block : blocks) {
			IDeploymentTarget target = ((IDeploymentTarget)device).getDeploymentObject(block);
			DeploymentValidationResultObjectComposite blockResult = deploymentController.validateDeployment(block.getNavigatorBlockInstance(), target);
			if(blockResult.isValid()){
				blocksToDownload.add(block);
			}
			compositeResult.merge(blockResult);
		}
		List<IUndoableOperation> results = new ArrayList<IUndoableOperation>();
		// A copy of the valid list is passed, and results is read afterwards for the operations
		// that deployMethod has added.
		DeviceServiceUtils.deployMethod(device,new ArrayList<BlockInstance>(blocksToDownload), results);
		for (IUndoableOperation result : results) {
			// Only PASAbstractEMFOperations whose result is a validation composite contribute
			// messages.
			if(result instanceof PASAbstractEMFOperation){
				PASAbstractEMFOperation operation = (PASAbstractEMFOperation) result;
				if(operation.getResult() instanceof DeploymentValidationResultObjectComposite){
					compositeResult.merge((DeploymentValidationResultObjectComposite) operation.getResult());
				}
			}
		}
		DeploymentMessageHandler.showMessages(compositeResult, 4);
		return null;
	}

	/**
	 * Only selected AbstractBlockEditParts are considered, each under a PageEditPart. An instance
	 * is kept only if its parent is exactly the instance the page refers to, or if the page refers
	 * to none.
	 */
	private List<BlockInstance>  getBlocksSelected() {
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().getEditorSite().getSelectionProvider().getSelection();
		List<BlockInstance> blocks = new ArrayList<BlockInstance>();
		if(selection instanceof StructuredSelection){
			StructuredSelection sel = (StructuredSelection) selection;
			Iterator<?> itr = sel.iterator();
			while(itr.hasNext()){
				Object next = itr.next();
				if(!(next instanceof AbstractBlockEditPart)){
					continue;
				}
				AbstractBlockEditPart editPart = (AbstractBlockEditPart) next;
				PageEditPart pageEditPart = ((PageEditPart) editPart.getParent().getParent());
				TBlockInstance parentInstance = pageEditPart.getTypeOrInstanceReferredTBlock();
				AbstractBlock block = (AbstractBlock) ((Node) editPart.getModel()).getElement();
				List<IMExecution> blockInstances = block.getInstances();
				for (IMExecution imExecution : blockInstances) {
					if(imExecution instanceof BlockInstance){
						BlockInstance blockInstance = (BlockInstance) imExecution;
						// For example, on a page referring to instance P, an instance whose parent
						// is Q is skipped; on a page referring to none, every BlockInstance is
						// kept.
						if(parentInstance != null && !PageEditPart.isSameInstance(blockInstance.getParentInstance(), parentInstance)){
							continue;
						}
						blocks.add(blockInstance);
					}
				}
			}
			return blocks;
		}
		return blocks;
	}
	
	/**
	 * Every SSP device of the project is converted and cast to PBaseObject, then its id is
	 * compared with the one given. For example, with devices A and B and id B, the second device
	 * is returned; if nothing matches, the result is null.
	 */
	private IPasDevice getDevice(String id, IPasProject currentProject) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> sspDevices = deviceService.getAllSSPDevices(currentProject);
		for (ISSPDevice sspDevice : sspDevices) {
			IPasDevice iPasDevice = sspDevice.convertToIPASDevice();
			if(((PBaseObject)iPasDevice).getId().equals(id))
				return iPasDevice;
		}
		return null;
	}

}
