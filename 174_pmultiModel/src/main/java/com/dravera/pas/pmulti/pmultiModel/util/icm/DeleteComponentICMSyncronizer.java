/*
 * Collects the IDs of a compound block's block instances, and recursively of nested child
 * instances whose block is itself compound. It then asks the active project's services controller
 * to sync each collected ID with an empty interface list. All collecting happens in the
 * constructor, so syncDeleteWithICM only replays the set built at construction.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeleteComponentICMSyncronizer {
	
	/**
	 * A set, so an ID reached more than once is synced only once.
	 */
	private HashSet<String> _interfaceModelIDsToDelete = new HashSet<String>();
	
	public DeleteComponentICMSyncronizer(CompoundBlock pBlock) {
		for (IMExecution inst : pBlock.getInstances()) {
			// Top-level instances are added whether or not their block is compound; the compound
			// check applies only to their children.
			if(inst instanceof BlockInstance){
				BlockInstance bInst = (BlockInstance)inst;
				_interfaceModelIDsToDelete.add(bInst.getId());
				populateIDsToDelete(bInst);
			}
			
		}
	}

	private void populateIDsToDelete(BlockInstance pBlock) {
		for (BlockInstance child : pBlock.getChildInstances()) {
			// Only children backed by a compound block are added and descended into, so plain
			// child instances and anything beneath them are skipped.
			if(child.getAbstractBlock() instanceof CompoundBlock){
				_interfaceModelIDsToDelete.add(child.getId());
				populateIDsToDelete(child);
			}
		}
		
	}
	
	public void syncDeleteWithICM() {
		for (String pageID : _interfaceModelIDsToDelete) {
			List<IMInterface> tmpInterfaces = new ArrayList<IMInterface>();
			// Each ID gets its own fresh empty interface list and the constant 5.
			IAMServicesControllerImpl.getInstanceForActiveProject().sync(tmpInterfaces, 5, pageID);
		}
	}
}
