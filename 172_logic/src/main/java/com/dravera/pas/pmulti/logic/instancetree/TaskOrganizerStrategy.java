package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDeployableUnitsFactory;

import java.util.Iterator;

public class TaskOrganizerStrategy extends
AbstractOrganizerStrategy<Task>{

	public TaskOrganizerStrategy(Task context) {
		super(context);
		
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
	
		// call base class method to create root node
		IPlatformInstanceTreeNode root = createMultiRoot();
		// If no root could be created, null is returned and no children are looked up.
		if(root != null){
			Task context = getContext();
			// Children are added only when the deployable units service is registered and returns
			// a non-null list for the task; otherwise the root is returned without children.
			IDeployableUnitsFactory service = (IDeployableUnitsFactory)
					PASServicePlugin.getPASService(IDeployableUnitsFactory.class.getName());
			//check for service existence
			if(service != null && service.getChildren(context) != null){				
				// using the model services interface to get DeployTreeBlockInstance children
				Iterator<?> iter = service.getChildren(context).iterator();
				while(iter.hasNext()){
					Object unit = iter.next();
					
					// Units of any other kind are skipped, so the root holds only the instance
					// trees of deploy tree block instances.
					if(unit instanceof DeployTreeBlockInstance){
						IPlatformInstanceTreeNode node =
							createNodeFromDeployTreeBlockInstance((DeployTreeBlockInstance)unit);
						root.addChild(node);
					}
				}
				return root;
			}
		}
		return root;
	}
	
	/*
	 * create a node for a deploy tree block instance
	 */
	private IPlatformInstanceTreeNode createNodeFromDeployTreeBlockInstance(
			DeployTreeBlockInstance dtbi
	) {
		
		// the instance tree of the DeployTreeBlockInstance is used as the node
		return (IPlatformInstanceTreeNode) 
		dtbi.getInstanceTree(true);

	}

}
