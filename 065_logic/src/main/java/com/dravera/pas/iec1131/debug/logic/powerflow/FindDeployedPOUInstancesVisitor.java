package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds all instances of a POU in the instance tree
 */
public class FindDeployedPOUInstancesVisitor extends PlatformInstanceTreeVisitor {
	private String pouName;
	private List<IPlatformInstanceTreeNode> matchingNodes;
	
	/**
	 * FindDeployedPOUInstancesVisitor constructor.
	 * @param pouName The name of the POU to look for.
	 */	
	public FindDeployedPOUInstancesVisitor(String pouName) {
		this.pouName = pouName;
		this.matchingNodes = new ArrayList<IPlatformInstanceTreeNode>();
	}

	/**
	 * Visits a platform instance tree node and then continues with its children.
	 * @param node the current instance.
	 */	
	@Override
	public void visit (PlatformInstanceTreeNode node)
	{
		Object rawNode = node.getNode();
		
		// Instance nodes match only on an exact, case-sensitive data type name; a null data type
		// never matches.
		if (rawNode instanceof IInstanceTreeNode) {
			IInstanceTreeNode iNode = (IInstanceTreeNode)rawNode;
			
			if (iNode.getDataType() != null && iNode.getDataType().equals(pouName)) {
				matchingNodes.add(node);
			}
		}
		else if (rawNode instanceof IMInterface && rawNode instanceof IDeployableUnit &&
				DeploymentController.getTargetDeployedOn((IDeployableUnit) rawNode) != null) {
			// Interface nodes are considered only once deployed on a target. They match when the
			// containing ICM interface's type has this interface name, compared ignoring case.
			IMInterface im = (IMInterface) rawNode;
			if (im.getContainingICMInterface() != null && im.getContainingICMInterface().getTypeRef() != null) {		
				IMInterface typeRef = im.getContainingICMInterface().getTypeRef();
				if (typeRef.getInterfaceName() != null && typeRef.getInterfaceName().equalsIgnoreCase(pouName)) {
					matchingNodes.add(node);
				}
			}
		}
		// Children are visited after the check, so matches are collected parent first, and a
		// match's descendants can match too.
		super.visit(node);
	}
	
	/**
	 * Returns the nodes that were found with matching names.
	 * @return The nodes that were found in the tree.
	 */	
	public List<IPlatformInstanceTreeNode> getMatchingNodes() {
		return matchingNodes;
	}
}
