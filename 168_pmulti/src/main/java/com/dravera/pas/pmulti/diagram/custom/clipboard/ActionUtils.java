/*
 * Gathers the interaspect connections of a block and records, in a map the caller supplies, the
 * task that each deployed child instance runs in. getBlockICMConnections walks every child
 * instance, that instance's interface instances, and one level of their sub-interface instances.
 * For ladder blocks it also adds connections from same-named interface instances in the compound
 * blocks of the interface's component block type. When the current page edit part yields no
 * interface, the referred page definition is searched by block name instead. recursiveRemoveTask
 * reads the map filled by getBlockICMConnections, so that call must come first with the same map.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class ActionUtils {

	/**
	 * Collects and returns the ICM connections for the block passed as an arg.
	 * Deployed instances are recorded in _block2TaskMap with the task they run in.
	 */
	public static List<IACConnection> getBlockICMConnections(AbstractBlock block, Map<BlockInstance, Task> _block2TaskMap) {
		// The list is never deduplicated, so a connection returned by more than one lookup below
		// appears once per lookup.
		List<IACConnection> blockConnections = new ArrayList<IACConnection>();
		List<BlockInstance> instances = block.getAllChildInstances();
		for (Object instanceObject : instances) {
			BlockInstance blockInstance = (BlockInstance) instanceObject;
			// remember the task of deployed instances
			if (blockInstance.isDeployed()){
				// Instances that are not deployed get no map entry, so recursiveRemoveTask later
				// leaves them in place. A repeated instance simply overwrites its own entry.
				_block2TaskMap.put(blockInstance, DeploymentController.getTaskUnitIsRunningIn(blockInstance));
			} 
			
			// Lookups here go through the active project's services, whereas
			// collectMappingsForInterface resolves the services from each interface instance.
			blockConnections.addAll(IAMServicesControllerImpl.getInstanceForActiveProject()
					.getConnections(blockInstance));
			EList<BlockInterfaceInstance> interfaceInsts = blockInstance
					.getInterfaceInstances();
			for (BlockInterfaceInstance blockInterfaceInstance : interfaceInsts) {
				// Only one level of sub-interface instances is read; their own sub-interfaces are
				// not walked.
				if (blockInterfaceInstance.getSubInterfaceInstances() != null) {
					for (BlockInterfaceInstance sbii : blockInterfaceInstance
							.getSubInterfaceInstances())
						blockConnections.addAll(IAMServicesControllerImpl
								.getInstanceForActiveProject().getConnections(
										sbii));
				}
				// The parent interface instance's own connections are added after those of its
				// sub-interfaces.
				blockConnections
						.addAll(IAMServicesControllerImpl
								.getInstanceForActiveProject().getConnections(
										(blockInterfaceInstance)));
			}

		}

		// ladder blocks also collect the connections of the matching interface instances
		if(block instanceof AbstractLadderBlock){
			collectMappingsForInterface(block, blockConnections);
		}
		
		return blockConnections;
	}

	/**
	 * Appends to the caller's list only when the resolved interface is a BlockInterfaceInstance
	 * whose block interface belongs to a CompoundBlock. The name match ignores case, so an
	 * interface named "Start" also picks up instances named "START" or "start" in every compound
	 * block of the same type, not only in the block that owns the interface.
	 */
	private static void collectMappingsForInterface(AbstractBlock block,
			List<IACConnection> blockConnections) {
		IMInterface imInterface = ComponentUpdater.getIMInterface((AbstractLadderBlock)block,PageEditPart.getCurrent());
		// The name search runs only when the edit-part lookup gives null; if it also finds
		// nothing, null comes back and nothing is added.
		if(imInterface == null)imInterface = findInstanceFromTypeEditor(block, imInterface);
		if(imInterface instanceof BlockInterfaceInstance){
			BlockInterface bif = ((BlockInterfaceInstance)imInterface).getBlockInterface();
			if(bif.getParent() instanceof CompoundBlock){
				ComponentBlockType cbType = ((CompoundBlock)bif.getParent()).getCbType();
				EList<CompoundBlock> cbList = cbType.getComponentBlocks();
				for(CompoundBlock cb : cbList){
					List<BlockInterface> blkInfList = new ArrayList<BlockInterface>();
					blkInfList.addAll(cb.getInputInterfaces());
					blkInfList.addAll(cb.getOutputInterfaces());
					for(BlockInterface blkInf : blkInfList){
						for(Object infInstObj : blkInf.getInstances()){
							if(infInstObj instanceof BlockInterfaceInstance){
								if(((BlockInterfaceInstance)infInstObj).getName().equalsIgnoreCase(((BlockInterfaceInstance)imInterface).getName())){
									BlockInterfaceInstance infInst = (BlockInterfaceInstance)infInstObj;
									blockConnections.addAll(IAMServicesControllerImpl
										.getInstance(infInst).getConnections(infInst));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the first interface instance whose name exactly equals the block's name,
	 * case-sensitive unlike the match in collectMappingsForInterface. Otherwise returns the
	 * passed-in value unchanged.
	 */
	private static IMInterface findInstanceFromTypeEditor(AbstractBlock block,
			IMInterface imInterface) {
		// Only a current page edit part that refers to a PageDefinition is searched; with no
		// editor or an instance page, the argument is returned as is.
		if(PageEditPart.getCurrent() != null && 
				PageEditPart.getCurrent().getTypeOrInstanceReferred() != null &&
				PageEditPart.getCurrent().getTypeOrInstanceReferred() instanceof PageDefinition){
			PageDefinition pageDef = (PageDefinition)PageEditPart.getCurrent().getTypeOrInstanceReferred();
				if(pageDef.getPage().getCbType() != null){
					boolean found = false;
					// On a match, continue CALCULATED jumps to the next compound block, where the
					// found check breaks the outer loop. For example, a match in the second
					// instance of the first block ends the search without visiting any later
					// block.
					CALCULATED:for(CompoundBlock cb : pageDef.getPage().getCbType().getComponentBlocks()){
						if(found)break;
						for(IMExecution execVar : cb.getInstances()){
							if(found)break;
							if(execVar instanceof BlockInstance){
								BlockInstance blkInst = (BlockInstance)execVar;
								for(BlockInterfaceInstance inst : blkInst.getInterfaceInstances()){
									if(block.getName().equals(inst.getName())){
										imInterface = inst;
										found = true;
										continue CALCULATED;
									}
								}
							}
						}
					}
					
				}
		}
		return imInterface;
	}

	/**
	 * Removes the instance and all its descendants from their tasks' sorted deployable units,
	 * using the tasks that getBlockICMConnections stored. Children are still visited when the
	 * parent has no entry.
	 */
	public static void recursiveRemoveTask(BlockInstance block, Map<BlockInstance, Task> _block2TaskMap) {
		Task task = _block2TaskMap.get(block);
		if (task != null) {
			task.getDeployableUnitsSorted().remove(block);
		}
		for (BlockInstance childInstance : block.getChildInstances()) {
			recursiveRemoveTask(childInstance, _block2TaskMap);
		}
	}
}
