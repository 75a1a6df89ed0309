package com.dravera.pas.pmulti.logic.deployment;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.services.core.logic.interfaces.IDeployableUnitsFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Factory for Task to ITaskBasedDeployableUnit Structure. Groups the symbol blocks of a block tree into single logical block deployments to be displayed in the deployment tab.
 *
 */
public class DeployableUnitsFactory implements IDeployableUnitsFactory {

	/**
	 * Only a Task has children here. Any other object gets null, not an empty collection.
	 */
	@Override
	public Collection<?> getChildren(final Object object) {
		if (object instanceof Task) {
			final Task task = (Task) object;
			EList<ITaskBasedDeployableUnit> deployUnits = task.getDeployableUnitsSorted();
			List<ITaskBasedDeployableUnit> units = new ArrayList<ITaskBasedDeployableUnit >();
			// A set, so several deployed blocks of the same tree give a single group node. These
			// nodes are added after the non-block units, in set order rather than the task's
			// sorted order.
			Set<BlockInstance> roots = new HashSet<BlockInstance>();
			for(ITaskBasedDeployableUnit unit : deployUnits) {
				if(unit instanceof BlockInstance) {
					//add all root parents of all block instances to the set
					BlockInstance root = ((BlockInstance)unit).getRootParent();
					roots.add(root);
				}
				else if(!(unit instanceof DeployTreeBlockInstance))  {//DeployTreeBlockInstance filtered
					//add all elements that are not blockinstance to the list directly
					units.add(unit);
				}
			}

			//add all found roots of the deployed block trees (or non deployed block trees if root is symbol block)
			for(BlockInstance root : roots) {
				//However the root blocks shall be grouped into own "DeployableUnit" elements (that internally
				//group the root and the block tree in itself. to avoid that the root block(s) is displayed as sepamodel elements in the deploytree
				//create such parent units
				DeployTreeBlockInstance dtbi = PmultiFactory.eINSTANCE.createDeployTreeBlockInstance();
				dtbi.setTask(task);
				dtbi.setBlockInstance(root);
				units.add(dtbi);
			}
			return units;
		}
		return null;
	}

}
