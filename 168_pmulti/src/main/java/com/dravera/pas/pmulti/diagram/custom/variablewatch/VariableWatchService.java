package com.dravera.pas.pmulti.diagram.custom.variablewatch;

import com.dravera.pas.device.logic.deployment2.DeviceDeploymentTarget;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.MultiNonInterfaceVariableFilter;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.logic.instancetree.ProjectOrganizerStrategy;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**A class that implements the {@link IVariableWatchService} interface.
 */
public class VariableWatchService implements IVariableWatchService {

	/**This method creates a watched variable
	 * 
	 * @param link the link to the instance path which will be watched
	 * @return a {@link List} containing the created watched variable object(s)
	 */
	@Override
	public List<PBaseObject> createWatchedVariable(Link link) {
		return PmultiVwController.getInstance().createWatchedVariable(link);
	}

	@Override
	public IPlatformInstanceTreeNode getInstanceTree(boolean showNestedUDLEPOUs) {
		// The root is always created and returned. With no multi program it stays an empty root,
		// never null.
		IPlatformInstanceTreeNode multiTreeNode = (new ProjectOrganizerStrategy(null)).createMultiRoot();
		PasMultiProgram pasMultiProgram = MultiModelUtils.getPasMultiProgram();
		if( pasMultiProgram != null ) {
			MultiInstanceController mic = MultiInstanceController.getInstance(pasMultiProgram.getProject());
			for (TBlockInstance program : mic.getPrograms() ) {
				// Programs whose subtree comes back null are skipped rather than added.
				IPlatformInstanceTreeNode child =  MultiInstanceTreeHelper.getInstanceTree(program, showNestedUDLEPOUs);
				if( child != null ) {
					multiTreeNode.addChild(child);
				}
			}
			return multiTreeNode;
		}
		return multiTreeNode;
	}

	/**This method returns the fully qualified variable name of an instance path.
	 * @param link The link that points to the instance path leaf
	 * @return The fully qualified variable name. 
	 */
	@Override
	public String getFullyQualifiedVariableName(Link link) {
		// Stays null when the link is not in the MULTI domain.
		String retval = null;
		if( link.getDomain() == Link.Domain.MULTI ) {
			Project activeProject =  getActiveProject();
			retval = MultiNamespaceUtils.getFqvn(activeProject, link);
			//check for instance path leaf
			if( retval == null || retval.isEmpty() ) {
				//traverse the link to find the first element that is a program instance
				String appendString = ""; //$NON-NLS-1$
				boolean nestedPou = false;
				TBlockInstance blkInst = null;
				// Walks up the link until a block instance is found, keeping at least one element.
				// For elements [P, B, v] with B a block, the tail v is stripped, appendString
				// becomes ".v", and the result is the FQVN of B plus ".v".
				while( blkInst == null && link.getElements().length >= 2 ) {
					nestedPou = true;
					appendString = "." + link.getTail().getInstance() + appendString; //$NON-NLS-1$
					link = link.removeTail();
					blkInst = MultiInstanceController.getInstance(activeProject).findBlockInstance(link);
				}
				//for nested pous convert "," to "."
				appendString = appendString.replaceAll(",", "."); //$NON-NLS-1$ //$NON-NLS-2$
				if (blkInst != null) {
					retval = MultiNamespaceUtils.getFqvn(blkInst);
					if( nestedPou ) {
						retval += appendString;
					}
				}
				// At this point the link is the shortest prefix the loop reached, so this string
				// can be shorter than the link passed in.
				if( retval == null || retval.isEmpty() ) {
					//fallback to the pure link
					retval = link.toString();
				}
			}
		}
		return retval;
	}

	@Override
	public ISSPDevice getDeviceForInstancePath(Link link) {
		if( link.getDomain() == Link.Domain.MULTI ) {
			// An array element is resolved through the link without its tail element.
			if( link.isArrayElement() ) {
				link = link.removeTail();
			}
			TInterfaceInstance infInst = MultiInstanceController.getInstance(getActiveProject()).findInterfaceInstance(link);
			if( infInst == null ) {
				TBlockInstance blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				//If we have not got a block instance ourselves, traverse the link to find the first element that is a block instance
				//That might be the case if we have got a link terminating with an instance path that points to a 
				//variable outside a nested program/FB block
				while( blkInst == null ) {
					link = link.removeTail();
					if( link.getElements() == null || link.getElements().length == 1 ) {
						break;
					}
					blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				}
				if (blkInst != null) {
					Device target = DeploymentUtils.getDevice(blkInst); 
					if( target != null ) {
						ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
						// A device only comes back when the block is deployed to a Device the SSP
						// service can adapt.
						ISSPDevice device = sspDeviceService.adapt( target);
						if(device != null) {
							return device;
						}
						return null;
					}
				}
			}
			else {
				// An interface instance without an alias has no task, so it has no device.
				if (MultiNamespaceUtils.getAliasBii(infInst) == null) {
					return null;
				}
				Task deployedTask = MultiFlatteningConverter.getTask(MultiNamespaceUtils.getAliasBii(infInst));
				if(deployedTask != null) {
					ISSPDeviceService sspDeviceService = (ISSPDeviceService)PASServicePlugin.getPASService(ISSPDeviceService.class);
					// The cast requires the task's device to be a DeviceDeploymentTarget. Any
					// other type throws ClassCastException.
					ISSPDevice device = sspDeviceService.adapt( ((DeviceDeploymentTarget)deployedTask.getDevice()).getDomainObject());
					if(device != null) {
						return device;
					}
				}
			}
		}
		return null;
	}

	@Override
	public Safetytype getSafetytypeForInstancePath(Link link) {
		// Null for non-MULTI links. Otherwise always SAFE or STANDARD.
		Safetytype type = null;
		if( link.getDomain() == Link.Domain.MULTI ) {
			TBlockInstance blkInst = null;
			boolean isFs = false;
			if( link.isArrayElement() ) {
				link = link.removeTail();
			}
			TInterfaceInstance infInst = MultiInstanceController.getInstance(getActiveProject()).findInterfaceInstance(link);
			if( infInst == null ) {
				blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				//If we have not got a block instance ourselves, traverse the link to find the first element that is a block instance
				//That might be the case if we have got a link terminating with an instance path that points to a 
				//variable outside a nested program/FB block
				while( blkInst == null && link.getElements().length > 0 ) {
					link = link.removeTail();
					blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				}
				isFs = DeploymentUtils.isOnFS(blkInst);
			}
			else {
				TInterfaceInstance aliasBii = MultiNamespaceUtils.getAliasBii(infInst);
				Task deployedTask = aliasBii == null ? null : MultiFlatteningConverter.getTask(aliasBii);
				isFs = deployedTask != null && deployedTask.isIsFS();
			}
			if(isFs) {
				type = Safetytype.SAFE;
			}
			else {
				type = Safetytype.STANDARD;
			}
		}
		return type;
	}

	@Override
	public Object getTaskForLink(Link link) {
		// Null for non-MULTI links. Array element links are looked up as given, without removing
		// the tail.
		Task task = null;
		if( link.getDomain() == Link.Domain.MULTI ) {
			TBlockInstance blkInst = null;
			TInterfaceInstance infInst = MultiInstanceController.getInstance(getActiveProject()).findInterfaceInstance(link);
			if( infInst == null ) {
				blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				//If we have not got a block instance ourselves, traverse the link to find the first element that is a block instance
				//That might be the case if we have got a link terminating with an instance path that points to a 
				//variable outside a nested program/FB block
				while( blkInst == null && link.getElements().length > 0 ) {
					link = link.removeTail();
					blkInst = MultiInstanceController.getInstance(getActiveProject()).findBlockInstance(link);
				}
				task = MultiFlatteningConverter.getTask(blkInst);
			}
			else {
				task = MultiFlatteningConverter.getTask(MultiNamespaceUtils.getAliasBii(infInst));
			}
		}
		return task;
	}
	
	/**
	 * Looked up again on every call, so each lookup uses whichever project is active at that
	 * moment.
	 */
	private Project getActiveProject() {
		return PlatformUIPlugin.getProjectManager().getActiveProject();
	}

	@Override
	public void refreshCurrentEditor() {
		// Runs later on the UI thread, so this method can be called from any thread and returns
		// before the refresh has happened.
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				PmultiGUIUtil.refreshCurrentMultiEditor();
				CommonViewer cv = ProjectViewManager.getCommonViewer();
				if( cv != null ) {
					cv.refresh();
				}
			}
		});	
	}

	@Override
	public ViewerFilter createWatchedInterfaceVariableFilter(IPasProject project) {
		return new MultiNonInterfaceVariableFilter(project);
	}

	@Override
	public boolean isArrayGroupNode(IPlatformInstanceTreeNode node) {
		// Only tree nodes from the multi tree that wrap an array range count as group nodes.
		if(node instanceof MultiInstanceTreeNode && node.getNode() instanceof ArrayRangeWrapper){
			return true;
		}
		return false;
	}
}
