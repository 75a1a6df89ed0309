/*
 * Organizer strategy keyed on a deployment Task. It builds a tree that holds only the parts of
 * each MULTI page that are actually deployed for that task. getRoot takes every MULTI deployed
 * node of the task, fetches the instance tree of its page, and prunes that tree against the
 * deployed node hierarchy before hanging it under a fresh multi root. Pruning walks both
 * hierarchies in step. Block instances survive only where a deployed child with the same link
 * exists. Interface instances survive only if the variable watch service maps their link to the
 * same Task object as the deployed node. The filter test accepts page nodes that belong to the
 * task.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.deployment2.PasMultiDeploymentNode;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskOrganizerStrategy2 extends AbstractBaseOrganizerStrategy<Task> {

	public TaskOrganizerStrategy2(Task context) {
		super(context);
	}

    @Override
    public IPlatformInstanceTreeNode getRoot() {
        // If no multi root can be created, null is returned and no page tree is touched.
        IPlatformInstanceTreeNode root = createMultiRoot();
        if (root != null) {
            Task context = getContext();
            DeployedNode[] deployedNodes = context.getDeployedNodes();
            for (DeployedNode node : deployedNodes) {
                // Only MULTI-domain deployed nodes carry a PasMultiDeploymentNode whose domain
                // object is a PageDefinition, so the casts below depend on this check.
                if (node.getLink().getDomain() == Link.Domain.MULTI) {
                    PasMultiDeploymentNode innerNode =  (PasMultiDeploymentNode) node.getInnerNode();
                    PageDefinition page =  (PageDefinition) innerNode.getDomainObject();
                    IPlatformInstanceTreeNode itNode = (IPlatformInstanceTreeNode) page.getInstanceTree();
                    // Pruning changes the page's own instance tree object in place before it is
                    // attached.
                    pruneItToMatchNode(itNode, node);
                    root.addChild(itNode);
                }
            }
            return root;
        }
        return root;
    }


    private void pruneItToMatchNode(IPlatformInstanceTreeNode it_node, DeployedNode node) {
        if (node.hasChildren()) {
            // Keyed by the link of each deployed child's inner node, so a block instance finds its
            // deployed counterpart through Link equality.
            Map<Link, DeployedNode> lowerCaseNames = new HashMap<Link, DeployedNode>();
            Map<IPlatformInstanceTreeNode, DeployedNode> itToDnMap = new LinkedHashMap<IPlatformInstanceTreeNode, DeployedNode>();
            for (DeployedNode child : node.getChildren()) {
                PasMultiDeploymentNode pasNode = (PasMultiDeploymentNode) child.getInnerNode();
                lowerCaseNames.put(pasNode.getLink(), child);
            }
            // Removals are collected first and applied after the loop, so the children collection
            // is not changed while it is being iterated.
            List<IPlatformInstanceTreeNode> itChildrenToRemove = new ArrayList<IPlatformInstanceTreeNode>();
            for (IPlatformInstanceTreeNode it_child : it_node.getChildren()) {
                if (it_child.getNode() instanceof TBlockInstance) {
                    TBlockInstance bi = (TBlockInstance) it_child.getNode();
                    DeployedNode dn = lowerCaseNames.get(bi.getLink());
                    if (dn == null) {
                        // remove it_child if dn null
                        itChildrenToRemove.add(it_child);
                    }
                } else if (it_child.getNode() instanceof TInterfaceInstance) {
                    // prune if task does not match
                    IVariableWatchService service = (IVariableWatchService) PASServicePlugin
                            .getPASService(IVariableWatchService.class.getName());
                    TInterfaceInstance infInst = (TInterfaceInstance) it_child.getNode();
                    // The comparison below is by identity: the task object returned by the service
                    // must be the very same Task instance held by the deployed node.
                    Task task = (Task) service.getTaskForLink(infInst.getLink());
                    if (task != node.getTask()) {
                        // remove the tree node
                        itChildrenToRemove.add(it_child);
                    }
                }
            }
            // first prune children
            for (IPlatformInstanceTreeNode it_child : itChildrenToRemove) {
                it_node.removeChild(it_child);
            }
            for (Map.Entry<IPlatformInstanceTreeNode, DeployedNode> entry : itToDnMap.entrySet()) {
                pruneItToMatchNode(entry.getKey(), entry.getValue());
            }
            // Every block child still present here had a matching deployed child in the map,
            // because unmatched ones were just removed, so dn is non-null on recursion.
            for (IPlatformInstanceTreeNode it_child : it_node.getChildren()) {
                if (it_child.getNode() instanceof TBlockInstance) {
                    TBlockInstance bi = (TBlockInstance) it_child.getNode();
                    DeployedNode dn = lowerCaseNames.get(bi.getLink());
                    pruneItToMatchNode(it_child, dn);
                }
            }
        } else {
            // A deployed node without children keeps no block instances below it; interface
            // instances are left in place. Unlike the branch above, a null child list is tolerated
            // here.
            List<IPlatformInstanceTreeNode> itChildrenToRemove = new ArrayList<IPlatformInstanceTreeNode>();
            if (it_node.getChildren() != null) {
                for (IPlatformInstanceTreeNode it_child : it_node.getChildren()) {
                    if (it_child.getNode() instanceof TBlockInstance) {
                        itChildrenToRemove.add(it_child);
                    }
                }
            }
            // remove all block children as the dn has no children
            for (IPlatformInstanceTreeNode it_child : itChildrenToRemove) {
                it_node.removeChild(it_child);
            }
        }
    }

	@Override
	protected boolean foundFilterContext(IPlatformInstanceTreeNode node,
			Task context) {
		boolean isFound = false;

		// A page matches when it is, by identity, the domain object of any MULTI deployed node of
		// the task. The loop does not stop at the first hit, but the result is the same.
		if (node.getNode() instanceof PageDefinition) {
			for (DeployedNode dn : context.getDeployedNodes()) {
				if (dn.getLink().getDomain() == Link.Domain.MULTI
						&& ((PasMultiDeploymentNode) dn.getInnerNode()).getDomainObject() == node.getNode()) {
					isFound = true;
				}
			}
		}
		return isFound;
	}

}
