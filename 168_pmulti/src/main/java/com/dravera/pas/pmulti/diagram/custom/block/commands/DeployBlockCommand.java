/*
 * Deploys the block instances behind the selected diagram blocks to one SSP device, named by the
 * command parameter. Each instance is validated against its deployment object on that device, and
 * only valid ones are passed to DeviceServiceUtils.deployMethod. Validation results and any
 * composite results of the deploy operations are merged into one composite, which is shown to the
 * user once at the end.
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
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class DeployBlockCommand extends AbstractHandler {

	/**
	 * Same string that DeployBlockContributionItem puts into each menu item's parameter map,
	 * carrying the device name.
	 */
	public static final String PARAM_KEY = "com.dravera.pas.pmulti.diagram.deploycommand.deviceid";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String name = event.getParameter(PARAM_KEY);
		// Nothing is done without a block instance; the project is taken from the first one.
		List<BlockInstance> blocks = getBlocksSelected();
		if(blocks.isEmpty()){
			return null;
		}
		IPasProject currentProj = PlatformUIPlugin.getProjectManager().getPasProject(blocks.get(0));
		// A device is found only when that project is the active project; otherwise getDevice
		// yields null and nothing is deployed.
		ISSPDevice sspDevice = getDevice(name, currentProj);
		if(sspDevice == null){
			return null;
		}
		// The converted device is later cast to IDeploymentTarget, so it must implement that
		// interface, or a ClassCastException follows.
		IPasDevice converted = sspDevice.convertToIPASDevice();
		List<BlockInstance> blocksToDownload = new ArrayList<BlockInstance>();
		DeploymentController deploymentController = DeploymentController.getInstance(currentProj);
		// Each execution installs a new PMultiDeviceTaskHandler on the project's controller before
		// any validation below.
		deploymentController.setTaskHandler(new PMultiDeviceTaskHandler());
		// Collects every message, both per-block validation and deployment results, so they can be
		// shown together.
		DeploymentValidationResultObjectComposite compositeResult = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		// Invalid instances are not deployed but still contribute their messages. For example,
		// with three instances of which one fails validation, two are deployed and all three
		// results are merged.
		for (BlockInstance block : blocks) {
			IDeploymentTarget target = ((IDeploymentTarget) converted).getDeploymentObject(block);
			DeploymentValidationResultObjectComposite blockResult = deploymentController.validateDeployment(block.getNavigatorBlockInstance(), target);
			if(blockResult.isValid()){
				blocksToDownload.add(block);
			}
			compositeResult.merge(blockResult);
		}
		List<IUndoableOperation> results = new ArrayList<IUndoableOperation>();
		// results starts empty and is read only after the call, so only the operations that
		// deployMethod adds are examined.
		DeviceServiceUtils.deployMethod(converted,new ArrayList<BlockInstance>(blocksToDownload), results);
		for (IUndoableOperation result : results) {
			// Only PASAbstractEMFOperations whose result is a validation composite add messages;
			// any other operations are passed over.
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
	 * Only selected AbstractBlockEditParts are considered; each one's grandparent is assumed to be
	 * a PageEditPart. If the page refers to an instance, only block instances whose parent is
	 * exactly that instance are kept; otherwise all instances of the block are kept. A selection
	 * that is not structured yields an empty list.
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
						// For example, if the page refers to instance P and the block has one
						// instance under P and one under Q, only the one under P is kept.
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
	 * The project is compared by reference with the active project, and the name is then looked up
	 * among that project's SSP devices.
	 */
	private ISSPDevice getDevice(String name, IPasProject currentProject) {
		ISSPDevice returnedObject = null;
		IPasProject project = PlatformUIPlugin.getProjectManager().getActivePasProject();
		if(currentProject == project){
			returnedObject = PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(project, name);
		}
		return returnedObject;
	}
}
